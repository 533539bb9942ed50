package cdac.cig.atcs.core.interfaces;

import static cdac.cig.atcs.core.ATCSTest.assertTimePlan;
import static org.junit.Assert.*;

import cdac.cig.atcs.server.RemoteKernel;

import java.util.Arrays;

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
		assertEquals(Arrays.asList("MORNING","EVENING"),oKernel.getINTTimePlanNames("JUNCTION1","WEEKDAY"));
		assertTimePlan(oKernel.getINTTimePlan("JUNCTION1","WEEKDAY","MORNING"),"06:00:00","11:59:59",1);
		assertTimePlan(oKernel.getINTTimePlan("JUNCTION1","WEEKDAY","EVENING"),"16:30:00","21:00:00",2);
	}
}
