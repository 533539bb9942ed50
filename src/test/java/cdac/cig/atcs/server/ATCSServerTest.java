package cdac.cig.atcs.server;

import static org.junit.Assert.*;

import cdac.cig.atcs.core.corridor.CStage;
import cdac.cig.atcs.core.interfaces.ATCSInterface;
import cdac.cig.atcs.core.intersection.Intersection;
import cdac.cig.atcs.core.intersection.cycles.ProposedCycle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;

public class ATCSServerTest
{
	/**
	 * UDP port on which the kernel receives controller reports; the first test shows it is held by
	 * failing to bind it.
	 */
	private static final int CONTROLLER_PORT=9700;

	@Test
	public void startServesTheSampleInstallationWithDOSLimitsAndItsControllerPort() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		assertEquals(RemoteKernel.path(),oKernel.getATCSPath());
		assertEquals(Arrays.asList("JUNCTION1","JUNCTION2"),oKernel.getIntersectionNames());

		// the DOS limits handed to each intersection decide the backed-off status
		Intersection oIntersection=oKernel.getIntersection("JUNCTION1");
		// With cycle 1 current and both DOS values of its first stage set to the OS stage limit,
		// IsIntersectionBackedOff gives status 4, which shows the kernel's limit reached the
		// intersection.
		oIntersection.nCurrentCycleNo=1;
		CStage oCStage=oIntersection.getCycle(1).getCStage(1);
		oCStage.dStageDOS=oCStage.dPreviousStageDOS=oKernel.getDOSLimit().nOSStageDOSLimit;
		oIntersection.IsIntersectionBackedOff();
		assertEquals(4,oIntersection.bStatus);

