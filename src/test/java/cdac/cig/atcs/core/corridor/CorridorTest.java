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

		// JUNCTION1 runs cycle 1, where the downstream stage 2 gets 20 % more than the upstream
		// stage 1; JUNCTION2 has no current cycle and adds nothing
		oFirst.nCurrentCycleNo=1;
		Cycle oCycle=oFirst.getCycle(1);
		oCycle.getCStage(1).setCorridorCycleStageTime(50);
		oCycle.getCStage(2).setCorridorCycleStageTime(60);
		assertEquals(1,oCorridor.nPriorityRoute);
		for(int i=0;i<5;i++)
			oCorridor.IdentifyPriorityRoute();
		assertEquals(1,oCorridor.nPriorityRoute);
		assertEquals(5,oCorridor.nDownRouteCount);
		oCorridor.IdentifyPriorityRoute();
		assertEquals(2,oCorridor.nPriorityRoute);
		assertEquals(0,oCorridor.nDownRouteCount);
	}
}
