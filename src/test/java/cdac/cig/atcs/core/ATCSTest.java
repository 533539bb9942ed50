/*
 * Edits an ATCS configuration in memory, saves it as XML and loads a new ATCS from the saved path
 * to check that each edited value comes back. The first test edits the ATCS object that the kernel
 * returns and saves it with the kernel's writetoXML. Another edits a copy of the sample at the
 * path from RemoteKernel.sampleCopy and saves it with saveXml, while the validation test works on
 * "atcs/" and saves nothing. The last test feeds the intersection reader a DOM built in code. The
 * static helpers build time-of-day dates and vectors of number strings, and assertTimePlan is
 * shared with ATCSImplTest.
 */
package cdac.cig.atcs.core;

import static org.junit.Assert.*;

import cdac.cig.atcs.core.corridor.CJunction;
import cdac.cig.atcs.core.corridor.Corridor;
import cdac.cig.atcs.core.corridor.CorridorSpeed;
import cdac.cig.atcs.core.interfaces.ATCSInterface;
import cdac.cig.atcs.core.intersection.Intersection;
import cdac.cig.atcs.core.intersection.cycles.Cycle;
import cdac.cig.atcs.core.intersection.cycles.DOSLimits;
import cdac.cig.atcs.core.intersection.plan.DayPlan;
import cdac.cig.atcs.core.intersection.plan.TimePlan;
import cdac.cig.atcs.server.RemoteKernel;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Editing the configuration and saving it: what is saved reads back.
 */
