/*
 * Exposes a traffic-control kernel's data and controls to remote clients through Java RMI. Most
 * read calls look up an intersection, corridor, cycle or plan by name or number in the shared ATCS
 * object and return it or one of its fields. The mode and cycle-control calls search the vector of
 * DAIntersections groups for the group that lists the named intersection, then frame a packet on
 * that group's process thread, addressed to the socket address its accept thread holds. Log file
 * types, database table names and the current login name live in static fields that every client
 * of this server shares.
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
import cdac.cig.atcs.server.communication.DataAcceptThread;
import cdac.cig.atcs.server.communication.DataProcessThread;
import cdac.cig.atcs.server.intersections.DAIntersections;

import java.io.File;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashSet;
import java.util.Vector;

/**
 * As a UnicastRemoteObject subclass, each instance is exported for remote calls when it is
 * constructed. All of its state is static, so every instance reads and changes the same kernel,
 * groups, sets and login name.
 */
public class ATCSImpl extends UnicastRemoteObject implements ATCSInterface
{
  /**
   * Kernel object that nearly every getter delegates to; it is null until the constructor runs, so
   * no call may come before construction.
   */
  private static ATCS oDAATCS=null;
  /**
   * DAIntersections groups that setINTMode and SetStageDetails search to find the process and
   * accept threads serving an intersection.
   */
  private static Vector vDAInters=new Vector();
  /**
   * Module names added by RegisterLogFileTypes; the constructor creates this set empty.
   */
  private static HashSet hLogFileTypes=null;
  /**
   * Table names added by RegisterDatabaseTableNames; the constructor creates this set empty.
   */
  private static HashSet hDatabaseTableNames=null;
  /**
   * Login name stored by setCurrentUser and read by getCurrentUser, shared by all clients, so the
   * last call to setCurrentUser wins for everyone.
   */
  private static String sUserName=null;

  /**
   * The implicit super() call exports the object and can throw RemoteException. Because the fields
   * are static, building a second instance replaces the kernel and group vector and discards any
   * registered log types and table names.
   */
  public ATCSImpl(ATCS oDAATCS,Vector vDAIntersections) throws RemoteException
  {
    // Assigns the static field through this, so the value is shared by every instance.
    this.oDAATCS = oDAATCS;
    vDAInters=vDAIntersections;
    hLogFileTypes=new HashSet();
    hDatabaseTableNames=new HashSet();
  }

  //Intersection Methods
  public int getTotalIntersections() throws RemoteException, java.lang.Exception
  {
    return (oDAATCS.getTotalIntersections());
  }//public int getTotalIntersections() throws RemoteException, java.lang.Exception

  public Vector getIntersectionNames() throws RemoteException, java.lang.Exception
  {
    return (oDAATCS.getIntersectionNames());
  }//public Vector getIntersectionNames() throws RemoteException, java.lang.Exception

  public Intersection getIntersection(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
    return oDAATCS.getIntersection(sIntersectionName);
  }//public Intersection getIntersection(String sIntersectionName) throws RemoteException, java.lang.Exception

  /**
   * Each per-intersection getter looks the intersection up again by name on every call; nothing is
   * cached between calls.
   */
  public int getINTTotalLamps(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    return (interObj.getTotalLamps());
  }//public int getINTTotalLamps(String sIntersectionName) throws RemoteException, java.lang.Exception

  public Vector getINTLampNos(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    return (interObj.getLampNos());
  }//public Vector getINTLampNos(String sIntersectionName) throws RemoteException, java.lang.Exception

  public int getIntersectionCycleTime(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    // Reads the stored public field as it stands; getICT instead asks the intersection to compute
    // the value afresh.
    return interObj.nIntersectionCycleTime;
  }//public int getIntersectionCycleTime(String sIntersectionName) throws RemoteException, java.lang.Exception

  public double getINTCycleDOS(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    // Returns the stored public cycle DOS field directly, without calling a method that could
    // recompute it.
    return interObj.dCycleDOS;
  }//public double getINTCycleDOS(String sIntersectionName) throws RemoteException, java.lang.Exception

  public Lamp getINTLamp(String sIntersectionName,int nLampNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    return (interObj.getLamp(nLampNo));
  }//public Lamp getINTLamp(String sIntersectionName,int nLampNo) throws RemoteException, java.lang.Exception

