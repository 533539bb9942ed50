/*
 * Client-side proxy for ATCSInterface: each interface method sends its arguments through the
 * inherited RemoteRef to a remote object and casts the returned value back to the declared type. A
 * static initializer looks up a reflective Method for every remote operation once, when the class
 * is initialized. Each call pairs that Method with a fixed long hash so the RMI runtime can
 * marshal the arguments and pick the target method. The stub's only instance state is the
 * reference given to its constructor. Methods that declare only RemoteException wrap other checked
 * exceptions in UnexpectedException, while methods declaring Exception let everything from invoke
 * pass through unchanged.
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

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.HashSet;
import java.util.Vector;

/**
 * Final stub type that the RMI runtime can hand to clients in place of the server object.
 * Implementing ATCSInterface lets callers use it as the interface itself. Extending RemoteStub
 * gives it the protected ref field that every method below sends its call through.
 */
public final class ATCSImpl_Stub extends RemoteStub implements ATCSInterface, Remote {

	/**
	 * The stub is Serializable through RemoteObject, so it can be passed between JVMs, for example
	 * out of a registry. Changing this value makes stubs serialized under the old value fail to
	 * deserialize against this class.
	 */
	private static final long serialVersionUID = 2L;
	/**
	 * Each of these static Method fields holds the reflective handle of one ATCSInterface method,
	 * set once in the static block and read on every call. The RMI runtime uses the handle's
	 * parameter and return types to marshal arguments and unmarshal results. A field that stayed
	 * null would break only the method that uses it, but the static block either sets all of them
	 * or fails class initialization.
	 */
	private static Method registerDatabaseTableNamesMethod;
	private static Method registerLogFileTypesMethod;
	private static Method setStageDetailsMethod;
	private static Method getATCSMethod;
	private static Method getATCSPathMethod;
	private static Method getCORIntersectionMethod;
	private static Method getCORIntersectionNamesMethod;
	private static Method getCORTotalIntersectionsMethod;
	private static Method getClientNameMethod;
	private static Method getCorridorMethod;
	private static Method getCorridorCycleTimeMethod;
	private static Method getCorridorNamesMethod;
	private static Method getCorridorObjMethod;
	private static Method getCurrentUserMethod;
	private static Method getDBConnectionStringMethod;
	private static Method getDBDatabaseTypeMethod;
	private static Method getDBDriverMethod;
	private static Method getDBPasswordMethod;
	private static Method getDBPortMethod;
	private static Method getDBSIDMethod;
	private static Method getDBServerNameMethod;
	private static Method getDBTablesClearancePeriodMethod;
	private static Method getDBUserNameMethod;
	private static Method getDOSLimitMethod;
	private static Method getFullVAModeNoOfCyclesMethod;
	private static Method getICTMethod;
	private static Method getINTCycleMethod;
	private static Method getINTCycleCStageMethod;
	private static Method getINTCycleDOSMethod;
	private static Method getINTCycleNosMethod;
	private static Method getINTCycleStageSequenceNosMethod;
	private static Method getINTDayPlanMethod;
	private static Method getINTDayPlanNamesMethod;
	private static Method getINTDetectorMethod;
	private static Method getINTDetectorNosMethod;
	private static Method getINTLampMethod;
	private static Method getINTLampNosMethod;
	private static Method getINTPhaseMethod;
	private static Method getINTPhaseLinkedDetectorMethod;
	private static Method getINTPhaseLinkedDetectorNosMethod;
	private static Method getINTPhaseLinkedLampMethod;
	private static Method getINTPhaseLinkedLampNosMethod;
	private static Method getINTPhaseNosMethod;
	private static Method getINTPhaseTotalLinkedDetectorsMethod;
	private static Method getINTPhaseTotalLinkedLampsMethod;
	private static Method getINTStageMethod;
	private static Method getINTStageLinkedPhaseMethod;
	private static Method getINTStageLinkedPhaseDetectorMethod;
	private static Method getINTStageLinkedPhaseDetectorNosMethod;
	private static Method getINTStageLinkedPhaseLampMethod;
	private static Method getINTStageLinkedPhaseLampNosMethod;
	private static Method getINTStageLinkedPhaseNosMethod;
	private static Method getINTStageNosMethod;
	private static Method getINTStageSequenceNoMethod;
	private static Method getINTStageTotalLinkedPhaseDetectorsMethod;
	private static Method getINTStageTotalLinkedPhaseLampsMethod;
	private static Method getINTStageTotalLinkedPhasesMethod;
	private static Method getINTTimePlanMethod;
	private static Method getINTTimePlanNamesMethod;
	private static Method getINTTotalCycleNosMethod;
	private static Method getINTTotalDetectorsMethod;
	private static Method getINTTotalLampsMethod;
	private static Method getINTTotalPhasesMethod;
	private static Method getINTTotalStagesMethod;
	private static Method getIntersectionMethod;
	private static Method getIntersectionCycleTimeMethod;
	private static Method getIntersectionNamesMethod;
	private static Method getIntersectionObjMethod;
	private static Method getLoggedDatabaseTableNamesMethod;
	private static Method getLoggedFileTypesMethod;
	private static Method getLoggedFilesClearancePeriodMethod;
	private static Method getLoginNamesMethod;
	private static Method getModeOfOperationMethod;
	private static Method getOffsetErrorCorrectionFactorMethod;
	private static Method getPhaseobjectForLampMethod;
	private static Method getPhaseobjectsForDetectorMethod;
	private static Method getStageAllocatedDOSMethod;
	private static Method getStageAvailableDOSMethod;
	private static Method getStageobjectsForPhaseMethod;
	private static Method getTotalCorridorsMethod;
	private static Method getTotalIntersectionsMethod;
	private static Method getTotalUsersMethod;
	private static Method getUserMethod;
	private static Method setCORCriticalIntersectionMethod;
	private static Method setCurrentUserMethod;
	private static Method setINTModeMethod;
	/**
	 * Last of the per-method handles. Adding a remote method to ATCSInterface needs a new field
	 * here, a lookup in the static block, and a forwarding method below that uses the matching
	 * hash.
	 */
	private static Method writetoXMLMethod;

