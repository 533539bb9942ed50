/*
 * Declares the remote entry point through which clients read and change the traffic control system
 * over Java RMI: intersections with their lamps, detectors, phases, stages, cycles and plans;
 * corridors; users; database and logging settings; and a few setters. Lookups drill down by key:
 * first an intersection by name, then its parts by number. Most levels offer a count, a raw Vector
 * of keys and a getter, so a caller can list the keys before fetching objects. The raw Vectors
 * leave element types unstated by these declarations. Methods declare RemoteException because each
 * call may cross the network; getDOSLimit covers it through Exception.
 */
package cdac.cig.atcs.core.interfaces;

import cdac.cig.atcs.core.ATCS;
import cdac.cig.atcs.core.corridor.CJunction;
import cdac.cig.atcs.core.corridor.CStage;
import cdac.cig.atcs.core.corridor.Corridor;
import cdac.cig.atcs.core.intersection.Intersection;
import cdac.cig.atcs.core.intersection.cycles.Cycle;
import cdac.cig.atcs.core.intersection.cycles.DOSLimits;
import cdac.cig.atcs.core.intersection.cycles.ProposedCycle;
import cdac.cig.atcs.core.intersection.detectors.Detector;
import cdac.cig.atcs.core.intersection.lamps.Lamp;
import cdac.cig.atcs.core.intersection.phases.Phase;
import cdac.cig.atcs.core.intersection.plan.DayPlan;
import cdac.cig.atcs.core.intersection.plan.TimePlan;
import cdac.cig.atcs.core.intersection.stages.Stage;
import cdac.cig.atcs.core.security.ATCSUser;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Vector;

/**
 * Remote marks these methods as callable from another JVM through a stub; Serializable also lets a
 * reference of this type sit in a serialized object graph.
 */