  public int getINTTotalDetectors(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    return (interObj.getTotalDetectors());
  }//public int getINTTotalDetectors(String sIntersectionName) throws RemoteException, java.lang.Exception

  public Vector getINTDetectorNos(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    return (interObj.getDetectorNos());
  }//public Vector getINTDetectorNos(String sIntersectionName) throws RemoteException, java.lang.Exception

  public Detector getINTDetector(String sIntersectionName,int nDetectorNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    return (interObj.getDetector(nDetectorNo));
  }//public Detector getINTDetector(String sIntersectionName,int nDetectorNo) throws RemoteException, java.lang.Exception

  public int getINTTotalPhases(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    return (interObj.getTotalPhases());
  }//public int getINTTotalPhases(String sIntersectionName) throws RemoteException, java.lang.Exception

  public Vector getINTPhaseNos(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    return (interObj.getPhaseNos());
  }//public Vector getINTPhaseNos(String sIntersectionName) throws RemoteException, java.lang.Exception

  public Phase getINTPhase(String sIntersectionName,int nPhaseNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    return (interObj.getPhase(nPhaseNo));
  }//public Phase getINTPhase(String sIntersectionName,int nPhaseNo) throws RemoteException, java.lang.Exception

  /**
   * Two-level lookups like this one find the intersection by name, then the phase by number within
   * it, and ask the phase for its own count.
   */
  public int getINTPhaseTotalLinkedLamps(String sIntersectionName,int nPhaseNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Phase phaseObj = interObj.getPhase(nPhaseNo);
    return (phaseObj.getTotalLinkedLamps());
  }//public int getINTPhaseTotalLinkedLamps(String sIntersectionName,int nPhaseNo) throws RemoteException, java.lang.Exception

  public Vector getINTPhaseLinkedLampNos(String sIntersectionName,int nPhaseNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Phase phaseObj = interObj.getPhase(nPhaseNo);
    return (phaseObj.getLinkedLampNos());
  }//public Vector getINTPhaseLinkedLampNos(String sIntersectionName,int nPhaseNo) throws RemoteException, java.lang.Exception

  public Lamp getINTPhaseLinkedLamp(String sIntersectionName,int nPhaseNo,int nLampNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Phase phaseObj = interObj.getPhase(nPhaseNo);
    return (phaseObj.getLinkedLamp(nLampNo));
  }//public Lamp getINTPhaseLinkedLamp(String sIntersectionName,int nPhaseNo,int nLampNo) throws RemoteException, java.lang.Exception

    public int getINTPhaseTotalLinkedDetectors(String sIntersectionName,int nPhaseNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Phase phaseObj = interObj.getPhase(nPhaseNo);
    return (phaseObj.getTotalLinkedDetectors());
  }//public int getINTPhaseTotalLinkedDetectors(String sIntersectionName,int nPhaseNo) throws RemoteException, java.lang.Exception

  public Vector getINTPhaseLinkedDetectorNos(String sIntersectionName,int nPhaseNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Phase phaseObj = interObj.getPhase(nPhaseNo);
    return (phaseObj.getLinkedDetectorNos());
  }//public Vector getINTPhaseLinkedDetectorNos(String sIntersectionName,int nPhaseNo) throws RemoteException, java.lang.Exception

  public Detector getINTPhaseLinkedDetector(String sIntersectionName,int nPhaseNo,int nDetectorNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Phase phaseObj = interObj.getPhase(nPhaseNo);
    return (phaseObj.getLinkedDetector(nDetectorNo));
  }//public Detector getINTPhaseLinkedDetector(String sIntersectionName,int nPhaseNo,int nDetectorNo) throws RemoteException, java.lang.Exception

  public int getINTTotalStages(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    return (interObj.getTotalStages());
  }//public int getINTTotalStages(String sIntersectionName) throws RemoteException, java.lang.Exception

  public Vector getINTStageNos(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    return (interObj.getStageNos());
  }//public Vector getINTStageNos(String sIntersectionName) throws RemoteException, java.lang.Exception

  public Stage getINTStage(String sIntersectionName,int nStageNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    return (interObj.getStage(nStageNo));
  }//public Stage getINTStage(String sIntersectionName,int nStageNo) throws RemoteException, java.lang.Exception

  /**
   * Same pattern one level down: the stage is found by number, then asked about its own linked
   * phases.
   */
  public int getINTStageTotalLinkedPhases(String sIntersectionName,int nStageNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Stage stageObj = interObj.getStage(nStageNo);
    return (stageObj.getTotalLinkedPhases());
  }//public int getINTStageTotalLinkedPhases(String sIntersectionName,int nStageNo) throws RemoteException, java.lang.Exception