public class ATCSTest
{
	@Test
	public void configurationEditedThroughTheKernelCopyIsSavedAndReadBack() throws Exception
	{
		// The edits below change only the ATCS object returned by getATCS; they reach the file
		// because that same object is passed back to writetoXML.
		ATCSInterface oKernel=RemoteKernel.kernel();
		ATCS oATCS=oKernel.getATCS();
		// The arguments read back, per the asserts on JUNCTION1, as IP, port, maximum cycle time,
		// minimum cycle time, total stages and intersection type.
		assertTrue(oATCS.addIntersection("JUNCTION3","127.0.0.3",9701,100,50,2,"T-ARM"));
		// Moving JUNCTION1 to port 9702 and deleting JUNCTION2 leave vPorts as 9702 then 9701.
		assertTrue(oATCS.modifyIntersection("JUNCTION1","127.0.0.4",9702,110,55,4,"5-ARM"));
		oATCS.deleteIntersection("JUNCTION2");
		// For ARTERIAL the trailing 2, 110 and 70 read back as default route 2, nMaxICT 110 and
		// nMinICT 70, and the priority route also reads back as 2.
		assertTrue(oATCS.addCorridor("RING",90,time(6,0,0),time(20,0,0),2,100,50));
		assertTrue(oATCS.ModifyCorridor("ARTERIAL",100,time(8,15,0),time(21,0,30),2,110,70));
		// The arguments are user name, login name, password and privilege; modifyUser finds the
		// user by the login name admin, and deleteUser takes the login name guest.
		assertTrue(oATCS.addUser("Operator","op","night shift",(byte)2));
		assertTrue(oATCS.addUser("Guest","guest","guest",(byte)0));
		oATCS.modifyUser("Administrator","admin","new pass",(byte)3);
		oATCS.deleteUser("guest");
		// The seven limits read back, in this order, as nOSCycleDOS, nUSCycleDOS,
		// nDCDOSUpperLimit, nDCDOSLowerLimit, nIIUpperLimit, nIILowerLimit and nOSStageDOSLimit.
		assertTrue(oATCS.addDOSLimit(91,51,81,61,71,41,85));
		// The connection string is derived rather than kept as given: it reads back as the sixth
		// argument followed by :1600:TRAFFIC (the port and the SID), all in double quotes.
		oATCS.modifyDatabaseDetails("dbhost",1600,"TRAFFIC","atcsuser","secret","jdbc:oracle:thin:@dbhost","Driver");
		// 40 reads back as the database tables clearance period and 20 as the log files clearance
		// period.
		oATCS.modifyDatabaseClearTime(40,20);
		oATCS.modifyServerTypeDetails("STANDBY","2");
		oATCS.modifyReportDetails(new String[]{"L1","L2"},new String[]{"one.gif","two.gif"});
		// The two numbers read back as offset error correction factor 4 and full VA mode cycles 5.
		oATCS.modifyATCSProperty("Pune Traffic",4,5);

		// the kernel saves inside its ATCS path only, and says when the file is not written
		String sOutside=Files.createTempDirectory("outside")+File.separator+"ATCS.xml";
		// The temporary directory lies outside the kernel's ATCS path, so the save throws and
		// leaves no file behind.
		assertThrows(Exception.class,()->oKernel.writetoXML(oATCS,sOutside));
		assertFalse(new File(sOutside).exists());
		// A path inside the ATCS path also throws when its directory does not exist, so the config
		// directory below is created before saving.
		assertThrows(Exception.class,()->oKernel.writetoXML(oATCS,RemoteKernel.path()+"missing/ATCS.xml"));
		String sSaved=RemoteKernel.path()+"saved"+File.separator;
		new File(sSaved+"config").mkdirs();
		oKernel.writetoXML(oATCS,sSaved+"config/ATCS.xml");
		// The new ATCS reads config/ATCS.xml beneath sSaved, so sSaved must end in a separator.
		ATCS oRead=new ATCS(sSaved);

		// JUNCTION2 is gone, and the added JUNCTION3 follows JUNCTION1.
		assertEquals(Arrays.asList("JUNCTION1","JUNCTION3"),oRead.getIntersectionNames());
		Intersection oIntersection=oRead.getIntersection("JUNCTION1");
		assertEquals(Arrays.asList("127.0.0.4","9702","110","55","4","5-ARM"),Arrays.asList(oIntersection.sIP,""+oIntersection.nPort,
			""+oIntersection.nMaximumCycleTime,""+oIntersection.nMinimumCycleTime,""+oIntersection.nTotalNoStages,oIntersection.sTypeofIntersection));
		assertEquals("127.0.0.3",oRead.getIntersection("JUNCTION3").sIP);
		assertEquals(Arrays.asList(9702,9701),oRead.vPorts);

		assertEquals(Arrays.asList("ARTERIAL","RING"),oRead.getCorridorNames());
		Corridor oCorridor=oRead.getCorridor("ARTERIAL");
		// Deleting JUNCTION2 also took it out of ARTERIAL's intersections.
		assertEquals(Arrays.asList("JUNCTION1"),oCorridor.getCorridorIntersectionNames());
		// %tT formats only the hour, minute and second, so the date that time() leaves in each
		// Date plays no part. The corridor that is read back has no speeds, whereas the sample's
		// ARTERIAL has two.
		assertEquals(Arrays.asList("100","08:15:00","21:00:30","2","2","110","70","0"),Arrays.asList(""+oCorridor.nCorridorCycleTime,
			String.format("%tT",oCorridor.tStartTime),String.format("%tT",oCorridor.tEndTime),""+oCorridor.nDefaultRoute,
			""+oCorridor.nPriorityRoute,""+oCorridor.nMaxICT,""+oCorridor.nMinICT,""+oCorridor.getTotalSpeeds()));
		assertEquals(90,oRead.getCorridor("RING").nCorridorCycleTime);

		// Guest was deleted by its login name; Administrator keeps the login admin with its new
		// password and privilege 3.
		assertEquals(Arrays.asList("admin","op"),oRead.getLoginNames());
		assertEquals("new pass",oRead.getUser("admin").sPassword);
		assertEquals(3,oRead.getUser("admin").bPrivilege);
		assertEquals("night shift",oRead.getUser("op").sPassword);

		DOSLimits oLimits=oRead.getDOSLimit();
		assertArrayEquals(new int[]{91,51,81,61,71,41,85},new int[]{oLimits.nOSCycleDOS,oLimits.nUSCycleDOS,oLimits.nDCDOSUpperLimit,
			oLimits.nDCDOSLowerLimit,oLimits.nIIUpperLimit,oLimits.nIILowerLimit,oLimits.nOSStageDOSLimit});
		assertEquals(Arrays.asList("dbhost","1600","TRAFFIC","atcsuser","secret","Driver","\"jdbc:oracle:thin:@dbhost:1600:TRAFFIC\""),
			Arrays.asList(oRead.getDBServerName(),""+oRead.getDBPort(),oRead.getDBSID(),oRead.getDBUserName(),oRead.getDBPassword(),
			oRead.getDBDriver(),oRead.getDBConnectionString()));
		assertEquals(40,oRead.getDBTablesClearancePeriod());
		assertEquals(20,oRead.getLogFilesClearancePeriod());
		assertEquals("STANDBY",oRead.sServerType);
		assertEquals("2",oRead.sMode);
		assertArrayEquals(new String[]{"L1","L2"},oRead.slogoId);
		assertArrayEquals(new String[]{"one.gif","two.gif"},oRead.slogoPath);
		assertEquals("Pune Traffic",oRead.getClientName());
		assertEquals(4,oRead.getOffsetErrorCorrectionFactor());
		assertEquals(5,oRead.getFullVAModeNoOfCycles());

		// saving what was read gives the same file again
		oRead.saveXml(sSaved+"again.xml");
		// The whole text is compared, so one read and save must give the same elements,
		// attributes, order and formatting as the kernel's save did.
		assertEquals(Files.readString(Paths.get(sSaved+"config/ATCS.xml")),Files.readString(Paths.get(sSaved+"again.xml")));
	}

