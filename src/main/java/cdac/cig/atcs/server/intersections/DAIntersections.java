package cdac.cig.atcs.server.intersections;

import cdac.cig.atcs.core.ATCS;
import cdac.cig.atcs.server.communication.DataAcceptThread;
import cdac.cig.atcs.server.communication.DataProcessThread;

import java.net.DatagramSocket;
import java.util.Vector;

/**
 * The intersections on one controller port: one UDP socket on that port, shared by the thread
 * that accepts the controllers' datagrams and by the framer that sends them commands.
 */
public class DAIntersections
{
	public Vector internames;
	public DataAcceptThread dat;
	public DataProcessThread dpt;

	public DAIntersections(ATCS oATCS, Integer oPort) throws Exception
	{
		internames=(Vector)oATCS.hIntersectionPorts.get(oPort);
		DatagramSocket oSocket=new DatagramSocket(oPort.intValue());
		dat=new DataAcceptThread(oATCS,oSocket);
		dpt=new DataProcessThread(oSocket);
		dat.start();
	}
}