  public Vector getINTStageLinkedPhaseNos(String sIntersectionName,int nStageNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Stage stageObj = interObj.getStage(nStageNo);
    return (stageObj.getLinkedPhaseNos());
  }//public Vector getINTStageLinkedPhaseNos(String sIntersectionName,int nStageNo) throws RemoteException, java.lang.Exception

  public Phase getINTStageLinkedPhase(String sIntersectionName,int nStageNo,int nPhaseNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Stage stageObj = interObj.getStage(nStageNo);
    return (stageObj.getLinkedPhase(nPhaseNo));
  }//public Phase getINTStageLinkedPhase(String sIntersectionName,int nStageNo,int nPhaseNo) throws RemoteException, java.lang.Exception

  /**
   * The phase number is handed to the stage, so lamps are counted only through that stage's link
   * to the phase.
   */
  public int getINTStageTotalLinkedPhaseLamps(String sIntersectionName,int nStageNo,int nPhaseNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Stage stageObj = interObj.getStage(nStageNo);
    return (stageObj.getTotalLinkedPhaseLamps(nPhaseNo));
  }//public int getINTStageTotalLinkedPhaseLamps(String sIntersectionName,int nStageNo,int nPhaseNo) throws RemoteException, java.lang.Exception

  public Vector getINTStageLinkedPhaseLampNos(String sIntersectionName,int nStageNo,int nPhaseNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Stage stageObj = interObj.getStage(nStageNo);
    return (stageObj.getLinkedPhaseLampNos(nPhaseNo));
  }//public Vector getINTStageLinkedPhaseLampNos(String sIntersectionName,int nStageNo,int nPhaseNo) throws RemoteException, java.lang.Exception

  /**
   * Four keys in order: intersection name, stage number, phase number within that stage, then lamp
   * number within that phase.
   */
  public Lamp getINTStageLinkedPhaseLamp(String sIntersectionName,int nStageNo,int nPhaseNo,int nLampNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Stage stageObj = interObj.getStage(nStageNo);
    return (stageObj.getLinkedPhaseLamp(nPhaseNo,nLampNo));
  }//public Lamp getINTStageLinkedPhaseLamp(String sIntersectionName,int nStageNo,int nPhaseNo,int nLampNo) throws RemoteException, java.lang.Exception

  public int getINTStageTotalLinkedPhaseDetectors(String sIntersectionName,int nStageNo,int nPhaseNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Stage stageObj = interObj.getStage(nStageNo);
    return (stageObj.getTotalLinkedPhaseDetectors(nPhaseNo));
  }//public int getINTStageTotalLinkedPhaseDetectors(String sIntersectionName,int nStageNo,int nPhaseNo) throws RemoteException, java.lang.Exception

  public Vector getINTStageLinkedPhaseDetectorNos(String sIntersectionName,int nStageNo,int nPhaseNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Stage stageObj = interObj.getStage(nStageNo);
    return (stageObj.getLinkedPhaseDetectorNos(nPhaseNo));
  }//public Vector getINTStageLinkedPhaseDetectorNos(String sIntersectionName,int nStageNo,int nPhaseNo) throws RemoteException, java.lang.Exception

  public Detector getINTStageLinkedPhaseDetector(String sIntersectionName,int nStageNo,int nPhaseNo,int nDetectorNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
    Stage stageObj = interObj.getStage(nStageNo);
    return (stageObj.getLinkedPhaseDetector(nPhaseNo,nDetectorNo));
  }//public Detector getINTStageLinkedPhaseDetector(String sIntersectionName,int nStageNo,int nPhaseNo,int nDetectorNo) throws RemoteException, java.lang.Exception

  //Corridor Methods
  public int getTotalCorridors() throws RemoteException, java.lang.Exception
  {
    return (oDAATCS.getTotalCorridors());
  }//public int getTotalCorridors() throws RemoteException, java.lang.Exception

   public Vector getCorridorNames() throws RemoteException, java.lang.Exception
  {
    return (oDAATCS.getCorridorNames());
  }//public Vector getCorridorNames() throws RemoteException, java.lang.Exception

