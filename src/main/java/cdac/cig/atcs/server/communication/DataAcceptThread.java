package cdac.cig.atcs.server.communication;

import cdac.cig.atcs.core.ATCS;
import cdac.cig.atcs.core.corridor.CStage;
import cdac.cig.atcs.core.intersection.Intersection;
import cdac.cig.atcs.core.intersection.cycles.Cycle;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.util.Date;
import java.util.Hashtable;

/**
 * Receives the controllers' datagrams on one port and keeps, per intersection name, the address
 * its controller last reported from and the time of its last datagram. A stage report, sent as a
 * stage ends, is 'S', mode of operation, cycle number, priority stage sequence, the stage sequence
 * that has ended, its utilized green and its available green (unsigned).
 */
public class DataAcceptThread extends Thread
{
	private ATCS oATCS;
	private DatagramSocket oSocket;
	private Hashtable hSocketAddresses=new Hashtable();

	public DataAcceptThread(ATCS oATCS, DatagramSocket oSocket)
	{
		this.oATCS=oATCS;
		this.oSocket=oSocket;
		setDaemon(true);
	}

	public void run()
	{
		byte bBuffer[]=new byte[1024];
		while(!oSocket.isClosed())
		{
			try
			{
				DatagramPacket oPacket=new DatagramPacket(bBuffer,bBuffer.length);
				oSocket.receive(oPacket);
				// The sender is known by its IP; a controller of another port is not kept here.
				Intersection oIntersection=(Intersection)oATCS.ipintersectionObjects.get(oPacket.getAddress().getHostAddress());
				if(oIntersection!=null && oIntersection.nPort==oSocket.getLocalPort())
				{
					hSocketAddresses.put(oIntersection.sIntersectionName,oPacket.getSocketAddress());
					oIntersection.tSystemTime=new Date();
					if(oPacket.getLength()==7 && bBuffer[0]=='S')
					{
						// Both lookups come first: an unknown cycle or sequence throws before anything is set.
						Cycle oCycle=oIntersection.getCycle(bBuffer[2]);
						CStage oCStage=oCycle.getCStage(bBuffer[4]);
						int nStageNo=oCStage.nStageNo;
						oIntersection.nModeOfOperation=bBuffer[1];
						oIntersection.nCurrentCycleNo=bBuffer[2];
						oIntersection.nStageSequenceAfterPStage=oCycle.getStageSequenceAfterPStage(bBuffer[3]);
						oIntersection.nCurrentStageSequence=bBuffer[4];
						oIntersection.nCurrentStageNo=nStageNo;
						oCStage.nUtilizedGreenTime=bBuffer[5]&0xFF;
						oCStage.nAvailableGreenTime=bBuffer[6]&0xFF;
						oCStage.getStageDOS();
						oIntersection.isEndOfCycle();
					}
				}
			}
			catch(Exception e)
			{
				System.out.println("Exception in DataAcceptThread "+e);
			}
		}
	}

	/**
	 * Returns null while the intersection's controller has not reported.
	 */
	public SocketAddress getSocketAddress(String sIntersectionName)
	{
		return (SocketAddress)hSocketAddresses.get(sIntersectionName);
	}
}
