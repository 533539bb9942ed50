package cdac.cig.atcs.server;

import cdac.cig.atcs.core.ATCS;
import cdac.cig.atcs.core.interfaces.ATCSImpl;
import cdac.cig.atcs.server.intersections.DAIntersections;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Vector;

/**
 * Starts the ATCS kernel: ATCSServer [ATCS path]. The path ends in a separator; without it the
 * installed path from ATCS.getATCSInstallPath is used.
 */
public class ATCSServer
{
	public static void main(String[] args) throws Exception
	{
		String sATCSPath=(args.length>0)?args[0]:new ATCS("").getATCSInstallPath();
		ATCS oATCS=new ATCS(sATCSPath);

		Vector vIntersectionNames=oATCS.getIntersectionNames();
		for(int i=0;i<vIntersectionNames.size();i++)
		{
			oATCS.getIntersection((String)vIntersectionNames.elementAt(i)).SetATCSDosLimits(oATCS.oDOSLimits);
		}

		// one DAIntersections per distinct controller port
		Vector vDAIntersections=new Vector();
		for(int i=0;i<oATCS.vPorts.size();i++)
		{
			vDAIntersections.add(new DAIntersections(oATCS,(Integer)oATCS.vPorts.elementAt(i)));
		}

		ATCSImpl oATCSImpl=new ATCSImpl(oATCS,vDAIntersections);
		Registry oRegistry=LocateRegistry.createRegistry(1099);
		oRegistry.rebind("ATCS",oATCSImpl);
		System.out.println("ATCS Server is ready");
	}
}