  public Corridor getCorridor(String sCorridorName) throws RemoteException, java.lang.Exception
  {
    return (oDAATCS.getCorridor(sCorridorName));
  }//public Corridor getCorridor(String sCorridorName) throws RemoteException, java.lang.Exception

  /**
   * Reads the corridor's public cycle time field directly.
   */
  public int getCorridorCycleTime(String sCorridorName) throws RemoteException, java.lang.Exception
  {
    Corridor oCorridor=oDAATCS.getCorridor(sCorridorName);
    return (oCorridor.nCorridorCycleTime);
  }//public int getCorridorCycleTime(String sCorridorName) throws RemoteException, java.lang.Exception

  //User Methods
  public int getTotalUsers() throws RemoteException, java.lang.Exception
  {
    return oDAATCS.getTotalUsers();
  }//public int getTotalUsers() throws RemoteException, java.lang.Exception

  public Vector getLoginNames() throws RemoteException, java.lang.Exception
  {
    return oDAATCS.getLoginNames();
  }//public Vector getLoginNames() throws RemoteException, java.lang.Exception

  public ATCSUser getUser(String sLoginName) throws RemoteException, java.lang.Exception
  {
    return oDAATCS.getUser(sLoginName);
  }//public ATCSUser getUser(String sLoginName) throws RemoteException, java.lang.Exception

  //Server Parameters
  public int getFullVAModeNoOfCycles() throws RemoteException, java.lang.Exception
  {
    return oDAATCS.getFullVAModeNoOfCycles();
  }//public int getFullVAModeNoOfCycles() throws RemoteException, java.lang.Exception

  public int getOffsetErrorCorrectionFactor() throws RemoteException
  {
    return oDAATCS.getOffsetErrorCorrectionFactor();
  }//public int getOffsetErrorCorrectionFactor() throws RemoteException

  public String getClientName() throws RemoteException
  {
    return oDAATCS.getClientName();
  }//public String getClientName() throws RemoteException

  public String getDBServerName() throws RemoteException
  {
    return oDAATCS.getDBServerName();
  }//public String getDBServerName() throws RemoteException

  public int getDBPort() throws RemoteException
  {
    return oDAATCS.getDBPort();
  }//public int getDBPort() throws RemoteException

  public String getDBSID() throws RemoteException
  {
    return oDAATCS.getDBSID();
  }//public String getDBSID() throws RemoteException

  public String getDBPassword() throws RemoteException
  {
    return oDAATCS.getDBPassword();
  }//public String getDBPassword() throws RemoteException

  public String getDBUserName() throws RemoteException
  {
    return oDAATCS.getDBUserName();
  }//public String getDBUserName() throws RemoteException

  public String getDBDatabaseType() throws RemoteException
  {
    return oDAATCS.getDBDatabaseType();
  }//public String getDBDatabaseType() throws RemoteException

  public String getDBDriver() throws RemoteException
  {
    return oDAATCS.getDBDriver();
  }//public String getDBDriver() throws RemoteException

  public int getDBTablesClearancePeriod() throws RemoteException
  {
    return oDAATCS.getDBTablesClearancePeriod();
  }//public int getDBTablesClearancePeriod() throws RemoteException

  /**
   * The public name differs from the kernel method it calls; both refer to the log file clearance
   * period.
   */
  public int getLoggedFilesClearancePeriod() throws RemoteException
  {
    return oDAATCS.getLogFilesClearancePeriod();
  }//public int getLoggedFilesClearancePeriod() throws RemoteException

  /**
   * Unlike the other database getters, this one declares Exception as well as RemoteException,
   * because the kernel call it forwards to is allowed to throw a checked Exception.
   */
  public String getDBConnectionString() throws RemoteException,java.lang.Exception
  {
    return oDAATCS.getDBConnectionString();
  }//public String getDBConnectionString() throws RemoteException,java.lang.Exception

  //Corridor Intersection Pair Methods
  public int getCORTotalIntersections(String sCorridorName) throws RemoteException, java.lang.Exception 
  {
    Corridor oCorridor=oDAATCS.getCorridor(sCorridorName);
    return (oCorridor.getTotalIntersections());
  }//public int getCORTotalIntersections(String sCorridorName) throws RemoteException, java.lang.Exception

  public Vector getCORIntersectionNames(String sCorridorName) throws RemoteException, java.lang.Exception 
  {
    Corridor oCorridor=oDAATCS.getCorridor(sCorridorName);
    return (oCorridor.getCorridorIntersectionNames());
  }//public Vector getCORIntersectionNames(String sCorridorName) throws RemoteException, java.lang.Exception

