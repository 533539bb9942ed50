/*
 * Hands each module a Log rooted at the kernel's ATCS path, first registering the module name with
 * the kernel as a log file type.
 */
package cdac.cig.atcs.core.interfaces;

import cdac.cig.atcs.core.log.Log;

public class ATCSLogImpl implements ATCSLogInterface
{
	ATCSInterface atcsKernel;
	String sATCSPath;
public ATCSLogImpl(ATCSInterface atcsKernel)throws Exception
{
try
{
this.atcsKernel=atcsKernel;
sATCSPath= atcsKernel.getATCSPath();
}
catch(Exception e)
{
	throw e;
}
}

public Log getLog(String sModuleName) throws Exception 
{
	try
	{
	// Registration comes before the Log is built, so a failed registration is rethrown and no Log
	// is created.
	atcsKernel.RegisterLogFileTypes(sModuleName);	
	}
	catch(Exception e)
	{
		System.out.println(" Exception "+e);
		throw e;
	}
	
	
	try
	{
	return new Log(sModuleName,sATCSPath);
	}
	catch(Exception e)
	{
		throw e;
	}
}

}
