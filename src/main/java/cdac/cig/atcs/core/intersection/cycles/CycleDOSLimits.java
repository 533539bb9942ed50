/*
 * Holds a saturation type and the minimum and maximum saturation limits for cycles, read from the
 * children of one XML node and written back as text appended to the static ATCS.xmlData string.
 */
package cdac.cig.atcs.core.intersection.cycles;

import cdac.cig.atcs.core.ATCS;

import java.io.Serializable;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class  CycleDOSLimits implements Serializable
{
public String  sSaturationType;
public int  nMinSaturationLimit;
public int  nMaxSaturationLimit;


	public void readCycleDOSLimits(NodeList DosLimitsNodeList,int nDosLimitObjCount)
	{
		try
			{
			Node DosLimitsNode=DosLimitsNodeList.item(nDosLimitObjCount);
			NodeList DosLimitsChildNodeList=DosLimitsNode.getChildNodes();	// DOSLIMIT node

			//Get the saturation type and limits
				for(int Count=1;Count<DosLimitsChildNodeList.getLength();Count=Count+2)
				{
					Node DosLimitsChild=DosLimitsChildNodeList.item(Count); //INNER CHIld
					NodeList DosLimitsChildList=DosLimitsChild.getChildNodes();
						for(int k=0;k<DosLimitsChildList.getLength();k++)
						{
							Node innerChildNode=DosLimitsChildList.item(k);
								if(DosLimitsChild.getNodeName().compareTo("SATURATIONTYPE")==0)
									sSaturationType=innerChildNode.getNodeValue();
								if(DosLimitsChild.getNodeName().compareTo("MINSATURATIONLIMIT")==0)
									nMinSaturationLimit=Integer.parseInt(innerChildNode.getNodeValue());
									// Despite its indentation, this test runs on its own, not
									// under the MIN test.
									if(DosLimitsChild.getNodeName().compareTo("MAXSATURATIONLIMIT")==0)
										nMaxSaturationLimit=Integer.parseInt(innerChildNode.getNodeValue());

						}
				}
			}
		    catch(Exception e)
		    {
					System.out.println(" Exception in readDOSLimits  "+e);
		    }
	}

	
public void writeCycleDOSLimits()throws Exception
	{
 			try
			{
 		
			// String concatenation writes a null sSaturationType as the text null.
			ATCS.xmlData=ATCS.xmlData+"<CYCLEDOSLIMIT>"+"\n"+"<SATURATIONTYPE>"+sSaturationType+"</SATURATIONTYPE>"+"\n";
			ATCS.xmlData=ATCS.xmlData+"<MINSATURATIONLIMIT>"+nMinSaturationLimit+"</MINSATURATIONLIMIT>"+"\n";
			ATCS.xmlData=ATCS.xmlData+"<MAXSATURATIONLIMIT>"+nMaxSaturationLimit+"</MAXSATURATIONLIMIT>"+"\n"+"</CYCLEDOSLIMIT>"+"\n";
			
			}
			catch(Exception e)
			{
					throw e;
			}
	}



}