		try
		{
			// Binding succeeds only if nothing holds the port, so reaching fail means the kernel
			// did not open it.
			new DatagramSocket(CONTROLLER_PORT).close();
			fail("the controller port is not open");
		}
		catch(BindException e)
		{
		}
	}

	@Test
	public void startWithoutArgumentReadsTheInstalledPath() throws Exception
	{
		// Starting the shared kernel first makes the child hold no ports, so it prints its
		// configuration line and then stops.
		RemoteKernel.kernel();
		String sInstalled=RemoteKernel.sampleCopy();
		File oWinDir=Files.createTempDirectory("windir").toFile();
		// getATCSInstallPath reads <windir>\ATCS.ini and keeps its last line
		Files.writeString(Paths.get(oWinDir+"\\ATCS.ini"),"/old/atcs/\n"+sInstalled+"\n");
		ProcessBuilder oBuilder=new ProcessBuilder(Paths.get(System.getProperty("java.home"),"bin","java").toString(),
			"-cp",System.getProperty("java.class.path"),ATCSServer.class.getName());
		// Puts stubs ahead of the inherited PATH so programs the child looks up resolve there
		// first.
		oBuilder.environment().put("PATH",new File("stubs").getAbsolutePath()+File.pathSeparator+System.getenv("PATH"));
		oBuilder.environment().put("WINDIR",oWinDir.toString());
		oBuilder.redirectErrorStream(true);
		// this second kernel stops at the ports the first one holds, after reading its configuration
		String sOutput=new String(oBuilder.start().getInputStream().readAllBytes());
		// The installed path ends in a separator, so config/ATCS.xml is appended to it directly.
		assertTrue(sOutput,sOutput.contains("Reading ATCS Configuration : "+sInstalled+"config/ATCS.xml"));
	}

	@Test
	public void setINTModeReachesTheControllerOnceItHasReported() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		try(DatagramSocket oController=controller("127.0.0.1"))
		{
			// No report has come from this socket yet, so the kernel must print that the
			// intersection is OFF and send nothing within the 200 ms timeout.
			assertTrue(nothingSentWhileOff(()->oKernel.setINTMode("JUNCTION1",(byte)7),oController,"JUNCTION1"));
			byte bPacket[]=receiveAfterReport(()->oKernel.setINTMode("JUNCTION1",(byte)7),oController);
			assertArrayEquals(new byte[]{'M',7},bPacket);
		}
	}

	@Test
	public void SetStageDetailsSendsTheCycleControlPacket() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		ProposedCycle oProposedCycle=new ProposedCycle();
		oProposedCycle.bModeOfOperation=11;
		oProposedCycle.bCycleTime=90;
		oProposedCycle.bNoOfStages=3;
		oProposedCycle.bStageTimings[0]=35;
		oProposedCycle.bStageTimings[1]=30;
		oProposedCycle.bStageTimings[2]=25;
		oProposedCycle.bPriorityStages[0]=1;
		oProposedCycle.bPriorityStages[1]=2;
		try(DatagramSocket oController=controller("127.0.0.2"))
		{
			assertTrue(nothingSentWhileOff(()->oKernel.SetStageDetails("JUNCTION2",oProposedCycle),oController,"JUNCTION2"));
			byte bPacket[]=receiveAfterReport(()->oKernel.SetStageDetails("JUNCTION2",oProposedCycle),oController);
			// 'C', mode, cycle time and stage count, then one timing per stage and one priority
			// byte per stage.
			assertArrayEquals(new byte[]{'C',11,90,3,35,30,25,1,2,0},bPacket);
		}
	}

	@Test
	public void stageReportsOfAControllerGiveTheLiveFigures() throws Exception
	{
		ATCSInterface oKernel=RemoteKernel.kernel();
		PrintStream oOut=System.out;
		ByteArrayOutputStream oPrinted=new ByteArrayOutputStream();
		try(DatagramSocket oController=controller("127.0.0.1"))
		{
			// cycle 1 of JUNCTION1 allocates 30, 25 and 20; the cycle ends at the sequence after 3
			for(int nReport[]:new int[][]{{2,25,25},{3,12,20},{1,27,30}})
				oController.send(stageReport(1,nReport));
			// Polls for up to about five seconds, since the reports are handled asynchronously.
			for(int nTry=0;oKernel.getIntersectionCycleTime("JUNCTION1")==0 && nTry<50;nTry++)
				Thread.sleep(100);
			assertEquals(61,oKernel.getICT("JUNCTION1"));
			assertEquals(61,oKernel.getIntersectionCycleTime("JUNCTION1"));
			assertEquals(238/3.0,oKernel.getINTCycleDOS("JUNCTION1"),1e-9);
			assertEquals(88.0,oKernel.getStageAvailableDOS("JUNCTION1",1,2),0);
			// Stage 1 reported 27 of 30 seconds used: 27 / 30 × 100 = 90.
			assertEquals(90.0,oKernel.getStageAllocatedDOS("JUNCTION1",1,1),0);
			assertEquals(1,oKernel.getIntersection("JUNCTION1").getStatus());

			// a report naming a cycle the intersection lacks changes nothing
			System.setOut(new PrintStream(oPrinted,true));
			// Cycle 9 does not exist, so the kernel logs an exception and every figure checked
			// below stays the same.
			oController.send(stageReport(9,new int[]{2,40,40}));
			for(int nTry=0;!oPrinted.toString().contains("Exception in DataAcceptThread") && nTry<50;nTry++)
				Thread.sleep(100);
		}
		finally
		{
			// Restores the console even if the socket or an assertion throws.
			System.setOut(oOut);
		}
		assertTrue(oPrinted.toString().contains("Exception in DataAcceptThread"));
		assertEquals(61,oKernel.getICT("JUNCTION1"));
		assertEquals(88.0,oKernel.getStageAvailableDOS("JUNCTION1",1,2),0);
		assertEquals(1,oKernel.getIntersection("JUNCTION1").nCurrentCycleNo);
	}

	/** A stage report to the controller port: mode 11, the cycle, priority stage sequence 3, then sequence, utilized and available green. */
	private static DatagramPacket stageReport(int nCycleNo, int nReport[])
	{
		// Seven bytes: 'S', mode 11, cycle, priority sequence 3, then stage sequence, utilized
		// green and available green; each value is cut to one byte.
		byte bReport[]={'S',11,(byte)nCycleNo,3,(byte)nReport[0],(byte)nReport[1],(byte)nReport[2]};
		return new DatagramPacket(bReport,bReport.length,new InetSocketAddress("127.0.0.1",CONTROLLER_PORT));
	}

	/**
	 * Lets the helpers repeat a kernel call that can throw checked exceptions.
	 */
	interface Command
	{
		void send() throws Exception;
	}

	private static DatagramSocket controller(String sIP) throws Exception
	{
		// Port 0 picks a free port; the kernel tells controllers apart by IP.
		DatagramSocket oController=new DatagramSocket(new InetSocketAddress(sIP,0));
		// Each receive waits at most 200 ms, which bounds both helpers' waits.
		oController.setSoTimeout(200);
		return oController;
	}

	private static boolean nothingSentWhileOff(Command oCommand, DatagramSocket oController, String sIntersectionName) throws Exception
	{
		PrintStream oOut=System.out;
		ByteArrayOutputStream oPrinted=new ByteArrayOutputStream();
		System.setOut(new PrintStream(oPrinted,true));
		try
		{
			oCommand.send();
		}
		finally
		{
			System.setOut(oOut);
		}
		assertTrue(oPrinted.toString().contains("Intersection  :"+sIntersectionName+" is OFF"));
		try
		{
			// Any packet arriving here means a command got through while the intersection was OFF.
			oController.receive(new DatagramPacket(new byte[64],64));
			return false;
		}
		catch(SocketTimeoutException e)
		{
			return true;
		}
	}

	private static byte[] receiveAfterReport(Command oCommand, DatagramSocket oController) throws Exception
	{
		// The report may be handled after the first command is sent, so the command is sent again
		// on each timeout.
		oController.send(new DatagramPacket(new byte[]{'R'},1,new InetSocketAddress("127.0.0.1",CONTROLLER_PORT)));
		DatagramPacket oPacket=new DatagramPacket(new byte[64],64);
		for(int nTry=0;;nTry++)
		{
			oCommand.send();
			try
			{
				oController.receive(oPacket);
				return Arrays.copyOf(oPacket.getData(),oPacket.getLength());
			}
			catch(SocketTimeoutException e)
			{
				// Gives up after 26 sends, about 5.2 seconds of waiting.
				if(nTry==25)
					throw e;
			}
		}
	}
}