  /**
   * Returns the corridor's CJunction entry for the intersection, not the Intersection object that
   * getIntersection returns.
   */
  public CJunction getCORIntersection(String sCorridorName, String sIntersectionName) throws RemoteException, java.lang.Exception 
  {
    Corridor oCorridor=oDAATCS.getCorridor(sCorridorName);
    return (oCorridor.getCJunction(sIntersectionName));
  }//public CJunction getCORIntersection(String sCorridorName, String sIntersectionName) throws RemoteException, java.lang.Exception

  //Client Methods
  public void setINTMode(String sIntersectionName,byte bMode)
  {
    // local to each call, so calls of other clients cannot change them between lookup and use
    DAIntersections oDAIntersections=null;
    DataProcessThread oDataProcessThread=null;
    DataAcceptThread oDataAcceptThread=null;
    // Linear search over every group and every name in it; the cost grows with the total number of
    // intersection names across all groups.
    for(int i=0;i<vDAInters.size();i++)
    {
      oDAIntersections=(DAIntersections)vDAInters.elementAt(i);
      for(int j=0;j<oDAIntersections.internames.size();j++)
      {
        // compareTo returning 0 means an exact, case-sensitive match with the stored name's string
        // form.
        if(sIntersectionName.compareTo(oDAIntersections.internames.get(j).toString())==0)
        {
          oDataProcessThread=oDAIntersections.dpt;
          oDataAcceptThread=oDAIntersections.dat;
          // The break leaves only the inner loop, so the outer loop goes on through later groups,
          // and a later group listing the same name would replace the thread pair.
          break;
        }
      }
    }

    // If no group lists the name, both thread references stay null, and the exception from the
    // next line ends in the catch block below.
    try
    {
      // A null socket address is taken to mean the controller is not connected, so nothing is sent
      // and the intersection is reported as OFF.
      if(oDataAcceptThread.getSocketAddress(sIntersectionName)!=null)
      {
        // The address is fetched a second time here instead of reusing the value just tested.
        oDataProcessThread.FrameModePacket(bMode,oDataAcceptThread.getSocketAddress(sIntersectionName));
      }
      else
      {
        System.out.println("*** Intersection  :"+sIntersectionName+" is OFF");
      }
    }
    catch(Exception ex)
    {
      // Any failure, including a name that no group lists, is only printed to standard output.
      System.out.println("Exception in setINTMode >>"+ex);
    }
  }//public void setINTMode(String sIntersectionName,byte bMode)

  /**
   * Same lookup and send path as setINTMode, but it frames a cycle-control packet from the
   * proposed cycle. Here the search loop sits inside the try, so lookup failures are also caught
   * and printed.
   */
  public void SetStageDetails(String sIntersectionName, ProposedCycle oProposedCycle) throws RemoteException
  {
    DAIntersections oDAIntersections=null;
    DataProcessThread oDataProcessThread=null;
    DataAcceptThread oDataAcceptThread=null;
    try
    {
      for(int i=0;i<vDAInters.size();i++)
      {
        oDAIntersections=(DAIntersections)vDAInters.elementAt(i);
        for(int j=0;j<oDAIntersections.internames.size();j++)
        {
          if(sIntersectionName.compareTo(oDAIntersections.internames.get(j).toString())==0)
          {
            oDataProcessThread=oDAIntersections.dpt;
            oDataAcceptThread=oDAIntersections.dat;
            break;
          }
        }
      }//for(int i=0;i<vDAInters.size();i++)

      // As in setINTMode, a null address means no packet is sent and the intersection is reported
      // as OFF.
      if(oDataAcceptThread.getSocketAddress(sIntersectionName)!=null)
      {
        oDataProcessThread.FrameCycleControlPacket(oProposedCycle,oDataAcceptThread.getSocketAddress(sIntersectionName));
      }
      else
      {
        System.out.println("*** Intersection  :"+sIntersectionName+" is OFF");
      }
    }
    catch(Exception ex)
    {
       System.out.println("Exception in SetStageDetails>>"+ex);
    }
  }//public void SetStageDetails(String sIntersectionName, ProposedCycle oProposedCycle) throws RemoteException

