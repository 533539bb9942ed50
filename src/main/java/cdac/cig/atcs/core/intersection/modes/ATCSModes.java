/*
 * Integer codes 1 to 11 naming the intersection's operating modes: fixed time, junction off, four
 * hurry calls, manual, flashing, two full VA modes and ATCS.
 */
package cdac.cig.atcs.core.intersection.modes;

public interface ATCSModes {
	public static final int FIXEDTIME=1;
	public static final int JunctionOFF=2;
	public static final int Hurrycall_1=3;
	public static final int Hurrycall_2=4;
	public static final int Hurrycall_3=5;
	public static final int Hurrycall_4=6;
	public static final int Manual=7;
	public static final int	Flashing=8;
	public static final int FullVA_Cycle=9;
	public static final int FullVA_Split=10;
	public static final int ATCS=11;
}
