/*
 * Loads and saves a saturation type and integer minimum and maximum saturation limits.
 * readStageDOSLimits fills the three fields from one node of a DOM list. writeStageDOSLimits
 * appends the same three values as a STAGEDOSLIMIT text block to the shared ATCS.xmlData string,
 * in the element shape the reader expects.
 */
package cdac.cig.atcs.core.intersection.stages;

import cdac.cig.atcs.core.ATCS;

import java.io.Serializable;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StageDOSLimits implements Serializable
{
  public String sSaturationType;
  public int nMinSaturationLimit;
  public int nMaxSaturationLimit;

	
  public void readStageDOSLimits(NodeList DosLimitsNodeList,int nDosLimitObjCount)
  throws Exception
  {

	  try
	  {

		  Node DosLimitsNode=DosLimitsNodeList.item(nDosLimitObjCount);
		  NodeList DosLimitsChildNodeList=DosLimitsNode.getChildNodes();

			// element children sit at odd indexes, between whitespace text nodes
			for(int Count=1;Count<DosLimitsChildNodeList.getLength();Count=Count+2)
					
			{
				
			Node DosLimitsChild=DosLimitsChildNodeList.item(Count);
		    NodeList DosLimitsChildList=DosLimitsChild.getChildNodes();
		    for(int j=0;j<DosLimitsChildList.getLength();j++)
		    {
		    	Node innerChildNode=DosLimitsChildList.item(j);
		    		
		    	// Each child's text sets the field that matches the child's name, and children
		    	// with other names are skipped; a field whose element is absent keeps its earlier
		    	// value (null or 0 on a new object), and non-numeric limit text throws
		    	// NumberFormatException.
		    	if(DosLimitsChild.getNodeName().compareTo("SATURATIONTYPE")==0)
		    	sSaturationType=innerChildNode.getNodeValue();
		    	
		    	if(DosLimitsChild.getNodeName().compareTo("MINSATURATIONLIMIT")==0)
		    	nMinSaturationLimit=Integer.parseInt(innerChildNode.getNodeValue());
		    	
		    	if(DosLimitsChild.getNodeName().compareTo("MAXSATURATIONLIMIT")==0)
			    nMaxSaturationLimit=Integer.parseInt(innerChildNode.getNodeValue());
		    }
			}

	  }
	  catch(Exception e)
	  {
	      throw e;
	  }

  }

  
  public void writeStageDOSLimits()
  throws Exception
  {
	  try
	  {

		  // Only the type string needs escaping, because the two limits are ints and cannot
		  // contain markup characters.
		  ATCS.xmlData+="<STAGEDOSLIMIT>\n"+
		  			"<SATURATIONTYPE>"+escapeXml(sSaturationType)+"</SATURATIONTYPE>\n";
		  ATCS.xmlData+="<MINSATURATIONLIMIT>"+nMinSaturationLimit+"</MINSATURATIONLIMIT>\n";
		  ATCS.xmlData+="<MAXSATURATIONLIMIT>"+nMaxSaturationLimit+"</MAXSATURATIONLIMIT>\n"+
		  			"</STAGEDOSLIMIT>\n";

	  }
  	  catch(Exception e)
  	  {
  		throw e;
  	  }
  }

  // escapes markup characters in element text; null stays "null" as before
  private static String escapeXml(String sValue)
  {
	  if(sValue==null)
		  return "null";
	  // "&" is replaced first so the "&" in "&lt;" and "&gt;" is not escaped again. For example,
	  // "a<b&c" becomes "a&lt;b&amp;c".
	  return sValue.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;");
  }
}