  /**
   * Changes state on the shared corridor object, so every client then sees the new critical
   * intersection.
   */
  public void setCORCriticalIntersection(String sCorridorName, String sIntersectionName) throws RemoteException, java.lang.Exception 
  {
    Corridor oCorridor=oDAATCS.getCorridor(sCorridorName);
    oCorridor.setCriticalIntersection(sIntersectionName);
  }//public void setCORCriticalIntersection(String sCorridorName, String sIntersectionName) throws RemoteException, java.lang.Exception 

  //Cycle Methods
  public Vector getINTCycleStageSequenceNos(String sIntersectionName, int nCycleNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj=oDAATCS.getIntersection(sIntersectionName);
    Cycle oCycle=interObj.getCycle(nCycleNo);
    return (oCycle.getCycleStageSequenceNos());
  }//public Vector getINTCycleStageSequenceNos(String sIntersectionName, int nCycleNo) throws RemoteException, java.lang.Exception 

  /**
   * Maps a stage number to its position in the named cycle's sequence; the mapping itself belongs
   * to the cycle.
   */
  public int getINTStageSequenceNo(String sIntersectionName, int nCycleNo, int PStageNo) throws RemoteException, java.lang.Exception
  {
    Intersection interObj=oDAATCS.getIntersection(sIntersectionName);
    Cycle oCycle=interObj.getCycle(nCycleNo);
    return (oCycle.getStageSequenceNo(PStageNo));
  }// public int getINTStageSequenceNo(String sIntersectionName, int nCycleNo, int PStageNo)  throws RemoteException, java.lang.Exception

  /**
   * The third argument is a position in the cycle's stage sequence, not a stage number;
   * getINTStageSequenceNo turns the one into the other.
   */
  public CStage getINTCycleCStage(String sIntersectionName, int nCycleNo, int nStageSequence) throws RemoteException, java.lang.Exception 
  {
    Intersection interObj=oDAATCS.getIntersection(sIntersectionName);
    Cycle oCycle=interObj.getCycle(nCycleNo);
    return oCycle.getCStage(nStageSequence);
  }// public CStage getINTCycleCStage(String sIntersectionName, int nCycleNo, int nStageSequence)  throws RemoteException, java.lang.Exception 

  public int getINTTotalCycleNos(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
    Intersection oIntersection=oDAATCS.getIntersection(sIntersectionName);
    return (oIntersection.getTotalCycles());
  }//public int getINTTotalCycleNos(String sIntersectionName) throws RemoteException, java.lang.Exception

  public Vector getINTCycleNos(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
    Intersection oIntersection=oDAATCS.getIntersection(sIntersectionName);
    return (oIntersection.getCycleNos());
  }

  public Cycle getINTCycle(String sIntersectionName,int nCycleNo) throws RemoteException, java.lang.Exception 
  {
    Intersection oIntersection=oDAATCS.getIntersection(sIntersectionName);
    return (oIntersection.getCycle(nCycleNo));
  }

  //DayPlan Methods
  public Vector getINTDayPlanNames(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
    Intersection oIntersection=oDAATCS.getIntersection(sIntersectionName);
    return (oIntersection.getDayPlanNames());
  }//public Vector getINTDayPlanNames(String sIntersectionName) throws RemoteException, java.lang.Exception

  public DayPlan getINTDayPlan(String sIntersectionName, String sDayPlanName)throws RemoteException, java.lang.Exception  
  {
    Intersection oIntersection=oDAATCS.getIntersection(sIntersectionName);
    return (oIntersection.getDayPlan(sDayPlanName));
  }//public DayPlan getINTDayPlan(String sIntersectionName, String sDayPlanName)

  //TimePlan Methods
  public Vector getINTTimePlanNames(String sIntersectionName, String sDayPlanName) throws RemoteException, java.lang.Exception 
  {
    Intersection oIntersection=oDAATCS.getIntersection(sIntersectionName);
    DayPlan oDayPlan=oIntersection.getDayPlan(sDayPlanName);
    return (oDayPlan.getTimePlanNames());
  }

  public TimePlan getINTTimePlan(String sIntersectionName, String sDayPlanName, String sTimePlanName) throws RemoteException, Exception
  {
    Intersection oIntersection=oDAATCS.getIntersection(sIntersectionName);
    DayPlan oDayPlan=oIntersection.getDayPlan(sDayPlanName);
    return (oDayPlan.getTimePlan(sTimePlanName));
  }