	// Lazily resolved class references used while looking up the remote methods
	static Class atcsInterfaceClass;
	/**
	 * Reused for every String parameter type. It is looked up by name rather than written as a
	 * class literal, and after the first lookup the cached value is used.
	 */
	static Class stringClass;
	/**
	 * Only SetStageDetails takes a ProposedCycle, so this cache is filled by that single lookup.
	 */
	static Class proposedCycleClass;
	/**
	 * Only writetoXML takes an ATCS argument, so this cache is filled in the last lookup of the
	 * static block.
	 */
	static Class atcsClass;

	static {
		// All lookups run inside one try block, so a single signature mismatch stops the rest and
		// the class cannot be initialized at all. A NoSuchMethodException from any getMethod call
		// ends up at the catch below.
		try {
			// The first lookup finds atcsInterfaceClass null and loads it. Every later line reuses
			// the cached value through the same conditional, so the lookups do not depend on one
			// another's order.
			registerDatabaseTableNamesMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("RegisterDatabaseTableNames", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			registerLogFileTypesMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("RegisterLogFileTypes", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			// Two parameter types, String then ProposedCycle, in the exact order declared in
			// ATCSInterface. getMethod matches the parameter list exactly, so a reordered or
			// widened parameter in the interface fails here.
			setStageDetailsMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("SetStageDetails", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), proposedCycleClass != null ? proposedCycleClass : (proposedCycleClass = loadClass("cdac.cig.atcs.core.intersection.cycles.ProposedCycle"))});
			// An empty Class array selects the no-argument overload. The matching forwarding
			// method passes null instead of an argument array.
			getATCSMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getATCS", new Class[0]);
			getATCSPathMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getATCSPath", new Class[0]);
			// Both parameters are String, so the same cached stringClass fills both slots. After
			// the first line it never needs reloading.
			getCORIntersectionMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getCORIntersection", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getCORIntersectionNamesMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getCORIntersectionNames", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getCORTotalIntersectionsMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getCORTotalIntersections", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getClientNameMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getClientName", new Class[0]);
			getCorridorMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getCorridor", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getCorridorCycleTimeMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getCorridorCycleTime", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getCorridorNamesMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getCorridorNames", new Class[0]);
			getCorridorObjMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getCorridorObj", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getCurrentUserMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getCurrentUser", new Class[0]);
			getDBConnectionStringMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getDBConnectionString", new Class[0]);
			getDBDatabaseTypeMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getDBDatabaseType", new Class[0]);
			getDBDriverMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getDBDriver", new Class[0]);
			getDBPasswordMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getDBPassword", new Class[0]);
			getDBPortMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getDBPort", new Class[0]);
			getDBSIDMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getDBSID", new Class[0]);
			getDBServerNameMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getDBServerName", new Class[0]);
			getDBTablesClearancePeriodMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getDBTablesClearancePeriod", new Class[0]);
			getDBUserNameMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getDBUserName", new Class[0]);
			getDOSLimitMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getDOSLimit", new Class[0]);
			getFullVAModeNoOfCyclesMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getFullVAModeNoOfCycles", new Class[0]);
			getICTMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getICT", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			// Integer.TYPE is the primitive int class, not java.lang.Integer. It must match the
			// interface's int parameter exactly, or getMethod throws and initialization fails.
			getINTCycleMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTCycle", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			getINTCycleCStageMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTCycleCStage", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE});
			getINTCycleDOSMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTCycleDOS", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getINTCycleNosMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTCycleNos", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getINTCycleStageSequenceNosMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTCycleStageSequenceNos", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			getINTDayPlanMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTDayPlan", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getINTDayPlanNamesMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTDayPlanNames", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getINTDetectorMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTDetector", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			getINTDetectorNosMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTDetectorNos", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getINTLampMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTLamp", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			getINTLampNosMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTLampNos", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getINTPhaseMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTPhase", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			getINTPhaseLinkedDetectorMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTPhaseLinkedDetector", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE});
			getINTPhaseLinkedDetectorNosMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTPhaseLinkedDetectorNos", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			getINTPhaseLinkedLampMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTPhaseLinkedLamp", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE});
			getINTPhaseLinkedLampNosMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTPhaseLinkedLampNos", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			getINTPhaseNosMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTPhaseNos", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getINTPhaseTotalLinkedDetectorsMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTPhaseTotalLinkedDetectors", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			getINTPhaseTotalLinkedLampsMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTPhaseTotalLinkedLamps", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			getINTStageMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTStage", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			getINTStageLinkedPhaseMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTStageLinkedPhase", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE});
			// Four parameters: the intersection name and three ints. The forwarding method must
			// box each int in the same order so that the argument array lines up with these types.
			getINTStageLinkedPhaseDetectorMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTStageLinkedPhaseDetector", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE, Integer.TYPE});
			getINTStageLinkedPhaseDetectorNosMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTStageLinkedPhaseDetectorNos", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE});
			getINTStageLinkedPhaseLampMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTStageLinkedPhaseLamp", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE, Integer.TYPE});
			getINTStageLinkedPhaseLampNosMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTStageLinkedPhaseLampNos", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE});
			getINTStageLinkedPhaseNosMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTStageLinkedPhaseNos", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			getINTStageNosMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTStageNos", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getINTStageSequenceNoMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTStageSequenceNo", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE});
			getINTStageTotalLinkedPhaseDetectorsMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTStageTotalLinkedPhaseDetectors", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE});
			getINTStageTotalLinkedPhaseLampsMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTStageTotalLinkedPhaseLamps", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE});
			getINTStageTotalLinkedPhasesMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTStageTotalLinkedPhases", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			// Three String parameters, matching intersection name, day plan name and time plan
			// name in that order.
			getINTTimePlanMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTTimePlan", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getINTTimePlanNamesMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTTimePlanNames", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getINTTotalCycleNosMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTTotalCycleNos", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getINTTotalDetectorsMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTTotalDetectors", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getINTTotalLampsMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTTotalLamps", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getINTTotalPhasesMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTTotalPhases", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getINTTotalStagesMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getINTTotalStages", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getIntersectionMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getIntersection", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getIntersectionCycleTimeMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getIntersectionCycleTime", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getIntersectionNamesMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getIntersectionNames", new Class[0]);
			getIntersectionObjMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getIntersectionObj", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			getLoggedDatabaseTableNamesMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getLoggedDatabaseTableNames", new Class[0]);
			getLoggedFileTypesMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getLoggedFileTypes", new Class[0]);
			getLoggedFilesClearancePeriodMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getLoggedFilesClearancePeriod", new Class[0]);
			getLoginNamesMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getLoginNames", new Class[0]);
			// The only lookup with a primitive int as its sole parameter and no String.
			getModeOfOperationMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getModeOfOperation", new Class[]{Integer.TYPE});
			getOffsetErrorCorrectionFactorMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getOffsetErrorCorrectionFactor", new Class[0]);
			getPhaseobjectForLampMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getPhaseobjectForLamp", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			getPhaseobjectsForDetectorMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getPhaseobjectsForDetector", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			getStageAllocatedDOSMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getStageAllocatedDOS", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE});
			getStageAvailableDOSMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getStageAvailableDOS", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE});
			getStageobjectsForPhaseMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getStageobjectsForPhase", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE});
			getTotalCorridorsMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getTotalCorridors", new Class[0]);
			getTotalIntersectionsMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getTotalIntersections", new Class[0]);
			getTotalUsersMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getTotalUsers", new Class[0]);
			getUserMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("getUser", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			setCORCriticalIntersectionMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("setCORCriticalIntersection", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			setCurrentUserMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("setCurrentUser", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
			// Byte.TYPE matches a primitive byte parameter. setINTMode boxes its argument as a
			// Byte so the runtime can unwrap it back to this type.
			setINTModeMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("setINTMode", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Byte.TYPE});
			// The only use of atcsClass. The loadClass call for ATCS happens here unless the cache
			// was already filled.
			writetoXMLMethod = (atcsInterfaceClass != null ? atcsInterfaceClass : (atcsInterfaceClass = loadClass("cdac.cig.atcs.core.interfaces.ATCSInterface"))).getMethod("writetoXML", new Class[]{atcsClass != null ? atcsClass : (atcsClass = loadClass("cdac.cig.atcs.core.ATCS")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
		} catch(NoSuchMethodException e) {
			// Converts the checked lookup failure into an Error. Because it is thrown from a
			// static initializer, the first use of the class fails with this error and later uses
			// fail with NoClassDefFoundError.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	/**
	 * Called by the RMI runtime with the remote reference for one exported server object. Every
	 * method of this instance sends its calls to that object.
	 */
	public ATCSImpl_Stub(RemoteRef paramRemoteRef) {
		// Stores the reference in the inherited ref field. Calling any method with a null
		// reference would fail with NullPointerException at ref.invoke.
		super(paramRemoteRef);
	}

	/**
	 * The interface declares only RemoteException, so checked exceptions from invoke other than
	 * RemoteException cannot pass through as they are and are wrapped below. Nothing is returned;
	 * any result of invoke is discarded.
	 */
	public void RegisterDatabaseTableNames(String logFileTableNames) throws RemoteException {
		try {
			// invoke marshals the single String argument, sends it with the method hash, waits for
			// the reply and rethrows any server exception. The long constant must equal the
			// server's hash for this exact signature, or the call is rejected on the server.
			ref.invoke(this, registerDatabaseTableNamesMethod, new Object[]{logFileTableNames} , 3676602986872590909L);
		} catch(RuntimeException e) {
			// Unchecked exceptions, including those raised by the server method, are rethrown
			// unchanged. Without this clause the final Exception handler would wrap them.
			throw e;
		} catch(RemoteException e) {
			// RemoteException is already declared, so transport failures and remote errors pass
			// through unwrapped. This clause must come before the Exception handler for that to
			// happen.
			throw e;
		} catch(Exception e) {
			// Any other checked exception the server threw is not declared by this method, so it
			// is wrapped. UnexpectedException is itself a RemoteException, so callers catch it
			// with their remote-failure handling and find the original in its cause.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Same forwarding pattern as RegisterDatabaseTableNames, sending one String argument under
	 * this method's own hash. Errors thrown by invoke are not caught and reach the caller as they
	 * are.
	 */
	public void RegisterLogFileTypes(String logFileTypes) throws RemoteException {
		try {
			ref.invoke(this, registerLogFileTypesMethod, new Object[]{logFileTypes}, 45115274954926937L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Sends the intersection name and a ProposedCycle to the server. The ProposedCycle is
	 * marshalled by value unless it is itself a remote object, so later changes to the caller's
	 * instance are not seen by the server.
	 */
	public void SetStageDetails(String intersectionName, ProposedCycle proposedCycle) throws RemoteException {
		try {
			// Argument order in the array must follow the parameter order resolved for
			// setStageDetailsMethod, String first and ProposedCycle second.
			ref.invoke(this, setStageDetailsMethod, new Object[] {intersectionName, proposedCycle}, 361656378839543383L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Helper used only by the static initializer to load classes by fully qualified name through
	 * Class.forName, which uses the defining loader of this stub.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			// The checked ClassNotFoundException becomes an Error, which static initializers can
			// throw without a throws clause. A missing class therefore fails stub initialization
			// instead of leaving a Method field null.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Declares Exception, so invoke's exceptions pass through without wrapping. The result is cast
	 * straight to ATCS, so a reply of another type raises ClassCastException.
	 */
	public ATCS getATCS() throws Exception, RemoteException {
		// A null argument array is passed because the method takes no parameters. The returned
		// ATCS is an unmarshalled copy unless ATCS is itself exported as a remote object.
		return (ATCS) ref.invoke(this, getATCSMethod, null, -625708716381976699L);
	}

	/**
	 * Declares only RemoteException, so it uses the same catch chain as
	 * RegisterDatabaseTableNames. The String is returned after a cast with no further checks.
	 */
	public String getATCSPath() throws RemoteException {
		try {
			return (String) ref.invoke(this, getATCSPathMethod, null, -4858664948346261265L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Two String arguments, corridor first, select one CJunction on the server. Because Exception
	 * is declared, server-side checked exceptions reach the caller unwrapped.
	 */
	public CJunction getCORIntersection(String corridorName, String intersectionName) throws Exception, RemoteException {
		return (CJunction) ref.invoke(this, getCORIntersectionMethod, new Object[]{corridorName, intersectionName}, 457898322757529052L);
	}

	/**
	 * Returns a raw Vector. Its element type is not checked here, so callers cast each element
	 * themselves.
	 */
	public Vector getCORIntersectionNames(String corridorName) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getCORIntersectionNamesMethod, new Object[]{corridorName}, 2321366301408140483L);
	}

	/**
	 * invoke returns an Integer, which is cast and then auto-unboxed to int. A null reply would
	 * throw NullPointerException during unboxing, and a non-Integer would throw
	 * ClassCastException.
	 */
	public int getCORTotalIntersections(String corridorName) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getCORTotalIntersectionsMethod, new Object[]{corridorName}, 320962873856740865L);
	}

	/**
	 * No arguments. It follows the RemoteException-only pattern, so any other checked failure
	 * surfaces as UnexpectedException.
	 */
	public String getClientName() throws RemoteException {
		try {
			return (String) ref.invoke(this, getClientNameMethod, null, -1794786151378860801L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Looks up a corridor by name on the server. There is no null handling here, so whatever the
	 * server returns for an unknown name, a value or an exception, reaches the caller as it is.
	 */
	public Corridor getCorridor(String corridorName) throws Exception, RemoteException {
		return (Corridor) ref.invoke(this, getCorridorMethod, new Object[]{corridorName}, 4447293480759271827L);
	}

	/**
	 * Returns the remote int through Integer unboxing. A null reply fails with
	 * NullPointerException.
	 */
	public int getCorridorCycleTime(String corridorName) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getCorridorCycleTimeMethod, new Object[]{corridorName}, 947822321222630689L);
	}

	/**
	 * No-argument call returning a raw Vector. Each call makes a new round trip, so results from
	 * separate calls are separate copies.
	 */
	public Vector getCorridorNames() throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getCorridorNamesMethod, null, 5410032070614102593L);
	}

	/**
	 * Same argument as getCorridor but a different hash, so the server runs a different method.
	 * The two are not interchangeable, even though both return Corridor.
	 */
	public Corridor getCorridorObj(String corridorName) throws Exception, RemoteException {
		return (Corridor) ref.invoke(this, getCorridorObjMethod, new Object[]{corridorName}, -2397225839915519858L);
	}

	/**
	 * Reads the ATCSUser held by the remote object. The stub itself keeps no user state, so the
	 * result reflects the server's state after any earlier setCurrentUser call.
	 */
	public ATCSUser getCurrentUser() throws Exception, RemoteException {
		return (ATCSUser) ref.invoke(this, getCurrentUserMethod, null, -7791655058041102081L);
	}

	/**
	 * Declares Exception and does no wrapping, unlike the other DB getters, which declare only
	 * RemoteException.
	 */
	public String getDBConnectionString() throws Exception, RemoteException {
		return (String) ref.invoke(this, getDBConnectionStringMethod, null, -2330974353733163191L);
	}

	/**
	 * One of the DB settings getters that declare only RemoteException. It takes no arguments and
	 * returns the server's String after a cast.
	 */
	public String getDBDatabaseType() throws RemoteException {
		try {
			return (String) ref.invoke(this, getDBDatabaseTypeMethod, null, 139750561408206092L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public String getDBDriver() throws RemoteException {
		try {
			return (String) ref.invoke(this, getDBDriverMethod, null, 7456884004087181247L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Same RemoteException-only pattern. The String comes back from the server as a plain
	 * unmarshalled value.
	 */
	public String getDBPassword() throws RemoteException {
		try {
			return (String) ref.invoke(this, getDBPasswordMethod, null, 7957913236305756710L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The int result is unboxed from the Integer reply inside the try block. A
	 * NullPointerException from a null reply is a RuntimeException, so the first catch rethrows it
	 * unchanged.
	 */
	public int getDBPort() throws RemoteException {
		try {
			return (Integer) ref.invoke(this, getDBPortMethod, null, 2416830676269587011L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public String getDBSID() throws RemoteException {
		try {
			return (String) ref.invoke(this, getDBSIDMethod, null, -897076988718508375L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public String getDBServerName() throws RemoteException {
		try {
			return (String) ref.invoke(this, getDBServerNameMethod, null, -631741835573551329L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Same unboxing rule as getDBPort. A ClassCastException or NullPointerException from the reply
	 * is rethrown by the RuntimeException clause, not wrapped.
	 */
	public int getDBTablesClearancePeriod() throws RemoteException {
		try {
			return (Integer) ref.invoke(this, getDBTablesClearancePeriodMethod, null, -4745014865617110645L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public String getDBUserName() throws RemoteException {
		try {
			return (String) ref.invoke(this, getDBUserNameMethod, null, 3836565614982722493L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The only method here that declares plain Exception and not RemoteException. RemoteException
	 * is a subclass of Exception, so remote failures still propagate.
	 */
	public DOSLimits getDOSLimit() throws Exception {
		return (DOSLimits) ref.invoke(this, getDOSLimitMethod, null, 3898802499594072315L);
	}

	/**
	 * No-argument int getter. The Integer reply is unboxed, so a null reply fails with
	 * NullPointerException.
	 */
	public int getFullVAModeNoOfCycles() throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getFullVAModeNoOfCyclesMethod, null, -6235702614201954200L);
	}

	/**
	 * Sends the intersection name and unboxes the Integer reply to int.
	 */
	public int getICT(String intersectionName) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getICTMethod, new Object[]{intersectionName}, 1414409807907590878L);
	}

	/**
	 * The int cycle number is boxed because the argument array holds objects. The runtime marshals
	 * it as a primitive int according to the Integer.TYPE resolved for this Method.
	 */
	public Cycle getINTCycle(String intersectionName, int cycleNo) throws Exception, RemoteException {
		// new Integer is used for boxing. Autoboxing would give an equivalent value, and only the
		// numeric value is marshalled.
		return (Cycle) ref.invoke(this, getINTCycleMethod, new Object[]{intersectionName, new Integer(cycleNo)}, 2538777342788993890L);
	}

	/**
	 * Sends the name plus two ints in cycle, stage order. Swapping the two boxed values would
	 * still type-check but would query the wrong stage.
	 */
	public CStage getINTCycleCStage(String intersectionName, int cycleNo, int stageNo) throws Exception, RemoteException {
		return (CStage) ref.invoke(this, getINTCycleCStageMethod, new Object[]{intersectionName, new Integer(cycleNo), new Integer(stageNo)}, 8628736669020778060L);
	}

	/**
	 * The reply is cast to Double and unboxed to double. A null reply throws NullPointerException.
	 */
	public double getINTCycleDOS(String intersectionName) throws Exception, RemoteException {
		return (Double) ref.invoke(this, getINTCycleDOSMethod, new Object[]{intersectionName}, -6572351090116659786L);
	}

	/**
	 * Returns the server's Vector of cycle numbers. Pairs with getINTCycle, which takes one of
	 * those numbers.
	 */
	public Vector getINTCycleNos(String intersectionName) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getINTCycleNosMethod, new Object[]{intersectionName}, 5308970096843555311L);
	}

	/**
	 * Sends an intersection name and a boxed cycle number and returns a raw Vector from the
	 * server.
	 */
	public Vector getINTCycleStageSequenceNos(String intersectionName, int cycleNo) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getINTCycleStageSequenceNosMethod, new Object[]{intersectionName, new Integer(cycleNo)}, 3276248010068983737L);
	}

	/**
	 * Two String arguments, intersection then day plan name. The returned DayPlan is cast without
	 * checks.
	 */
	public DayPlan getINTDayPlan(String intersectionName, String dayPlanName) throws Exception, RemoteException {
		return (DayPlan) ref.invoke(this, getINTDayPlanMethod, new Object[]{intersectionName, dayPlanName}, 4166344542516281700L);
	}

	/**
	 * Returns a raw Vector. getINTDayPlan and getINTTimePlanNames each take a day plan name as
	 * their second argument.
	 */
	public Vector getINTDayPlanNames(String intersectionName) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getINTDayPlanNamesMethod, new Object[]{intersectionName}, -4287875439696430862L);
	}

	/**
	 * Name plus boxed detector number. Pairs with getINTDetectorNos, which returns the numbers to
	 * pass here.
	 */
	public Detector getINTDetector(String intersectionName, int detectorNo) throws Exception, RemoteException {
		return (Detector) ref.invoke(this, getINTDetectorMethod, new Object[]{intersectionName, new Integer(detectorNo)}, -7944214099298287533L);
	}

	public Vector getINTDetectorNos(String intersectionName) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getINTDetectorNosMethod, new Object[]{intersectionName}, 5047214685422385059L);
	}

	/**
	 * Name plus boxed lamp number. The same boxing rule applies as for getINTDetector.
	 */
	public Lamp getINTLamp(String intersectionName, int lampNo) throws Exception, RemoteException {
		return (Lamp) ref.invoke(this, getINTLampMethod, new Object[]{intersectionName, new Integer(lampNo)}, 7149666308081488075L);
	}

	public Vector getINTLampNos(String intersectionName) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getINTLampNosMethod, new Object[]{intersectionName}, 6548816113455241123L);
	}

	/**
	 * Name plus boxed phase number, returning a Phase cast from the reply.
	 */
	public Phase getINTPhase(String intersectionName, int phaseNo) throws Exception, RemoteException {
		return (Phase) ref.invoke(this, getINTPhaseMethod, new Object[]{intersectionName, new Integer(phaseNo)}, 2186474671068914194L);
	}

	/**
	 * Three arguments in name, phase, detector order. Lets a caller reach a detector through one
	 * phase without fetching the Phase object first.
	 */
	public Detector getINTPhaseLinkedDetector(String intersectionName, int phaseNo, int detectorNo) throws Exception, RemoteException {
		return (Detector) ref.invoke(this, getINTPhaseLinkedDetectorMethod, new Object[]{intersectionName, new Integer(phaseNo), new Integer(detectorNo)}, 3758536244442299420L);
	}

	public Vector getINTPhaseLinkedDetectorNos(String intersectionName, int phaseNo) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getINTPhaseLinkedDetectorNosMethod, new Object[]{intersectionName, new Integer(phaseNo)}, -4341344417932835040L);
	}

	/**
	 * Mirrors getINTPhaseLinkedDetector for lamps: name, phase number, lamp number in that order.
	 */
	public Lamp getINTPhaseLinkedLamp(String intersectionName, int phaseNo, int lampNo) throws Exception, RemoteException {
		return (Lamp) ref.invoke(this, getINTPhaseLinkedLampMethod, new Object[]{intersectionName, new Integer(phaseNo), new Integer(lampNo)}, 8160039769848145015L);
	}

	public Vector getINTPhaseLinkedLampNos(String intersectionName, int phaseNo) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getINTPhaseLinkedLampNosMethod, new Object[]{intersectionName, new Integer(phaseNo)}, -6701493251923429007L);
	}

	public Vector getINTPhaseNos(String intersectionName) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getINTPhaseNosMethod, new Object[]{intersectionName}, 7576226396876872373L);
	}

	public int getINTPhaseTotalLinkedDetectors(String intersectionName, int phaseNo) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getINTPhaseTotalLinkedDetectorsMethod, new Object[]{intersectionName, new Integer(phaseNo)}, 1146237685414966325L);
	}

	public int getINTPhaseTotalLinkedLamps(String intersectionName, int phaseNo) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getINTPhaseTotalLinkedLampsMethod, new Object[]{intersectionName, new Integer(phaseNo)}, 4231882411285372795L);
	}

	/**
	 * Name plus boxed stage number, returning a Stage cast from the reply.
	 */
	public Stage getINTStage(String intersectionName, int stageNo) throws Exception, RemoteException {
		return (Stage) ref.invoke(this, getINTStageMethod, new Object[]{intersectionName, new Integer(stageNo)}, -1714228055043926083L);
	}

	/**
	 * Name, stage number, phase number. Each boxed int fills the slot matching the Integer.TYPE
	 * entries resolved for this Method.
	 */
	public Phase getINTStageLinkedPhase(String intersectionName, int stageNo, int phaseNo) throws Exception, RemoteException {
		return (Phase) ref.invoke(this, getINTStageLinkedPhaseMethod, new Object[]{intersectionName, new Integer(stageNo), new Integer(phaseNo)}, -6979366031161213412L);
	}

	/**
	 * The deepest lookup: four arguments of name, stage, phase and detector, all sent in one round
	 * trip.
	 */
	public Detector getINTStageLinkedPhaseDetector(String intersectionName, int stageNo, int phaseNo, int detectorNo) throws Exception, RemoteException {
		return (Detector) ref.invoke(this, getINTStageLinkedPhaseDetectorMethod, new Object[]{intersectionName, new Integer(stageNo), new Integer(phaseNo), new Integer(detectorNo)}, -8155489336124542614L);
	}

	public Vector getINTStageLinkedPhaseDetectorNos(String intersectionName, int stageNo, int phaseNo) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getINTStageLinkedPhaseDetectorNosMethod, new Object[]{intersectionName, new Integer(stageNo), new Integer(phaseNo)}, 3455833227238482211L);
	}

	/**
	 * Lamp counterpart of getINTStageLinkedPhaseDetector, using the same four-argument order with
	 * a lamp number last.
	 */
	public Lamp getINTStageLinkedPhaseLamp(String intersectionName, int stageNo, int phaseNo, int lampNo) throws Exception, RemoteException {
		return (Lamp) ref.invoke(this, getINTStageLinkedPhaseLampMethod, new Object[]{intersectionName, new Integer(stageNo), new Integer(phaseNo), new Integer(lampNo)}, 2779806262337750202L);
	}

	public Vector getINTStageLinkedPhaseLampNos(String intersectionName, int stageNo, int phaseNo) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getINTStageLinkedPhaseLampNosMethod, new Object[]{intersectionName, new Integer(stageNo), new Integer(phaseNo)}, -4455517443182033099L);
	}

	public Vector getINTStageLinkedPhaseNos(String intersectionName, int stageNo) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getINTStageLinkedPhaseNosMethod, new Object[]{intersectionName, new Integer(stageNo)}, 6292256147626602798L);
	}

	public Vector getINTStageNos(String intersectionName) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getINTStageNosMethod, new Object[]{intersectionName}, -2426506969731864685L);
	}

	/**
	 * Takes cycle and stage numbers, cycle first, and unboxes the Integer reply to int.
	 */
	public int getINTStageSequenceNo(String intersectionName, int cycleNo, int stageNo) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getINTStageSequenceNoMethod, new Object[]{intersectionName, new Integer(cycleNo), new Integer(stageNo)}, 7439052011639443527L);
	}

	public int getINTStageTotalLinkedPhaseDetectors(String intersectionName, int stageNo, int phaseNo) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getINTStageTotalLinkedPhaseDetectorsMethod, new Object[]{intersectionName, new Integer(stageNo), new Integer(phaseNo)}, -1135534145208661535L);
	}

	public int getINTStageTotalLinkedPhaseLamps(String intersectionName, int stageNo, int phaseNo) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getINTStageTotalLinkedPhaseLampsMethod, new Object[]{intersectionName, new Integer(stageNo), new Integer(phaseNo)}, -4582256631778313257L);
	}

	public int getINTStageTotalLinkedPhases(String intersectionName, int stageNo) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getINTStageTotalLinkedPhasesMethod, new Object[]{intersectionName, new Integer(stageNo)}, -3232029112677686314L);
	}

	/**
	 * Three String arguments, intersection, day plan and time plan, sent in the order resolved by
	 * the static lookup.
	 */
	public TimePlan getINTTimePlan(String intersectionName, String dayPlanName, String timePlanName) throws Exception, RemoteException {
		return (TimePlan) ref.invoke(this, getINTTimePlanMethod, new Object[]{intersectionName, dayPlanName, timePlanName}, -7194611051499424339L);
	}

	/**
	 * Lists time plan names for one day plan. A name from it can be passed as the third argument
	 * of getINTTimePlan.
	 */
	public Vector getINTTimePlanNames(String intersectionName, String dayPlanName) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getINTTimePlanNamesMethod, new Object[]{intersectionName, dayPlanName}, 6745044519445138770L);
	}

	public int getINTTotalCycleNos(String intersectionName) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getINTTotalCycleNosMethod, new Object[]{intersectionName}, 6148666547493711634L);
	}

	public int getINTTotalDetectors(String intersectionName) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getINTTotalDetectorsMethod, new Object[]{intersectionName}, 262674495830199524L);
	}

	public int getINTTotalLamps(String intersectionName) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getINTTotalLampsMethod, new Object[]{intersectionName}, -8248650607280690756L);
	}

	public int getINTTotalPhases(String intersectionName) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getINTTotalPhasesMethod, new Object[]{intersectionName}, -961203038854417295L);
	}

	public int getINTTotalStages(String intersectionName) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getINTTotalStagesMethod, new Object[]{intersectionName}, -7511173087182847105L);
	}

	/**
	 * Returns the Intersection cast from the reply. It is an unmarshalled copy unless Intersection
	 * is exported remotely.
	 */
	public Intersection getIntersection(String intersectionName) throws Exception, RemoteException {
		return (Intersection) ref.invoke(this, getIntersectionMethod, new Object[]{intersectionName}, -4471602827348729967L);
	}

	public int getIntersectionCycleTime(String intersectionName) throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getIntersectionCycleTimeMethod, new Object[]{intersectionName}, 4768716910419550598L);
	}

	public Vector getIntersectionNames() throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getIntersectionNamesMethod, null, 7272560117930209089L);
	}

	/**
	 * Returns a raw Vector, not an Intersection, though it takes the same single name argument as
	 * getIntersection.
	 */
	public Vector getIntersectionObj(String intersectionName) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getIntersectionObjMethod, new Object[]{intersectionName}, -9025303966628142414L);
	}

	/**
	 * Declares only RemoteException, so it wraps other checked failures. The reply is cast to a
	 * raw HashSet, and a reply of another Set type would throw ClassCastException.
	 */
	public HashSet getLoggedDatabaseTableNames() throws RemoteException {
		try {
			return (HashSet) ref.invoke(this, getLoggedDatabaseTableNamesMethod, null, 305564840972023475L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Same pattern and cast as getLoggedDatabaseTableNames, under its own hash.
	 */
	public HashSet getLoggedFileTypes() throws RemoteException {
		try {
			return (HashSet) ref.invoke(this, getLoggedFileTypesMethod, null, -4170373188768192829L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * int result unboxed inside the try block, so unboxing failures are rethrown as runtime
	 * exceptions, not wrapped.
	 */
	public int getLoggedFilesClearancePeriod() throws RemoteException {
		try {
			return (Integer) ref.invoke(this, getLoggedFilesClearancePeriodMethod, null, 6966036855121540504L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * No-argument call returning a raw Vector. getUser takes one login name as its argument.
	 */
	public Vector getLoginNames() throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getLoginNamesMethod, null, 2867537240725534871L);
	}

	/**
	 * The int argument is boxed and the reply is cast to String. The stub does no range check on
	 * mode, so any value reaches the server.
	 */
	public String getModeOfOperation(int mode) throws Exception, RemoteException {
		return (String) ref.invoke(this, getModeOfOperationMethod, new Object[]{new Integer(mode)}, 6323693604691235047L);
	}

	/**
	 * RemoteException-only int getter. It follows the same catch chain and unboxing rule as
	 * getDBPort.
	 */
	public int getOffsetErrorCorrectionFactor() throws RemoteException {
		try {
			return (Integer) ref.invoke(this, getOffsetErrorCorrectionFactorMethod, null, 4843803219706159716L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Name plus boxed lamp number, returning a single Phase from the reply.
	 */
	public Phase getPhaseobjectForLamp(String intersectionName, int lampNo) throws Exception, RemoteException {
		return (Phase) ref.invoke(this, getPhaseobjectForLampMethod, new Object[]{intersectionName, new Integer(lampNo)}, -4767725532251784360L);
	}

	/**
	 * Name plus boxed detector number, returning a raw Vector from the server.
	 */
	public Vector getPhaseobjectsForDetector(String intersectionName, int detectorNo) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getPhaseobjectsForDetectorMethod, new Object[]{intersectionName, new Integer(detectorNo)}, 1804917696240353234L);
	}

	/**
	 * Three arguments, name, cycle and stage, and a Double reply unboxed to double. A null reply
	 * throws NullPointerException.
	 */
	public double getStageAllocatedDOS(String intersectionName, int cycleNo, int stageNo) throws Exception, RemoteException {
		return (Double) ref.invoke(this, getStageAllocatedDOSMethod, new Object[]{intersectionName, new Integer(cycleNo), new Integer(stageNo)}, 4870912519261473797L);
	}

	/**
	 * Same arguments and unboxing as getStageAllocatedDOS, but a different hash, so a different
	 * server method runs.
	 */
	public double getStageAvailableDOS(String intersectionName, int cycleNo, int stageNo) throws Exception, RemoteException {
		return (Double) ref.invoke(this, getStageAvailableDOSMethod, new Object[]{intersectionName, new Integer(cycleNo), new Integer(stageNo)}, 1182505686475242912L);
	}

	/**
	 * Name plus boxed phase number, returning a raw Vector from the server.
	 */
	public Vector getStageobjectsForPhase(String intersectionName, int phaseNo) throws Exception, RemoteException {
		return (Vector) ref.invoke(this, getStageobjectsForPhaseMethod, new Object[]{intersectionName, new Integer(phaseNo)}, 965359843827196459L);
	}

	/**
	 * No-argument count getters like this one unbox the Integer reply, so a null reply fails with
	 * NullPointerException.
	 */
	public int getTotalCorridors() throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getTotalCorridorsMethod, null, 217753517555889005L);
	}

	public int getTotalIntersections() throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getTotalIntersectionsMethod, null, -158520926463382999L);
	}

	public int getTotalUsers() throws Exception, RemoteException {
		return (Integer) ref.invoke(this, getTotalUsersMethod, null, 3874553103444127266L);
	}

	/**
	 * Looks up one ATCSUser by login name. The cast is unchecked beyond the type, and a null reply
	 * is returned as null.
	 */
	public ATCSUser getUser(String loginName) throws Exception, RemoteException {
		return (ATCSUser) ref.invoke(this, getUserMethod, new Object[]{loginName}, -7396453113857889132L);
	}

	/**
	 * A void remote call that declares Exception: the reply is ignored and any server exception
	 * reaches the caller unwrapped.
	 */
	public void setCORCriticalIntersection(String corridorName, String intersectionName) throws Exception, RemoteException {
		ref.invoke(this, setCORCriticalIntersectionMethod, new Object[]{corridorName, intersectionName}, 6521010825471204048L);
	}

	/**
	 * Changes state only on the remote object. A later getCurrentUser through a stub with the same
	 * reference sees the change, since the stub stores nothing itself.
	 */
	public void setCurrentUser(String loginName) throws Exception, RemoteException {
		ref.invoke(this, setCurrentUserMethod, new Object[]{loginName}, 7053393239970822609L);
	}

	/**
	 * Declares only RemoteException, so it uses the wrap-and-rethrow catch chain. The byte mode is
	 * boxed as a Byte to match the Byte.TYPE parameter type.
	 */
	public void setINTMode(String intersectionName, byte mode) throws RemoteException {
		try {
			// new Byte boxes the primitive. The runtime unwraps it on the wire using the parameter
			// type resolved for setINTModeMethod.
			ref.invoke(this, setINTModeMethod, new Object[]{intersectionName, new Byte(mode)}, -522974390800932510L);
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Sends an ATCS object and a path String to the server. The ATCS argument is marshalled by
	 * value unless it is a remote object, and any work with the path happens on the server side.
	 */
	public void writetoXML(ATCS atcs, String filePath) throws Exception, RemoteException {
		ref.invoke(this, writetoXMLMethod, new Object[]{atcs, filePath}, -4470441125491606931L);
	}

}
