/*
 * Loads JUNCTION1 of the sample with the ATCS DOS limits set, feeds it stage reports the way
 * DataAcceptThread applies an 'S' datagram, and checks the stage DOS figures, the cycle totals at
 * the end of a cycle, saturation, controller status and back-off. report() sets the used and
 * available green and calls getStageDOS as the datagram handler does. Unlike the handler, it also
 * copies the allocated green into the previous allocated green.
 */
package cdac.cig.atcs.core.intersection;

import static org.junit.Assert.*;

import cdac.cig.atcs.core.ATCS;
import cdac.cig.atcs.core.corridor.CStage;
import cdac.cig.atcs.core.intersection.cycles.Cycle;

import java.util.Date;

import org.junit.Test;

/**
 * The figures and status that the control loop reads from an intersection of the sample.
 */
public class IntersectionTest
{
	private Intersection sampleIntersection() throws Exception
	{
		ATCS oATCS=new ATCS("atcs/");
		Intersection oIntersection=oATCS.getIntersection("JUNCTION1");
		// The limits are set here as ATCSServer sets them for each intersection; the back-off test
		// relies on the stage limit of 90 that comes from them.
		oIntersection.SetATCSDosLimits(oATCS.oDOSLimits);
		return oIntersection;
	}

	private static CStage report(Cycle oCycle, int nStageSequence, int nUtilizedGreen, int nAvailableGreen) throws Exception
	{
		CStage oCStage=oCycle.getCStage(nStageSequence);
		oCStage.nUtilizedGreenTime=nUtilizedGreen;
		oCStage.nAvailableGreenTime=nAvailableGreen;
		// Copying the allocated green keeps the previous and current allocations equal unless a
		// test changes one of them afterwards.
		oCStage.nPreviousAllocatedGreenTime=oCStage.nAllocatedGreenTime;
		oCStage.getStageDOS();
		return oCStage;
	}

	@Test
	public void cycleEndsAtTheStageSequenceAfterThePriorityStageWithItsFigures() throws Exception
	{
		Intersection oIntersection=sampleIntersection();
		Cycle oCycle=oIntersection.getCycle(1);
		// greens 30, 25 and 20 allocated to stages 1, 2 and 3; stage 1 used more than its green
		CStage oFirst=report(oCycle,1,33,30);
		CStage oSecond=report(oCycle,2,20,25);
		report(oCycle,3,10,20);
		// Only stage 2 now has a previous allocation (20) that differs from its allocated green
		// (25), and only stage 2 is reported as switched below.
		oSecond.nPreviousAllocatedGreenTime=20;
		assertEquals(90.0,oFirst.dStageDOS,1e-9);
		assertEquals(90.0,oFirst.getAllocatedDOS(),1e-9);
		// For stage 2, 20 seconds used of 25 allocated gives 80.
		assertEquals(80.0,oSecond.getAllocatedDOS(),1e-9);
		assertEquals(30.0,oFirst.getBoostedStageTime(),1e-9);
		// The boosted times 30, 22 and 11 equal the capped used greens 27, 20 and 10 times 1.1,
		// with 29.7 rounded to 30.
		assertEquals(22.0,oSecond.getBoostedStageTime(),1e-9);

		oIntersection.nCurrentCycleNo=1;
		// The priority stage 1 is at sequence 1, so the sequence after it is 2.
		oIntersection.nStageSequenceAfterPStage=oCycle.getStageSequenceAfterPStage(oCycle.getStageSequenceNo(1));
		assertEquals(2,oIntersection.nStageSequenceAfterPStage);
		oIntersection.nCurrentStageSequence=3;
		// Sequence 3 does not end the cycle, yet the allocated greens 30 + 25 + 20 = 75 are
		// already summed.
		assertFalse(oIntersection.isEndOfCycle());
		assertEquals(75,oIntersection.nSumOfAllocatedGreen);
		oIntersection.nCurrentStageSequence=2;
		assertTrue(oIntersection.isEndOfCycle());
		assertEquals(1,oIntersection.nCycleSequence);
		// The cycle DOS is the mean of the stage DOS figures 90, 80 and 50 (10 seconds of 20).
		assertEquals((90.0+80.0+50.0)/3,oIntersection.dCycleDOS,1e-9);
		// The intersection cycle time adds the used greens, with stage 1 capped at 27.
		assertEquals(27+20+10,oIntersection.nIntersectionCycleTime);
		assertEquals(30+22+11,oIntersection.nBoostedCycleTime);
		// The utilized cycle DOS is the boosted cycle time over the allocated sum: 63 × 100 / 75 =
		// 84.
		assertEquals(63*100/75.0,oIntersection.dUtilCycleDOS,1e-9);
		// A cycle DOS of about 73.3 is not above 99, so the intersection is not saturated.
		assertFalse(oIntersection.fgSaturated);
		assertFalse(oFirst.bStageSwitched);
		assertTrue(oSecond.bStageSwitched);
		assertEquals(29+20+10,oIntersection.ComputeICT());
		assertEquals(63,oIntersection.ComputeBCT());
	}

