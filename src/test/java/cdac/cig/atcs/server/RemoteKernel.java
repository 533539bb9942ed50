package cdac.cig.atcs.server;

import cdac.cig.atcs.core.interfaces.ATCSInterface;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.rmi.Naming;
import java.util.stream.Stream;

/**
 * Starts the kernel through ATCSServer once per test JVM, on a copy of the sample installation,
 * and looks it up as a client does.
 */
public class RemoteKernel
{
	private static String sPath;
	private static ATCSInterface oKernel;

	public static synchronized ATCSInterface kernel() throws Exception
	{
		if(oKernel==null)
		{
			sPath=sampleCopy();
			ATCSServer.main(new String[]{sPath});
			oKernel=(ATCSInterface)Naming.lookup("rmi://127.0.0.1:1099/ATCS");
		}
		return oKernel;
	}

	/** The ATCS path the kernel was started on. */
	public static String path()
	{
		return sPath;
	}

	/** A fresh copy of the sample installation atcs/, as an ATCS path ending in a separator. */
	public static String sampleCopy() throws Exception
	{
		Path oSample=Paths.get("atcs");
		Path oCopy=Files.createTempDirectory("atcs");
		try(Stream<Path> oFiles=Files.walk(oSample))
		{
			for(Path p:(Iterable<Path>)oFiles::iterator)
				if(!p.equals(oSample))
					Files.copy(p,oCopy.resolve(oSample.relativize(p).toString()));
		}
		return oCopy+File.separator;
	}
}
