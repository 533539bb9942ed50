/*
 * Hands out a Log for a named module; ATCSLogImpl implements it on top of the kernel interface.
 */
package cdac.cig.atcs.core.interfaces;

import cdac.cig.atcs.core.log.Log;

public interface ATCSLogInterface
{
public Log getLog(String sModuleName)throws Exception;
}
