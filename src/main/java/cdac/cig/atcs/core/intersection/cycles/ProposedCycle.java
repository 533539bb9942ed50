package cdac.cig.atcs.core.intersection.cycles;

import java.io.Serializable;

/**
 Provides configurations of cycle per day 
 Provides cycle details like cycle length and cycle plan
*/
public class ProposedCycle implements Serializable{
	public byte bModeOfOperation;
	public byte bCycleTime;
	public byte bNoOfStages;
	/**
	 * Both arrays are fixed at 32 entries. A byte holds -128 to 127, so larger values do not fit.
	 */
	public byte bStageTimings[] = new byte[32];
	public byte bPriorityStages[] = new byte[32];
	public String sIntersectionName;
	public byte bStatus;
	
	/**
	 	 Default constructor 
	 	 
	 	 @exception Exception On failure of creating instance of ProposedCycle
	*/
	public ProposedCycle() throws Exception
	{
		
	}
}