	@Test
	public void stageSequenceAfterTheLastPriorityStageWrapsToTheFirst() throws Exception
	{
		Cycle oCycle=sampleIntersection().getCycle(1);
		// A priority stage at the last sequence, 3, wraps to sequence 1; a sequence not in the
		// cycle gives -1.
		assertEquals(1,oCycle.getStageSequenceAfterPStage(3));
		assertEquals(-1,oCycle.getStageSequenceAfterPStage(7));
	}

	@Test
	public void stageDOSFiguresWithoutGreenAreZero() throws Exception
	{
		CStage oCStage=sampleIntersection().getCycle(1).getCStage(2);
		oCStage.nUtilizedGreenTime=10;
		oCStage.nAvailableGreenTime=20;
		// 10 seconds used of 20 available gives 50.
		assertEquals(50.0,oCStage.getStageDOS(),1e-9);
		oCStage.nAvailableGreenTime=0;
		// With no available green the DOS is 0 instead of a division by zero, and the earlier 50
		// moves to dPreviousStageDOS.
		assertEquals(0.0,oCStage.getStageDOS(),0);
		assertEquals(50.0,oCStage.dPreviousStageDOS,1e-9);
		oCStage.nAllocatedGreenTime=0;
		// A zero allocated green likewise gives an allocated DOS of 0.
		assertEquals(0.0,oCStage.getAllocatedDOS(),0);
	}

	@Test
	public void intersectionIsSaturatedOnlyAbove99() throws Exception
	{
		Intersection oIntersection=new Intersection();
		oIntersection.dCycleDOS=98.0;
		// 98 is not saturated and 99.5 is.
		oIntersection.isIntersectionSaturated();
		assertFalse(oIntersection.fgSaturated);
		oIntersection.dCycleDOS=99.5;
		oIntersection.isIntersectionSaturated();
		assertTrue(oIntersection.fgSaturated);
	}

	@Test
	public void statusFollowsThePacketTimeAndTheControllersAnswer() throws Exception
	{
		Intersection oIntersection=sampleIntersection();
		oIntersection.tSystemTime=new Date();
		// A packet just received gives status 1.
		assertEquals(1,oIntersection.getStatus());

		// no packet for ten minutes: the controller on 127.0.0.1 answers the ping
		oIntersection.tSystemTime=new Date(System.currentTimeMillis()-600000);
		assertEquals(2,oIntersection.getStatus());
		assertTrue(oIntersection.fgDown);
		assertEquals("CONTROLLER DOWN",oIntersection.Status);
		assertSame(oIntersection.tSystemTime,oIntersection.DownTime);
		oIntersection.fgUpdated=true;
		// With fgUpdated set, the same stale controller gives status 3.
		assertEquals(3,oIntersection.getStatus());

		oIntersection.tSystemTime=new Date();
		// A fresh packet gives status 1 again and records that Date as UpTime.
		assertEquals(1,oIntersection.getStatus());
		assertTrue(oIntersection.fgUp);
		assertSame(oIntersection.tSystemTime,oIntersection.UpTime);

		oIntersection.nPreviousCycleNo=1;
		oIntersection.nCurrentCycleNo=2;
		// The previous cycle 1 differs from the current cycle 2, and bStatus becomes 4.
		oIntersection.IsIntersectionIsolated();
		assertEquals(4,oIntersection.bStatus);
	}

	@Test
	public void staleStatusWithoutAnIPIsANetworkError() throws Exception
	{
		Intersection oIntersection=sampleIntersection();
		// A blank IP with a stale packet gives status 0 and NETWORK ERROR.
		oIntersection.sIP=" ";
		oIntersection.tSystemTime=new Date(System.currentTimeMillis()-600000);
		assertEquals(0,oIntersection.getStatus());
		assertEquals("NETWORK ERROR",oIntersection.Status);
	}

	@Test
	public void stageAtTheOSLimitInTwoCyclesRunningBacksTheIntersectionOff() throws Exception
	{
		Intersection oIntersection=sampleIntersection();
		oIntersection.nCurrentCycleNo=1;
		// limit 90: 27 of 30 seconds of available green, capped from 33 used
		CStage oCStage=report(oIntersection.getCycle(1),1,33,30);
		// One stage report at the limit leaves bStatus at 0.
		oIntersection.IsIntersectionBackedOff();
		assertEquals(0,oIntersection.bStatus);
		// Calling getStageDOS again records a second cycle at 90, so the next check backs the
		// intersection off with bStatus 4 and a queue flagged.
		oCStage.getStageDOS();
		oIntersection.IsIntersectionBackedOff();
		assertEquals(4,oIntersection.bStatus);
		assertTrue(oIntersection.fgQinAnyArm);
	}
}