	@Test
	public void addIntersectionRefusesABadIPAPortOutside8000To15000AndADuplicateName() throws Exception
	{
		// The sample at "atcs/" holds JUNCTION1 and JUNCTION2; nothing in this test is saved.
		ATCS oATCS=new ATCS("atcs/");
		// A three-part IP and an IP with a part of 256 are both refused.
		assertFalse(oATCS.addIntersection("J4","127.0.1",9000,100,50,2,"T"));
		assertFalse(oATCS.addIntersection("J4","127.0.0.256",9000,100,50,2,"T"));
		// Ports 7999 and 15001 are refused while 8000 and 15000 are accepted, so both bounds are
		// inclusive.
		assertFalse(oATCS.addIntersection("J4","127.0.0.1",7999,100,50,2,"T"));
		assertFalse(oATCS.addIntersection("J4","127.0.0.1",15001,100,50,2,"T"));
		// A name already in use is refused even with a new IP.
		assertFalse(oATCS.addIntersection("JUNCTION1","127.0.0.9",9000,100,50,2,"T"));
		assertTrue(oATCS.addIntersection("J4","127.0.0.4",8000,100,50,2,"T"));
		assertTrue(oATCS.addIntersection("J5","127.0.0.5",15000,100,50,2,"T"));
		// The two sample intersections plus J4 and J5 make 4; the refused calls added nothing.
		assertEquals(4,oATCS.getTotalIntersections());
	}

