/*
 * Queries the kernel from RemoteKernel.kernel through ATCSInterface and checks it against the
 * values of the sample installation. Most lookups start at an intersection name and go down by
 * number, through a phase or stage to the phase, lamp or detector that it links. Reverse lookups
 * go from a lamp, detector or phase back to what links it. Other tests cover corridors, users,
 * server and database settings, mode names, registered log and table names, and a module log file.
 * Several calls change the kernel's state: the critical intersection, the current user and the
 * registered names.
 */
package cdac.cig.atcs.core.interfaces;

import static cdac.cig.atcs.core.ATCSTest.assertTimePlan;
import static org.junit.Assert.*;

import cdac.cig.atcs.core.intersection.Intersection;
import cdac.cig.atcs.core.intersection.phases.Phase;
import cdac.cig.atcs.core.intersection.stages.Stage;
import cdac.cig.atcs.core.log.Log;
import cdac.cig.atcs.server.RemoteKernel;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

/**
 * The remote jobs, through the kernel that ATCSServer binds, on the sample installation.
 */
public class ATCSImplTest
{
	@Test
	public void dayPlansListEveryTimePlanWithItsTimesAndCycle() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		assertEquals(Arrays.asList("WEEKDAY"),oKernel.getINTDayPlanNames("JUNCTION1"));
		assertEquals(1,oKernel.getINTDayPlan("JUNCTION1","WEEKDAY").nDayPlanNo);
		// Time plans come in file order, MORNING before EVENING.
		assertEquals(Arrays.asList("MORNING","EVENING"),oKernel.getINTTimePlanNames("JUNCTION1","WEEKDAY"));
		assertTimePlan(oKernel.getINTTimePlan("JUNCTION1","WEEKDAY","MORNING"),"06:00:00","11:59:59",1);
		assertTimePlan(oKernel.getINTTimePlan("JUNCTION1","WEEKDAY","EVENING"),"16:30:00","21:00:00",2);
	}

	@Test
	public void intersectionInventoryListsLampsAndDetectors() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		assertEquals(2,oKernel.getTotalIntersections());
		assertEquals(Arrays.asList("JUNCTION1","JUNCTION2"),oKernel.getIntersectionNames());
		assertEquals("127.0.0.2",oKernel.getIntersection("JUNCTION2").sIP);
		assertEquals(6,oKernel.getINTTotalLamps("JUNCTION1"));
		// JUNCTION1 has lamps 1 to 6, and lamp 5 is AMBER.
		assertEquals(Arrays.asList(1,2,3,4,5,6),oKernel.getINTLampNos("JUNCTION1"));
		assertEquals("AMBER",oKernel.getINTLamp("JUNCTION1",5).sLampColor);
		assertEquals(3,oKernel.getINTTotalDetectors("JUNCTION1"));
		assertEquals(Arrays.asList(1,2,3),oKernel.getINTDetectorNos("JUNCTION1"));
		// With a delta of 0, the inductance must be exactly 120.5.
		assertEquals(120.5f,oKernel.getINTDetector("JUNCTION1",2).fInductance,0);
	}

	@Test
	public void phasesGiveTheirLinkedLampsAndDetectors() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		assertEquals(3,oKernel.getINTTotalPhases("JUNCTION1"));
		assertEquals(Arrays.asList(1,2,3),oKernel.getINTPhaseNos("JUNCTION1"));
		assertEquals("PEDESTRIAN",oKernel.getINTPhase("JUNCTION1",3).sPhaseType);
		assertEquals(2,oKernel.getINTPhaseTotalLinkedLamps("JUNCTION1",3));
		// Phase 3 links lamps 5 and 6 and detectors 2 and 3; the last argument of the linked
		// lookups is a lamp or detector number, not a position.
		assertEquals(Arrays.asList(5,6),oKernel.getINTPhaseLinkedLampNos("JUNCTION1",3));
		assertEquals("GREEN",oKernel.getINTPhaseLinkedLamp("JUNCTION1",3,6).sLampColor);
		assertEquals(2,oKernel.getINTPhaseTotalLinkedDetectors("JUNCTION1",3));
		assertEquals(Arrays.asList(2,3),oKernel.getINTPhaseLinkedDetectorNos("JUNCTION1",3));
		assertEquals(3,oKernel.getINTPhaseLinkedDetector("JUNCTION1",3,3).nDetectorId);
	}

	@Test
	public void stagesGiveTheirPhasesWithTheirLampsAndDetectors() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		assertEquals(3,oKernel.getINTTotalStages("JUNCTION1"));
		assertEquals(Arrays.asList(1,2,3),oKernel.getINTStageNos("JUNCTION1"));
		assertEquals(3,oKernel.getINTStage("JUNCTION1",3).nStageNo);
		// Stage 3 links phases 2 and 3; the lookups below take the stage, then the phase, then the
		// lamp or detector number.
		assertEquals(2,oKernel.getINTStageTotalLinkedPhases("JUNCTION1",3));
		assertEquals(Arrays.asList(2,3),oKernel.getINTStageLinkedPhaseNos("JUNCTION1",3));
		assertEquals(3,oKernel.getINTStageLinkedPhase("JUNCTION1",3,3).nPhaseNo);
		assertEquals(2,oKernel.getINTStageTotalLinkedPhaseLamps("JUNCTION1",3,3));
		// Phase 2, reached through stage 3, links lamps 3 and 4.
		assertEquals(Arrays.asList(3,4),oKernel.getINTStageLinkedPhaseLampNos("JUNCTION1",3,2));
		assertEquals(5,oKernel.getINTStageLinkedPhaseLamp("JUNCTION1",3,3,5).nLampNo);
		assertEquals(2,oKernel.getINTStageTotalLinkedPhaseDetectors("JUNCTION1",3,3));
		assertEquals(Arrays.asList(2,3),oKernel.getINTStageLinkedPhaseDetectorNos("JUNCTION1",3,3));
		assertEquals(2,oKernel.getINTStageLinkedPhaseDetector("JUNCTION1",3,2,2).nDetectorId);
	}

	@Test
	public void linkedLookupsTakeNumbersAndGiveNullForAnUnlinkedOne() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		// phase 1 links lamps 1 and 2 and detector 1; stage 1 links phase 1; phase 2 lamps 3 and 4
		assertEquals(2,oKernel.getINTPhaseLinkedLamp("JUNCTION1",1,2).nLampNo);
		// Lamp 3 belongs to phase 2, so phase 1 gives null for it.
		assertNull(oKernel.getINTPhaseLinkedLamp("JUNCTION1",1,3));
		// Phase 1 links detector 1 only.
		assertNull(oKernel.getINTPhaseLinkedDetector("JUNCTION1",1,2));
		// Stage 1 links phase 1 only.
		assertNull(oKernel.getINTStageLinkedPhase("JUNCTION1",1,2));
		// Phase 2 within stage 3 links lamps 3 and 4, not lamp 1.
		assertNull(oKernel.getINTStageLinkedPhaseLamp("JUNCTION1",3,2,1));
		// Phase 3 links detectors 2 and 3, not detector 1.
		assertNull(oKernel.getINTStageLinkedPhaseDetector("JUNCTION1",3,3,1));
	}

	@Test
	public void cyclesGiveTheirStagesInSequence() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		assertEquals(2,oKernel.getINTTotalCycleNos("JUNCTION1"));
		assertEquals(Arrays.asList(1,2),oKernel.getINTCycleNos("JUNCTION1"));
		// Cycle 2 names stage 3 as its downstream stage.
		assertEquals(3,oKernel.getINTCycle("JUNCTION1",2).nDownstreamStage);
		assertEquals(Arrays.asList(1,2,3),oKernel.getINTCycleStageSequenceNos("JUNCTION1",2));
		// Stage 3 sits at sequence 2 of cycle 2; getINTCycleCStage below makes the reverse lookup.
		assertEquals(2,oKernel.getINTStageSequenceNo("JUNCTION1",2,3));
		assertEquals(3,oKernel.getINTCycleCStage("JUNCTION1",2,2).nStageNo);
		assertEquals(30,oKernel.getINTCycleCStage("JUNCTION1",2,2).nAllocatedGreenTime);
		// Both DOS figures of sequence 2 come back as exactly 0.0.
		assertEquals(0.0,oKernel.getStageAllocatedDOS("JUNCTION1",2,2),0);
		assertEquals(0.0,oKernel.getStageAvailableDOS("JUNCTION1",2,2),0);
	}

	@Test
	public void reverseLookupsFindTheStagesAndPhasesThatLinkAPart() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		// Stages 2 and 3 both link phase 2 and come back in that order.
		Vector vStages=oKernel.getStageobjectsForPhase("JUNCTION1",2);
		assertEquals(Arrays.asList(2,3),Arrays.asList(((Stage)vStages.get(0)).nStageNo,((Stage)vStages.get(1)).nStageNo));
		assertEquals(3,oKernel.getPhaseobjectForLamp("JUNCTION1",5).nPhaseNo);
		// No phase links lamp 9, so the answer is null.
		assertNull(oKernel.getPhaseobjectForLamp("JUNCTION1",9));
		// Detector 2 is linked by phases 2 and 3.
		Vector vPhases=oKernel.getPhaseobjectsForDetector("JUNCTION1",2);
		assertEquals(Arrays.asList(2,3),Arrays.asList(((Phase)vPhases.get(0)).nPhaseNo,((Phase)vPhases.get(1)).nPhaseNo));
	}

	@Test
	public void corridorsListTheirIntersectionsInJunctionOrder() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		assertEquals(1,oKernel.getTotalCorridors());
		assertEquals(Arrays.asList("ARTERIAL"),oKernel.getCorridorNames());
		assertEquals(2,oKernel.getCorridor("ARTERIAL").getTotalSpeeds());
		assertEquals(2,oKernel.getCORTotalIntersections("ARTERIAL"));
		// the file lists JUNCTION2 (order 2) before JUNCTION1 (order 1)
		assertEquals(Arrays.asList("JUNCTION1","JUNCTION2"),oKernel.getCORIntersectionNames("ARTERIAL"));
		assertEquals(3,oKernel.getCORIntersection("ARTERIAL","JUNCTION2").nDownStreamStage);
		assertEquals(120,oKernel.getCorridorCycleTime("ARTERIAL"));
		// The Intersection objects follow the same junction order, so JUNCTION2 is second.
		Vector vIntersections=oKernel.getIntersectionObj("ARTERIAL");
		assertEquals("JUNCTION2",((Intersection)vIntersections.get(1)).sIntersectionName);
		// getCorridorObj finds the corridor from the name of one of its intersections.
		assertEquals("ARTERIAL",oKernel.getCorridorObj("JUNCTION2").sCorridorName);
		// A later getCorridor on the kernel sees the new setting.
		oKernel.setCORCriticalIntersection("ARTERIAL","JUNCTION2");
		assertEquals("JUNCTION2",oKernel.getCorridor("ARTERIAL").sCriticalIntersectionName);
	}

	@Test
	public void usersComeWithThePasswordDecodedFromTheFile() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		assertEquals(1,oKernel.getTotalUsers());
		assertEquals(Arrays.asList("admin"),oKernel.getLoginNames());
		// The password comes back as plain text, although the file does not contain it in that
		// form.
		assertEquals("atcs123",oKernel.getUser("admin").sPassword);
		assertFalse(Files.readString(Paths.get(RemoteKernel.path()+"config/ATCS.xml")).contains("atcs123"));
		// setCurrentUser takes the login name, and getCurrentUser gives the user name.
		oKernel.setCurrentUser("admin");
		assertEquals("Administrator",oKernel.getCurrentUser().sUsername);
	}

	@Test
	public void serverSettingsAreServed() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		assertEquals("City Traffic Control",oKernel.getClientName());
		assertEquals(3,oKernel.getFullVAModeNoOfCycles());
		assertEquals(2,oKernel.getOffsetErrorCorrectionFactor());
		assertEquals(Arrays.asList("localhost","1521","ATCS","atcs","atcs","jdbc:oracle:thin:@localhost","oracle.jdbc.driver.OracleDriver"),
			Arrays.asList(oKernel.getDBServerName(),""+oKernel.getDBPort(),oKernel.getDBSID(),oKernel.getDBUserName(),
			oKernel.getDBPassword(),oKernel.getDBDatabaseType(),oKernel.getDBDriver()));
		// The string is built from the prefix, port 1521 and SID ATCS, in double quotes.
		assertEquals("\"jdbc:oracle:thin:@localhost:1521:ATCS\"",oKernel.getDBConnectionString());
		assertEquals(30,oKernel.getDBTablesClearancePeriod());
		// The kernel names this getLoggedFilesClearancePeriod, where ATCS has
		// getLogFilesClearancePeriod.
		assertEquals(15,oKernel.getLoggedFilesClearancePeriod());
		assertEquals(50,oKernel.getDOSLimit().nUSCycleDOS);
		assertEquals(RemoteKernel.path(),oKernel.getATCSPath());
		// Modes are numbered 1 to 11: mode 1 is FixedTime and mode 11 is ATCS.
		assertEquals("FixedTime",oKernel.getModeOfOperation(1));
		assertEquals("ATCS",oKernel.getModeOfOperation(11));
	}

	@Test
	public void modeOfOperationOutside1To11IsEmpty() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		// Numbers outside 1 to 11 give an empty string rather than an exception.
		assertEquals("",oKernel.getModeOfOperation(0));
		assertEquals("",oKernel.getModeOfOperation(12));
	}

	@Test
	public void registeredLogFileTypesAndTableNamesAreListed() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		oKernel.RegisterLogFileTypes("DETECTORS");
		oKernel.RegisterDatabaseTableNames("VOLUMES");
		// contains is used because the lists may hold other registered names too.
		assertTrue(oKernel.getLoggedFileTypes().contains("DETECTORS"));
		assertTrue(oKernel.getLoggedDatabaseTableNames().contains("VOLUMES"));
	}

	@Test
	public void moduleLogAppendsTimeStampedLinesUnderTheATCSPath() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		// Getting a module log registers its name as a log file type.
		Log oLog=new ATCSLogImpl(oKernel).getLog("CONTROL");
		assertTrue(oKernel.getLoggedFileTypes().contains("CONTROL"));
		oLog.println("first line");
		oLog.println("second line");
		// The log file is logs/A, then today's date as yyyyMMdd, then _CONTROL.log, beneath the
		// ATCS path.
		String sFile=RemoteKernel.path()+"logs/A"+new SimpleDateFormat("yyyyMMdd").format(new Date())+"_CONTROL.log";
		String sLog=Files.readString(Paths.get(sFile));
		// Each println writes a space, a newline and a space, the time as hours:minutes:seconds, "
		// -> " and the text, with nothing after the last text; (?s) lets the pattern span the
		// newlines.
		assertTrue(sLog,sLog.matches("(?s) \n \\d+:\\d+:\\d+ -> first line \n \\d+:\\d+:\\d+ -> second line"));
	}
}