  /**
   * Allocated DOS is obtained through a method of the sequenced stage, while getStageAvailableDOS
   * reads that stage's public dStageDOS field.
   */
  public double getStageAllocatedDOS(String sIntersectionName, int nCycleNo, int nStageSequence) throws RemoteException, java.lang.Exception
  {
    Intersection interObj=oDAATCS.getIntersection(sIntersectionName);
    Cycle oCycle=interObj.getCycle(nCycleNo);
    CStage oCStage=oCycle.getCStage(nStageSequence);
    return oCStage.getAllocatedDOS();
  }

  public double getStageAvailableDOS(String sIntersectionName, int nCycleNo, int nStageSequence) throws RemoteException, java.lang.Exception
  {
    Intersection interObj=oDAATCS.getIntersection(sIntersectionName);
    Cycle oCycle=interObj.getCycle(nCycleNo);
    CStage oCStage=oCycle.getCStage(nStageSequence);
    // Returns the stage DOS field directly, with no recomputation.
    return oCStage.dStageDOS;
  }
  
  public String getModeOfOperation(int nMode) throws RemoteException, Exception
  {
    // The kernel turns the numeric mode into its text name; this method adds nothing of its own.
    return oDAATCS.getModeOfOperation(nMode);
  }

  //Registered log file types and database table names
  public HashSet getLoggedFileTypes() throws RemoteException
  {
    // Returns the static set itself, so a local caller sees later registrations, while an RMI
    // caller gets a serialized copy taken at call time.
    return hLogFileTypes;
  }

  public HashSet getLoggedDatabaseTableNames() throws RemoteException
  {
    return hDatabaseTableNames;
  }

  /**
   * Adding a name that is already present leaves the HashSet unchanged, so registering twice does
   * no harm.
   */
  public void RegisterLogFileTypes(String sModuleName) throws RemoteException
  {
    hLogFileTypes.add(sModuleName);
  }

  /**
   * Duplicate table names are dropped by the HashSet in the same way.
   */
  public void RegisterDatabaseTableNames(String sDatabaseTableName) throws RemoteException
  {
    hDatabaseTableNames.add(sDatabaseTableName);
  }
  
  public String getATCSPath() throws RemoteException
  {
    // Base directory of the kernel; writetoXML limits output files to this tree, and getATCS
    // builds its new kernel from it.
    return oDAATCS.sATCSPath;
  }
  public DOSLimits getDOSLimit() throws RemoteException
  {
    return oDAATCS.oDOSLimits;
  }

  public ATCSUser getCurrentUser() throws RemoteException,Exception

  {
      // Looks up whatever login name was stored last by any client; before any setCurrentUser call
      // the stored name is still null.
      return oDAATCS.getUser(sUserName);
  }
  public void setCurrentUser(String sLoginName) throws RemoteException,Exception
  {
      // Only stores the name; no check is made here that the user exists.
      sUserName=sLoginName;
  }
  
  public int getICT(String sIntersectionName) throws RemoteException, java.lang.Exception
  {
      Intersection interObj = oDAATCS.getIntersection(sIntersectionName);
      // Asks the intersection to compute its cycle time now, unlike getIntersectionCycleTime,
      // which returns the stored field.
      return interObj.ComputeICT();
  }//public int getICT(String sIntersectionName) throws RemoteException, java.lang.Exception

      public ATCS getATCS() throws RemoteException, Exception
      {
          // Builds a new ATCS from the kernel path on every call rather than returning the running
          // oDAATCS, so changes to the returned object do not affect the running kernel.
          return new ATCS(getATCSPath());
      }

      /**
       * Both paths are made canonical before comparing, so dot-dot segments and symbolic links are
       * resolved first. Path.startsWith compares whole name elements; for example, with /opt/atcs
       * as the base, /opt/atcs/cfg/a.xml passes while /opt/atcs2/a.xml fails.
       */
      public void writetoXML(ATCS oATCS,String Filename) throws RemoteException, Exception
      {
          // the file is kept inside the kernel's ATCS path
          if(!new File(Filename).getCanonicalFile().toPath().startsWith(new File(getATCSPath()).getCanonicalFile().toPath()))
              throw new Exception("Not under the ATCS path: "+Filename);
          // saveXml reports failure with a false result, which is turned into an exception so the
          // caller learns the file was not written.
          if(!oATCS.saveXml(Filename))
              throw new Exception("Configuration not saved: "+Filename);
      }
   
