// Stand-in for an intersection controller (a field device, not rebuilt here). It binds a UDP
// socket on the controller's loopback IP, reports to the kernel's controller port every five
// seconds, and prints each command the kernel sends it, decoded. Each line typed on its input,
// <mode> <cycle> <priority stage sequence> <stage sequence> <utilized green> <available green>,
// is sent as a stage report: 'S' and those six values, one byte each.
// Run: java stubs/Controller.java <controller IP> <server port>

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class Controller
{
	public static void main(String[] args) throws Exception
	{
		DatagramSocket oSocket=new DatagramSocket(new InetSocketAddress(args[0],0));
		InetSocketAddress oServer=new InetSocketAddress(InetAddress.getLoopbackAddress(),Integer.parseInt(args[1]));
		byte bReport[]={(byte)'R'};
		oSocket.setSoTimeout(5000);
		System.out.println("Controller "+args[0]+" reporting to port "+args[1]);
		new Thread(()->
		{
			BufferedReader oInput=new BufferedReader(new InputStreamReader(System.in));
			while(true)
			{
				try
				{
					String sLine=oInput.readLine();
					if(sLine==null)
						return;
					String sValues[]=sLine.trim().split("\\s+");
					byte bStageReport[]=new byte[7];
					bStageReport[0]='S';
					for(int i=0;i<6;i++)
						bStageReport[i+1]=(byte)Integer.parseInt(sValues[i]);
					oSocket.send(new DatagramPacket(bStageReport,bStageReport.length,oServer));
				}
				catch(Exception e)
				{
					System.out.println("Stage report not sent: "+e);
				}
			}
		}).start();
		while(true)
		{
			oSocket.send(new DatagramPacket(bReport,bReport.length,oServer));
			try
			{
				while(true)
				{
					DatagramPacket oPacket=new DatagramPacket(new byte[1024],1024);
					oSocket.receive(oPacket);
					byte b[]=Arrays.copyOf(oPacket.getData(),oPacket.getLength());
					if(b.length==2 && b[0]=='M')
						System.out.println("Mode "+b[1]);
					else if(b.length>=4 && b[0]=='C')
					{
						int n=b[3];
						int nTimings[]=new int[n];
						for(int i=0;i<n;i++)
							nTimings[i]=b[4+i]&0xFF;
						System.out.println("Cycle control: mode of operation "+b[1]+", cycle time "+(b[2]&0xFF)+", stages "+n
							+", stage timings "+Arrays.toString(nTimings)
							+", priority stages "+Arrays.toString(Arrays.copyOfRange(b,4+n,4+2*n)));
					}
					else
						System.out.println("Unknown packet "+Arrays.toString(b));
				}
			}
			catch(SocketTimeoutException e)
			{
				// time to report again
			}
		}
	}
}
