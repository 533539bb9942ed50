package cdac.cig.atcs.server.communication;

import cdac.cig.atcs.core.intersection.cycles.ProposedCycle;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;

/**
 * Frames the commands for the controllers of one port and sends them from that port's socket.
 * Mode packet: 'M', mode. Cycle-control packet: 'C', mode of operation, cycle time, number of
 * stages n, then the n stage timings and the n priority stages.
 */
public class DataProcessThread
{
	private DatagramSocket oSocket;

	public DataProcessThread(DatagramSocket oSocket)
	{
		this.oSocket=oSocket;
	}

	public void FrameModePacket(byte bMode, SocketAddress oSocketAddress) throws Exception
	{
		byte bPacket[]={(byte)'M',bMode};
		oSocket.send(new DatagramPacket(bPacket,bPacket.length,oSocketAddress));
	}

	public void FrameCycleControlPacket(ProposedCycle oProposedCycle, SocketAddress oSocketAddress) throws Exception
	{
		int nStages=oProposedCycle.bNoOfStages;
		byte bPacket[]=new byte[4+2*nStages];
		bPacket[0]=(byte)'C';
		bPacket[1]=oProposedCycle.bModeOfOperation;
		bPacket[2]=oProposedCycle.bCycleTime;
		bPacket[3]=oProposedCycle.bNoOfStages;
		System.arraycopy(oProposedCycle.bStageTimings,0,bPacket,4,nStages);
		System.arraycopy(oProposedCycle.bPriorityStages,0,bPacket,4+nStages,nStages);
		oSocket.send(new DatagramPacket(bPacket,bPacket.length,oSocketAddress));
	}
}