public interface ATCSInterface extends Remote,Serializable
{
	
/**
 * Intersection-level lookups: the name passed to the INT methods selects one intersection, and
 * lamp and detector numbers are then resolved within it.
 */
public int 				getTotalIntersections()throws RemoteException,Exception;		
public Vector 			getIntersectionNames()throws RemoteException,Exception;
public Intersection 	getIntersection(String intersectionName) throws RemoteException,Exception;
public int 				getINTTotalLamps(String intersectionName)throws RemoteException,Exception;
public Vector			getINTLampNos(String intersectionName)throws RemoteException,Exception;
public Lamp 			getINTLamp(String intersectionName,int lampNo)throws RemoteException,Exception;	
public int 				getINTTotalDetectors(String intersectionName)throws RemoteException,Exception;
public Vector 			getINTDetectorNos(String intersectionName)throws RemoteException,Exception;
public Detector 		getINTDetector(String intersectionName,int detectorNo)throws RemoteException,Exception;

/**
 * Phases add a second level: their linked lamps and detectors are listed and fetched by phase
 * number, then by lamp or detector number.
 */
public int 				getINTTotalPhases(String intersectionName)throws RemoteException,Exception;
public Vector 			getINTPhaseNos(String intersectionName)throws RemoteException,Exception;
public Phase 			getINTPhase(String intersectionName,int phaseNo)throws RemoteException,Exception;
public int 				getINTPhaseTotalLinkedLamps(String intersectionName,int phaseNo)throws RemoteException,Exception;
public Vector 			getINTPhaseLinkedLampNos(String intersectionName,int phaseNo)throws RemoteException,Exception;
/**
 * The last argument is the number of a lamp linked to the phase, as taken by getINTLamp; a lamp
 * that the phase does not link gives null.
 */
public Lamp 			getINTPhaseLinkedLamp(String intersectionName,int phaseNo,int lampNo)throws RemoteException,Exception;	
public int 			    getINTPhaseTotalLinkedDetectors(String intersectionName,int phaseNo)throws RemoteException,Exception;
public Vector 			getINTPhaseLinkedDetectorNos(String intersectionName,int phaseNo)throws RemoteException,Exception;
/**
 * detectorNo is the number of a detector linked to the phase; an unlinked one gives null.
 */
public Detector 	getINTPhaseLinkedDetector(String intersectionName,int phaseNo,int detectorNo)throws RemoteException,Exception;

/**
 * Stages are numbered within the intersection; a stage links to phases, and through those phases
 * to lamps and detectors.
 */
public int 				getINTTotalStages(String intersectionName)throws RemoteException,Exception;
public Vector 			getINTStageNos(String intersectionName)throws RemoteException,Exception;
public Stage 			getINTStage(String intersectionName,int stageNo)throws RemoteException,Exception;
public int 			getINTStageTotalLinkedPhases(String intersectionName,int stageNo)throws RemoteException,Exception;
public Vector 			getINTStageLinkedPhaseNos(String intersectionName,int stageNo)throws RemoteException,Exception;
/**
 * phaseNo selects a phase by number from the stage's linked phases. The lamp and detector methods
 * below walk stage, then phase, then lamp or detector, by number at each level.
 */
public Phase 		getINTStageLinkedPhase(String intersectionName,int stageNo,int phaseNo)throws RemoteException,Exception;
public int 			getINTStageTotalLinkedPhaseLamps(String intersectionName,int stageNo, int phaseNo)throws RemoteException,Exception;
public Vector 			getINTStageLinkedPhaseLampNos(String intersectionName,int stageNo, int phaseNo)throws RemoteException,Exception;
public Lamp 		getINTStageLinkedPhaseLamp(String intersectionName,int stageNo, int phaseNo,int lampNo)throws RemoteException,Exception;
public int 			getINTStageTotalLinkedPhaseDetectors(String intersectionName,int stageNo, int phaseNo)throws RemoteException,Exception;
public Vector 			getINTStageLinkedPhaseDetectorNos(String intersectionName,int stageNo, int phaseNo)throws RemoteException,Exception;
public Detector 	getINTStageLinkedPhaseDetector(String intersectionName,int stageNo, int phaseNo,int detectorNo)throws RemoteException,Exception;


/**
 * Corridors are keyed by name; an intersection fetched through a corridor comes back as a
 * CJunction, not as the Intersection that getIntersection returns.
 */
public int 			getTotalCorridors()throws RemoteException,Exception;
public Vector 			getCorridorNames()throws RemoteException,Exception;
public Corridor 		getCorridor(String corridorName)throws RemoteException,Exception;;
public int 			getCORTotalIntersections(String corridorName)throws RemoteException,Exception;
public  Vector 			getCORIntersectionNames(String corridorName)throws RemoteException,Exception;
public CJunction 	getCORIntersection(String corridorName, String sIntersectionName)throws RemoteException,Exception;;

/**
 * Users are keyed by login name, the same kind of key that setCurrentUser takes.
 */
public int 			getTotalUsers()throws RemoteException,Exception;
public Vector 			getLoginNames()throws RemoteException,Exception;
public ATCSUser 	getUser(String loginName)throws RemoteException,Exception;

public int 			getFullVAModeNoOfCycles()throws RemoteException,Exception;
public int 			getOffsetErrorCorrectionFactor()throws RemoteException;

/**
 * These configuration getters declare only RemoteException; getDBConnectionString also declares
 * Exception, so composing the string may fail on its own.
 */
public String 			getClientName()throws RemoteException;
public String			getDBServerName()throws RemoteException;
public int  			getDBPort()throws RemoteException;
public String			getDBSID()throws RemoteException;
public String			getDBPassword()throws RemoteException;
public String			getDBUserName()throws RemoteException;
public String			getDBDatabaseType()throws RemoteException;
public String			getDBDriver()throws RemoteException;
public int				getDBTablesClearancePeriod()throws RemoteException;
public int				getLoggedFilesClearancePeriod()throws RemoteException;
public String			getDBConnectionString() throws RemoteException,Exception;


public double 			getINTCycleDOS(String intersectionName)throws RemoteException,Exception;
public int 			getIntersectionCycleTime(String intersectionName)throws RemoteException,Exception;
/**
 * The mode is a byte here while getModeOfOperation takes an int; a byte widens to int, so the same
 * code can be passed straight to it.
 */
public void 			setINTMode(String intersectionName, byte mode)throws RemoteException;
public void 	SetStageDetails(String intersectionName,ProposedCycle proposedCycle)throws RemoteException;
public void 			setCORCriticalIntersection(String corridorName, String intersectionName)throws RemoteException,Exception;

/**
 * Cycles are numbered per intersection; the stage sequence numbers listed for a cycle are the keys
 * that getINTCycleCStage and the stage DOS methods take, not stage numbers.
 */
public int 			getINTTotalCycleNos(String intersectionName)throws RemoteException,Exception;
public Vector 		getINTCycleNos(String intersectionName)throws RemoteException,Exception;
public Cycle 			getINTCycle(String intersectionName,int nCycleNo)throws RemoteException,Exception;
public Vector  		getINTCycleStageSequenceNos(String intersectionName, int nCycleNo)throws RemoteException,Exception;
public CStage 		getINTCycleCStage(String intersectionName, int nCycleNo,int nStageSequenceNo)throws RemoteException,Exception;

/**
 * Plans nest three deep: day plans by name within an intersection, then time plans within a day
 * plan, fetched by time slot.
 */
public Vector  		getINTDayPlanNames(String intersectionName)throws RemoteException,Exception;
public DayPlan 		getINTDayPlan(String intersectionName,String sDayPlan)throws RemoteException,Exception;
public Vector  		getINTTimePlanNames(String intersectionName,String sDayPlan)throws RemoteException,Exception;
public TimePlan 	getINTTimePlan(String intersectionName,String sDayPlan,String sTimeSlot)throws RemoteException,Exception;

public double 			getStageAllocatedDOS(String intersectionName,int nCycleNo, int nStageSequenceNo)throws RemoteException,Exception;
public double 			getStageAvailableDOS(String intersectionName,int nCycleNo, int nStageSequenceNo)throws RemoteException,Exception;

public String	getModeOfOperation(int nMode)throws RemoteException,Exception;

/**
 * Returned as HashSet, so each log type or table name appears at most once in the result;
 * ATCSLogImpl.getLog passes its module name to RegisterLogFileTypes before it builds a Log.
 */
public java.util.HashSet getLoggedFileTypes()throws RemoteException;
public java.util.HashSet getLoggedDatabaseTableNames()throws RemoteException;
public void		RegisterLogFileTypes(String sLogFileType)throws RemoteException;
public void		RegisterDatabaseTableNames(String sTableName)throws RemoteException;

/**
 * ATCSLogImpl reads this path once, in its constructor, and roots every Log it builds there.
 */
public String   getATCSPath()throws RemoteException;
public DOSLimits getDOSLimit()throws Exception;
public int getCorridorCycleTime(String corridorName)throws RemoteException,Exception;
/**
 * Maps a stage number to its sequence number within a cycle; Cycle.getStageSequenceNo does that
 * mapping on one Cycle and gives 0 when the stage is absent.
 */
public int  getINTStageSequenceNo(String intersectionName,int cycleNo,int stageNo) throws RemoteException,Exception;

public ATCSUser 	getCurrentUser()throws RemoteException,Exception;
public void 		setCurrentUser(String loginName)throws RemoteException,Exception;

public int getICT(String intersectionName)throws RemoteException,Exception;
/**
 * Returns the whole ATCS object, the type that writetoXML takes as its first argument.
 */
public ATCS getATCS()throws RemoteException,Exception;

/**
 * Saves the configuration to a file under the ATCS path; a file outside it, or one that cannot be
 * written, throws.
 */
public void writetoXML(ATCS atcs,String filename)throws RemoteException,Exception;
/**
 * Despite the name, getIntersectionObj returns a Vector, while getCorridorObj returns a Corridor.
 */
public Vector getIntersectionObj(String intersectionName)throws RemoteException,Exception ;
public Corridor getCorridorObj(String corridorName)throws RemoteException,Exception ;
/**
 * These go upward from a part: a Vector of stages for a phase number, a single Phase for a lamp
 * number, and a Vector of phases for a detector number.
 */
public Vector getStageobjectsForPhase(String intersectionName, int phaseNo)throws RemoteException,Exception ;
public Phase getPhaseobjectForLamp(String intersectionName, int lampNo)throws RemoteException,Exception ;
public Vector getPhaseobjectsForDetector(String intersectionName, int detectorNo)throws RemoteException,Exception;

}