      /**
       * Collects the Intersection objects of a corridor's members in the order the corridor lists
       * their names. The name vector is fetched again for the loop test and for each element,
       * which looks up the corridor on every step.
       */
      public Vector getIntersectionObj(String sCorridorname) throws RemoteException, Exception
      {
          Vector IntersectionObj=new Vector();
          for(int i=0;i<getCORIntersectionNames(sCorridorname).size();i++)
          {
            IntersectionObj.add(getIntersection(getCORIntersectionNames(sCorridorname).get(i).toString()));
          }    
         return IntersectionObj;
      }
      
      public Corridor getCorridorObj(String sIntersectionName) throws RemoteException, Exception
      {
          // Uses the kernel's interCorridornames map to turn the intersection name into its
          // corridor name, then looks that corridor up by name.
          return getCorridor(oDAATCS.interCorridornames.get(sIntersectionName).toString());
      }
      
      /**
       * Returns every stage that links the given phase number, in the order of the intersection's
       * stage number list. Numbers in the vectors are read through toString and Integer.parseInt,
       * so each element must print as a plain integer.
       */
      public Vector getStageobjectsForPhase(String sIntersectionName,int nPhaseno) throws RemoteException, Exception
      {
           Vector vStageobj = new Vector();
           Phase oPhase;int stageno;
           Intersection oIntersection=getIntersection(sIntersectionName);
           // For example, with stages 1, 2 and 3, where stages 1 and 3 link phase 4, a call for
           // phase 4 returns stage 1 followed by stage 3.
           for(int i=0;i<oIntersection.getStageNos().size();i++)
           {
                stageno= Integer.parseInt(oIntersection.getStageNos().get(i).toString());
                Stage oStage=oIntersection.getStage(stageno);
                for(int j=0;j<oStage.getTotalLinkedPhases();j++)  
                {  
                    // The phase comes from the stage's own link, and the comparison below uses
                    // that phase object's nPhaseNo field.
                    oPhase=oStage.getLinkedPhase(Integer.parseInt(oStage.getLinkedPhaseNos().get(j).toString()));                      
                     // There is no break, so a stage that links the same phase more than once is
                     // added more than once.
                     if(oPhase.nPhaseNo==nPhaseno)
                         vStageobj.add(oStage);
                }
            }
          return vStageobj;  
      }
      
      /**
       * Finds the phase that links the given lamp number; it returns null when no phase links that
       * lamp.
       */
      public Phase getPhaseobjectForLamp(String sIntersectionName,int nLampno) throws RemoteException, Exception
      {
            Phase oPhase,oPhase1=null;     
            Intersection oIntersection=getIntersection(sIntersectionName);
          
            // The outer loop goes through every phase even after a match, so when several phases
            // link the lamp, the last one in the phase number list is returned.
            for(int i=0;i<oIntersection.getPhaseNos().size();i++)
            {
                oPhase=oIntersection.getPhase(Integer.parseInt(oIntersection.getPhaseNos().get(i).toString()));          
                for(int j=0;j<oPhase.getLinkedLampNos().size();j++)
                {
                   if(Integer.parseInt(oPhase.getLinkedLampNos().get(j).toString())==nLampno)
                      {
                           oPhase1=oPhase;
                           // Stops only the scan of this phase's lamps; the outer loop moves on to
                           // the next phase.
                           break;
                     }
                }
            }
            return oPhase1;
      }
      
      
      
      /**
       * Collects every phase that links the given detector number, in the order of the
       * intersection's phase number list; the result is empty when none does.
       */
      public Vector getPhaseobjectsForDetector(String sIntersectionName,int nDetectorId) throws RemoteException, Exception
            {
                 Vector vPhaseobj = new Vector();
                 Phase oPhase;
                 Intersection oIntersection=getIntersection(sIntersectionName);
                 for(int i=0;i<oIntersection.getPhaseNos().size();i++)  
                 {  
                     oPhase=oIntersection.getPhase(Integer.parseInt(oIntersection.getPhaseNos().get(i).toString()));                      
                      for(int j=0;j<oPhase.getLinkedDetectorNos().size();j++)
                      {
                          // With no break, a phase that lists the detector twice is added twice.
                          if(Integer.parseInt(oPhase.getLinkedDetectorNos().get(j).toString())==nDetectorId)
                              vPhaseobj.add(oPhase);
                      }                      
                  }
                  return vPhaseobj;  
            }
      
      
      

}//public class ATCSImpl extends UnicastRemoteObject implements ATCSInterface