	@Test
	public void partsOfAnIntersectionAndACorridorAreEditedSavedAndReadBack() throws Exception
	{
		// saveXml below overwrites the copy's config/ATCS.xml, and two fresh ATCS objects then
		// read it back.
		String sPath=RemoteKernel.sampleCopy();
		ATCS oATCS=new ATCS(sPath);
		Intersection oIntersection=oATCS.getIntersection("JUNCTION1");
		assertTrue(oIntersection.addLamp(7,"GREEN"));
		// A lamp number that is already present is refused, whatever the colour.
		assertFalse(oIntersection.addLamp(7,"RED"));
		oIntersection.modifyLamp(6,"WHITE");
		oIntersection.deleteLamp(1);
		assertTrue(oIntersection.addDetector(4,"VIDEO",1f,1f,1,1f,1f,1f));
		// The fifth argument reads back as nNoofTurns 4.
		oIntersection.modifyDetector(3,"RADAR",3f,2f,4,100f,5f,0.5f);
		oIntersection.deleteDetector(2);
		// Linked lamps and detectors are passed as vectors of number strings: phase 4 links lamp 7
		// and detector 4.
		assertTrue(oIntersection.addPhase(4,"VEHICLE",numbers("7"),numbers("4")));
		oIntersection.modifyPhase(1,"PEDESTRIAN",numbers("2","7"),numbers("1"));
		// Deleting detector 2 and phase 2 also unlinks them. Phase 3 keeps only detector 3 and
		// stage 3 keeps only phase 3, where the sample links 2 and 3 to each.
		oIntersection.deletePhase(2);
		assertTrue(oIntersection.addStage(4,numbers("4")));
		oIntersection.modifyStage(2,numbers("1","4"));
		oIntersection.deleteStage(1);
		assertTrue(oIntersection.addCycle(3));
		Cycle oCycle=oIntersection.getCycle(3);
		// The arguments are stage sequence, stage number and allocated green; a second entry at
		// sequence 2 is refused.
		assertTrue(oCycle.addCStage(1,2,30));
		assertTrue(oCycle.addCStage(2,4,20));
		assertFalse(oCycle.addCStage(2,3,10));
		// Sequence 2 now runs stage 3 with 25 seconds, and deleting sequence 1 leaves only
		// sequence 2.
		oCycle.modifyCStage(2,3,25);
		oCycle.deleteCStage(1);
		DayPlan oDayPlan=oIntersection.getDayPlan("WEEKDAY");
		// The last argument is the cycle number that assertTimePlan checks.
		assertTrue(oDayPlan.addTimePlan("NIGHT",3,time(22,0,0),time(23,59,59),3));
		oDayPlan.modifyTimePlan("MORNING",1,time(5,30,0),time(11,0,0),3);
		oDayPlan.deleteTimePlan("EVENING");
		assertTrue(oIntersection.addDayPlan("WEEKEND",2));
		assertTrue(oIntersection.getDayPlan("WEEKEND").addTimePlan("ALLDAY",1,time(0,0,0),time(23,0,0),1));
		// deleting cycle 2 also deletes the time plans that run it, as deleting stage 1 took it
		// out of cycle 1
		assertTrue(oIntersection.getDayPlan("WEEKEND").addTimePlan("LATE",2,time(23,0,0),time(23,59,59),2));
		oIntersection.deleteCycle(2);
		assertTrue(oIntersection.addDayPlan("HOLIDAY",3));
		// HOLIDAY is added and then deleted, which leaves WEEKDAY and WEEKEND.
		oIntersection.deleteDayPlan("HOLIDAY");
		Corridor oCorridor=oATCS.getCorridor("ARTERIAL");
		// The six numbers read back as order, distance from the reference, upstream and downstream
		// offsets, and upstream and downstream stages.
		oCorridor.modifyCJunction("JUNCTION1",3,500,10,30,2,3);
		// A junction already in the corridor is refused.
		assertFalse(oCorridor.addCJunction("JUNCTION1",4,0,0,0,1,1));
		assertTrue(oCorridor.addCJunction("JUNCTION9",5,0,0,0,1,1));
		oCorridor.deleteCJunction("JUNCTION9");
		// The new speed is the third entry and reads back at index 2 as start 12:15:30, upstream
		// 45 and downstream 40.
		assertTrue(oCorridor.addCorridorSpeed(12,15,30,45,40));
		oATCS.deleteIntersection("JUNCTION2");
		oATCS.saveXml(sPath+"config/ATCS.xml");

		Intersection oRead=new ATCS(sPath).getIntersection("JUNCTION1");
		// Lamp 1 was deleted and lamp 7 added.
		assertEquals(Arrays.asList(2,3,4,5,6,7),oRead.getLampNos());
		assertEquals("WHITE",oRead.getLamp(6).sLampColor);
		assertEquals(Arrays.asList(1,3,4),oRead.getDetectorNos());
		assertEquals("RADAR",oRead.getDetector(3).sDetectorType);
		assertEquals(4,oRead.getDetector(3).nNoofTurns);
		assertEquals(Arrays.asList(1,3,4),oRead.getPhaseNos());
		assertEquals("PEDESTRIAN",oRead.getPhase(1).sPhaseType);
		assertEquals(Arrays.asList(2,7),oRead.getPhase(1).getLinkedLampNos());
		assertEquals(Arrays.asList(3),oRead.getPhase(3).getLinkedDetectorNos());
		assertEquals(Arrays.asList(4),oRead.getPhase(4).getLinkedDetectorNos());
		assertEquals(Arrays.asList(2,3,4),oRead.getStageNos());
		assertEquals(Arrays.asList(1,4),oRead.getStage(2).getLinkedPhaseNos());
		assertEquals(Arrays.asList(3),oRead.getStage(3).getLinkedPhaseNos());
		assertEquals(Arrays.asList(1,3),oRead.getCycleNos());
		assertEquals(Arrays.asList(2,3),oRead.getCycle(1).getCycleStageSequenceNos());
		assertEquals(Arrays.asList(2),oRead.getCycle(3).getCycleStageSequenceNos());
		assertEquals(3,oRead.getCycle(3).getCStage(2).nStageNo);
		assertEquals(25,oRead.getCycle(3).getCStage(2).nAllocatedGreenTime);
		assertEquals(Arrays.asList("WEEKDAY","WEEKEND"),oRead.getDayPlanNames());
		DayPlan oReadPlan=oRead.getDayPlan("WEEKDAY");
		assertEquals(Arrays.asList("MORNING","NIGHT"),oReadPlan.getTimePlanNames());
		assertTimePlan(oReadPlan.getTimePlan("MORNING"),"05:30:00","11:00:00",3);
		assertTimePlan(oReadPlan.getTimePlan("NIGHT"),"22:00:00","23:59:59",3);
		assertEquals(Arrays.asList("ALLDAY"),oRead.getDayPlan("WEEKEND").getTimePlanNames());

		Corridor oReadCorridor=new ATCS(sPath).getCorridor("ARTERIAL");
		assertEquals(Arrays.asList("JUNCTION1"),oReadCorridor.getCorridorIntersectionNames());
		CJunction oCJunction=oReadCorridor.getCJunction("JUNCTION1");
		assertArrayEquals(new int[]{3,500,10,30,2,3},new int[]{oCJunction.nOrderOfIntersection,oCJunction.nDstFRomRefInOrder,
			oCJunction.nUpStreamOffset,oCJunction.nDownStreamOffset,oCJunction.nUpStreamStage,oCJunction.nDownStreamStage});
		assertEquals(3,oReadCorridor.getTotalSpeeds());
		CorridorSpeed oSpeed=(CorridorSpeed)oReadCorridor.getCorridorSpeedDetails().get(2);
		assertEquals("12:15:30 45 40",oSpeed.sCorridorStartingTime+" "+oSpeed.nUpstreamSpeed+" "+oSpeed.nDownstreamSpeed);
	}

