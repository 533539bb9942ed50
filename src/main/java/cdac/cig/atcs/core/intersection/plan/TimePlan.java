/*
 * One time window of a day plan: its name, its number, a start and end time of day, a cycle number
 * and the Cycle object from the supplied list whose number matches. DayPlan calls one of the two
 * readers to fill it from a TIMEPLAN DOM node, either from child elements or from attributes.
 * Times are parsed from "HH:MM:SS" text by fixed character positions and set into Date objects
 * created at construction. Badly formed time text is printed and skipped, leaving the previous
 * time, while a bad number makes the exception propagate to the caller.
 */
package cdac.cig.atcs.core.intersection.plan;

import cdac.cig.atcs.core.intersection.cycles.Cycle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TimePlan implements Serializable
{
	public int nTimePlanNo;
	public int nCycleNo;
	public int nPreviousTimePlan;
	/**
	 * Created at construction time. The readers change only the hour, minute and second, so the
	 * date part stays the day the object was created.
	 */
	public Date tStartTime=new Date();
	public Date tEndTime=new Date();
	public String sTimePlanName;
	/**
	 * Set by the readers to the matching cycle from the list; it stays null when no cycle number
	 * matches.
	 */
	Cycle oCycle;

	public void readTimePlanProperty(NodeList TimePlanInfoNodeList,int nTimePlanObjCount,ArrayList olCycles) throws Exception
	{
		int k,j;
		Node innerChildNode;
		try
		{
			Node TimePlanNode = TimePlanInfoNodeList.item(nTimePlanObjCount);
			NodeList TimePlanChildList = TimePlanNode.getChildNodes();
			// Same odd-index walk as DayPlan, relying on whitespace text nodes between the child
			// elements.
			for(j=1;j<TimePlanChildList.getLength();j=j+2)
			{
				Element TimePlanChildNode = (Element) TimePlanChildList.item(j);
				NodeList TimePlanChildNodeList=TimePlanChildNode.getChildNodes();
				for(k=0;k<TimePlanChildNodeList.getLength();k++)
				{
					innerChildNode = TimePlanChildNodeList.item(k);
					if(TimePlanChildNode.getTagName().compareTo("TIMEPLANNAME")==0)
						sTimePlanName = innerChildNode.getNodeValue();
					if(TimePlanChildNode.getTagName().compareTo("TIMEPLANNO")==0)
						nTimePlanNo = Integer.parseInt(innerChildNode.getNodeValue());
					if(TimePlanChildNode.getTagName().compareTo("STARTTIME")==0)
					{
						try
							{
							String sStartDate= innerChildNode.getNodeValue();
							// All three parts are parsed before any setter runs, so a failure
							// leaves the Date untouched. For "07:30:00" the parts are 7, 30 and 0.
							// Text such as "7:30:00" fails to parse at "7:" and is caught below.
							int nStartHr=Integer.parseInt(sStartDate.substring(0,2));
							int nStartMn=Integer.parseInt(sStartDate.substring(3,5));
							int nStartSec=Integer.parseInt(sStartDate.substring(6,8));
							tStartTime.setHours(nStartHr);
							tStartTime.setMinutes(nStartMn);
							tStartTime.setSeconds(nStartSec);
							}
						catch(Exception e)
						{
							System.out.println("Exception in StartTime"+e);
						}
					}
					if(TimePlanChildNode.getTagName().compareTo("ENDTIME")==0)
						
					{
						try
						{
							String sEndDate= innerChildNode.getNodeValue();
							int nEndHr=Integer.parseInt(sEndDate.substring(0,2));
							int nEndMn=Integer.parseInt(sEndDate.substring(3,5));
							int nEndSec=Integer.parseInt(sEndDate.substring(6,8));
							tEndTime.setHours(nEndHr);
							tEndTime.setMinutes(nEndMn);
							tEndTime.setSeconds(nEndSec);
						}
						catch(Exception e)
						{
							System.out.println("Exception in EndTime"+e);
						}
					}
					if(TimePlanChildNode.getTagName().compareTo("CYCLENO")==0)
					{
						// A non-numeric cycle number is not caught here and propagates to the
						// caller.
						nCycleNo = Integer.parseInt(innerChildNode.getNodeValue());
						int pCount=0;
						try
						{
							// Scans the whole list without stopping, so if several cycles share
							// the number the last one wins. If none match, oCycle keeps its
							// earlier value.
							while(pCount<olCycles.size())
							{
								Cycle oCycleobj=(Cycle) olCycles.get(pCount);
								if(oCycleobj.nCycleNo==Integer.parseInt(innerChildNode.getNodeValue()))
								{
									oCycle=oCycleobj;
								}
								pCount++;
							}
						}
						catch(Exception e)
						{
						throw e;
						}						
					}
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}

	}


	/**
	 * Applies the same parsing rules as readTimePlanProperty to the attributes of the node. Each
	 * attribute name sets its own field, so attribute order does not matter.
	 */
	public void readTimePlanAttributes(NodeList TimePlanInfoNodeList,int nTimePlanObjCount,ArrayList olCycles) throws Exception
	{
		try
			{
			Node TimePlanNode = TimePlanInfoNodeList.item(nTimePlanObjCount);
			NamedNodeMap attributes = TimePlanNode.getAttributes();
			for(int i=0;i<attributes.getLength();i++)
			{
			    Node attribute = attributes.item(i);
				if(attribute.getNodeName().equals("TIMEPLANNAME"))
				    sTimePlanName = attribute.getNodeValue();
				if(attribute.getNodeName().equals("TIMEPLANNO"))
				    nTimePlanNo = Integer.parseInt(attribute.getNodeValue());
				if(attribute.getNodeName().equals("STARTTIME"))
				{
				    try
				    	{
				    	String sStartDate= attribute.getNodeValue();
				    	// Parses at fixed positions 0-2, 3-5 and 6-8, the same layout that DayPlan
				    	// writes. A parse failure is printed and leaves tStartTime as it was.
				    	int nStartHr=Integer.parseInt(sStartDate.substring(0,2));
				    	int nStartMn=Integer.parseInt(sStartDate.substring(3,5));
				    	int nStartSec=Integer.parseInt(sStartDate.substring(6,8));
				    	tStartTime.setHours(nStartHr);
				    	tStartTime.setMinutes(nStartMn);
				    	tStartTime.setSeconds(nStartSec);
				    	}
				    catch(Exception e)
				    {
					System.out.println("Exception in StartTime"+e);
				    }
				}
				if(attribute.getNodeName().equals("ENDTIME"))	
				{
				    try
				    {
					String sEndDate= attribute.getNodeValue();
					int nEndHr=Integer.parseInt(sEndDate.substring(0,2));
					int nEndMn=Integer.parseInt(sEndDate.substring(3,5));
					int nEndSec=Integer.parseInt(sEndDate.substring(6,8));
					tEndTime.setHours(nEndHr);
					tEndTime.setMinutes(nEndMn);
					tEndTime.setSeconds(nEndSec);
				    }
				    catch(Exception e)
				    {
					System.out.println("Exception in EndTime"+e);
				    }
				}
				if(attribute.getNodeName().equals("CYCLENO"))
				{
				    nCycleNo = Integer.parseInt(attribute.getNodeValue());
				    int pCount=0;
				    try
				    {
					// Full scan with no early exit: the last cycle in the list whose nCycleNo
					// equals the attribute value becomes oCycle.
					while(pCount<olCycles.size())
						{
						Cycle oCycleobj=(Cycle) olCycles.get(pCount);
						if(oCycleobj.nCycleNo==Integer.parseInt(attribute.getNodeValue()))
						{
						    oCycle=oCycleobj;
						}
						pCount++;
				    	}
				    }
				    catch(Exception e)
				    {
					throw e;
				    }						
				}				
			}
			}
		catch(Exception e)
		{
			throw e;
		}

	}
}
