package cdac.cig.atcs.core.corridor;

import static org.junit.Assert.*;

import cdac.cig.atcs.core.ATCS;
import cdac.cig.atcs.core.intersection.Intersection;
import cdac.cig.atcs.core.intersection.cycles.Cycle;

import java.util.Arrays;

import org.junit.Test;

/**
 * Coordination of the sample corridor ARTERIAL over JUNCTION1 (order 1) and JUNCTION2 (order 2).
 */
public class CorridorTest
{
	@Test
	public void priorityRouteChangesOnlyAfterMoreThanFiveQualifyingResults() throws Exception
	{
		ATCS oATCS=new ATCS("atcs/");
		Corridor oCorridor=oATCS.getCorridor("ARTERIAL");
		assertEquals(Arrays.asList(1,1),oCorridor.UpstreamPriorityStages());
		assertEquals(Arrays.asList(2,3),oCorridor.DownstreamPriorityStages());
		Intersection oFirst=oATCS.getIntersection("JUNCTION1");
		oATCS.getIntersection("JUNCTION2").dUtilCycleDOS=80.0;
		oFirst.dUtilCycleDOS=60.0;
		assertEquals(70.0,oCorridor.getCorridorDOS(),1e-9);

		// both junctions run cycle 1; the downstream stages (2 of JUNCTION1, 3 of JUNCTION2) get
		// 20 % more in all than the upstream stages 1, and the routes are compared once per call
		for(String sName:new String[]{"JUNCTION1","JUNCTION2"})
		{
			Intersection oIntersection=oATCS.getIntersection(sName);
			oIntersection.nCurrentCycleNo=1;
			Cycle oCycle=oIntersection.getCycle(1);
			oCycle.getCStage(1).setCorridorCycleStageTime(50);
			oCycle.getCStage(sName.equals("JUNCTION1")?2:3).setCorridorCycleStageTime(60);
		}
		assertEquals(1,oCorridor.nPriorityRoute);
		for(int i=0;i<5;i++)
			oCorridor.IdentifyPriorityRoute();
		assertEquals(1,oCorridor.nPriorityRoute);
		assertEquals(5,oCorridor.nDownRouteCount);
		oCorridor.IdentifyPriorityRoute();
		assertEquals(2,oCorridor.nPriorityRoute);
		assertEquals(0,oCorridor.nDownRouteCount);
		assertEquals(120,oCorridor.nPriorityRouteTime);
	}
}