	@Test
	public void attributesAreReadByTheTextOfTheirNames() throws Exception
	{
		// a document built in code holds the names as given, not the parser's shared strings
		Document oDoc=DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element oInfo=oDoc.createElement("INTERSECTIONINFO");
		Element oIntersectionNode=(Element)oInfo.appendChild(oDoc.createElement("INTERSECTION"));
		// A new String equals the attribute name but is a different object, so the reader must
		// compare names by their content for the lookups to succeed.
		oIntersectionNode.setAttribute(new String("INTERSECTIONNAME"),"JUNCTION9");
		Element oCycleNode=(Element)oIntersectionNode.appendChild(oDoc.createElement("CYCLEINFO")).appendChild(oDoc.createElement("CYCLE"));
		oCycleNode.setAttribute(new String("CYCLENO"),"4");
		Intersection oIntersection=new Intersection();
		oIntersection.readIntersectionAttributes(oInfo.getChildNodes(),0);
		assertEquals("JUNCTION9",oIntersection.sIntersectionName);
		// The cycle number comes back as the int 4, parsed from the text "4".
		assertEquals(Arrays.asList(4),oIntersection.getCycleNos());
	}

	/**
	 * Keeps today's date and the current milliseconds and sets only hour, minute and second,
	 * through the deprecated Date setters, in the default time zone.
	 */
	static Date time(int nHour, int nMinute, int nSecond)
	{
		Date tTime=new Date();
		tTime.setHours(nHour);
		tTime.setMinutes(nMinute);
		tTime.setSeconds(nSecond);
		return tTime;
	}

	/**
	 * Linked numbers are handed to the edit methods as strings in a Vector.
	 */
	static Vector numbers(String... sNumbers)
	{
		return new Vector(Arrays.asList(sNumbers));
	}

	/**
	 * %tT gives a 24-hour HH:MM:SS, so time plans are compared by time of day only.
	 */
	public static void assertTimePlan(TimePlan oTimePlan, String sStart, String sEnd, int nCycleNo)
	{
		assertEquals(sStart,String.format("%tT",oTimePlan.tStartTime));
		assertEquals(sEnd,String.format("%tT",oTimePlan.tEndTime));
		assertEquals(nCycleNo,oTimePlan.nCycleNo);
	}
}
