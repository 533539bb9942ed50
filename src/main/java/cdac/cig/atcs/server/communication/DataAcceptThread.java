package cdac.cig.atcs.server.communication;

import cdac.cig.atcs.core.ATCS;
import cdac.cig.atcs.core.intersection.Intersection;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.util.Hashtable;

/**
 * Receives the controllers' datagrams on one port and keeps, per intersection name, the address
 * its controller last reported from.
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
