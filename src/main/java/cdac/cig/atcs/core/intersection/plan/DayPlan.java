/*
 * Holds one day plan, identified by number and name, with its ordered list of TimePlan entries,
 * and converts it to and from the shared DOM document ATCS.doc. Two XML layouts are supported: a
 * child-element layout (readDayPlanProperty / writeDayPlanProperty) and an attribute layout
 * (readDayPlanAttributes / writeDayPlanAttributes). The readers create one TimePlan per TIMEPLAN
 * node and hand it the cycle list, so each time plan can link its Cycle object. Within the
 * in-memory list, the time plan name is the lookup key for get, add, delete and modify, and
 * addTimePlan refuses a name that is already present.
 */
package cdac.cig.atcs.core.intersection.plan;

import cdac.cig.atcs.core.ATCS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DayPlan implements Serializable{
	public int nDayPlanNo;
	public String sDayPlanName;
	/**
	 * Raw list of TimePlan objects in the order they were read or added; every read casts back to
	 * TimePlan.
	 */
	ArrayList olTimePlans=new ArrayList();
	public void readDayPlanProperty(NodeList DayPlanInfoNodeList,int nDayPlanObjCount,ArrayList olCycles) throws Exception
	{

		try
		{
			Node DayPlanNode = DayPlanInfoNodeList.item(nDayPlanObjCount);
			NodeList DayPlanChildList = DayPlanNode.getChildNodes();
			// Starts at 1 and steps by 2, relying on whitespace text nodes between the child
			// elements, so that the odd positions are the DAYPLANNAME, DAYPLANNO and TIMEPLANINFO
			// elements cast to Element below.
			for(int j=1;j<DayPlanChildList.getLength();j=j+2)
			{
					Element DayPlanChildNode = (Element) DayPlanChildList.item(j);
					NodeList DayPlanChildNodeList=DayPlanChildNode.getChildNodes();
					// For the name and number tags, each text child overwrites the field, so the
					// last text child wins.
					for(int k=0;k<DayPlanChildNodeList.getLength();k++)
					{
						Node innerChildNode = DayPlanChildNodeList.item(k);
						if(DayPlanChildNode.getTagName().compareTo("DAYPLANNAME")==0)
							sDayPlanName = innerChildNode.getNodeValue();
						if(DayPlanChildNode.getTagName().compareTo("DAYPLANNO")==0)
							nDayPlanNo = Integer.parseInt(innerChildNode.getNodeValue());
						if(DayPlanChildNode.getTagName().compareTo("TIMEPLANINFO")==0)
						{
							try
								{
								NodeList TimePlanInfoNodeList = DayPlanChildNode.getChildNodes();
								// Each index of TIMEPLANINFO's child list yields a new TimePlan,
								// which is appended in document order whatever TimePlan reads from
								// that node.
								for (int nTimePlanCount = 0; nTimePlanCount <TimePlanInfoNodeList.getLength(); nTimePlanCount++)
								{
									TimePlan oTimePlan=new TimePlan();
									oTimePlan.readTimePlanProperty(TimePlanInfoNodeList,nTimePlanCount,olCycles);
									olTimePlans.add(oTimePlan);
								}
								}
							catch(Exception e){
								throw e;
							}
							// Stops the inner loop after one pass, so the TIMEPLANINFO children
							// are read once rather than once for every child node of TIMEPLANINFO.
							break;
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
	 * Reads the same data as readDayPlanProperty, but takes the day plan name and number from
	 * attributes of the DAYPLAN node, and takes time plans from the children of its child nodes.
	 */
	public void readDayPlanAttributes(NodeList DayPlanInfoNodeList,int nDayPlanObjCount,ArrayList olCycles) throws Exception
	{

		try
		{
			Node DayPlanNode = DayPlanInfoNodeList.item(nDayPlanObjCount);
			NodeList DayPlanChildList = DayPlanNode.getChildNodes();
			NamedNodeMap attributes = DayPlanNode.getAttributes();
			for(int i=0;i<attributes.getLength();i++)
			{
			    Node attribute = attributes.item(i);
	                    if(attribute.getNodeName().equals("DAYPLANNAME"))
	                        sDayPlanName = attribute.getNodeValue();
	                    if(attribute.getNodeName().equals("DAYPLANNO"))
	                        nDayPlanNo = Integer.parseInt(attribute.getNodeValue());
			}
			// Every child of DAYPLAN is treated as a container of TIMEPLAN nodes. A text child has
			// no children, so it adds nothing.
			for(int k=0;k<DayPlanChildList.getLength();k++)
			{
			    try
			    {
				    NodeList TimePlanInfoNodeList = DayPlanChildList.item(k).getChildNodes();
				    for (int nTimePlanCount = 0; nTimePlanCount <TimePlanInfoNodeList.getLength(); nTimePlanCount++)
				    {
 				    	TimePlan oTimePlan=new TimePlan();
					oTimePlan.readTimePlanAttributes(TimePlanInfoNodeList,nTimePlanCount,olCycles);
					olTimePlans.add(oTimePlan);
				    }
			    }
			    catch(Exception e){
				// Prints and rethrows. The outer catch prints again, so one failure shows
				// "EXCEPTION" twice.
				System.out.println("EXCEPTION");
				throw e;
			    }
			}
		}
		catch(Exception e)
		{
		    System.out.println("EXCEPTION");
		    throw e;
		}
	
	}




	/**
	 * Appends a DAYPLAN element holding DAYPLANNAME, DAYPLANNO and TIMEPLANINFO child elements,
	 * with one TIMEPLAN per entry, in the layout that readDayPlanProperty parses.
	 */
	public void writeDayPlanProperty(String sRootName) throws Exception
	{
		// Reused across loop iterations; each part is reassigned on every pass, so no value
		// carries over from the previous time plan.
		String sStartHR="",sStartMN="",sStartSec="";
		String sEndHR="",sEndMN="",sEndSec="";
		
		try
		{
			NodeList rootNodeLst=ATCS.doc.getElementsByTagName(sRootName);
			// Takes the last element with the given tag, so when several exist the most recently
			// added one receives the plan. If none exist, item(-1) yields null and appendChild
			// then fails.
			Node DayPlanInfoNode=rootNodeLst.item((rootNodeLst.getLength())-1);
			Element root =ATCS.doc.createElement("DAYPLAN");
			DayPlanInfoNode.appendChild(root);
			Element item =ATCS.doc.createElement("DAYPLANNAME");
			item.appendChild(ATCS.doc.createTextNode(sDayPlanName));
			root.appendChild(item);
			item =ATCS.doc.createElement("DAYPLANNO");
			item.appendChild(ATCS.doc.createTextNode(Integer.toString(nDayPlanNo)));
			root.appendChild(item);
			Element item2 =ATCS.doc.createElement("TIMEPLANINFO");
			root.appendChild(item2);

			for(int i=0;i<olTimePlans.size();i++)
			{
				Element item3 =ATCS.doc.createElement("TIMEPLAN");
				item2.appendChild(item3);
				TimePlan oTimePlan=(TimePlan) olTimePlans.get(i);
				
				item =ATCS.doc.createElement("TIMEPLANNAME");
				item.appendChild(ATCS.doc.createTextNode(oTimePlan.sTimePlanName));
				item3.appendChild(item);

				item =ATCS.doc.createElement("TIMEPLANNO");
				item.appendChild(ATCS.doc.createTextNode(Integer.toString(oTimePlan.nTimePlanNo)));
				item3.appendChild(item);


				// Pads each part to two digits so the text is always HH:MM:SS, for example 9 h 5
				// min 30 s gives "09:05:30". TimePlan reads this back by fixed positions 0-2, 3-5
				// and 6-8, so the padding is required. The deprecated Date getters use the local
				// time zone.
				if(oTimePlan.tStartTime.getHours()<10)
					sStartHR="0"+oTimePlan.tStartTime.getHours();
				else
					sStartHR=Integer.toString(oTimePlan.tStartTime.getHours());
				
				if(oTimePlan.tStartTime.getMinutes()<10)
					sStartMN="0"+oTimePlan.tStartTime.getMinutes();
				else
					sStartMN=Integer.toString(oTimePlan.tStartTime.getMinutes());

				if(oTimePlan.tStartTime.getSeconds()<10)
					sStartSec="0"+oTimePlan.tStartTime.getSeconds();
				else
					sStartSec=Integer.toString(oTimePlan.tStartTime.getSeconds());
				item =ATCS.doc.createElement("STARTTIME");
				item.appendChild(ATCS.doc.createTextNode(sStartHR+":"+sStartMN+":"+sStartSec));
				item3.appendChild(item);



				if(oTimePlan.tEndTime.getHours()<10)
					sEndHR="0"+oTimePlan.tEndTime.getHours();
				else
					sEndHR=Integer.toString(oTimePlan.tEndTime.getHours());
				
				if(oTimePlan.tEndTime.getMinutes()<10)
					sEndMN="0"+oTimePlan.tEndTime.getMinutes();
				else
					sEndMN=Integer.toString(oTimePlan.tEndTime.getMinutes());

				if(oTimePlan.tEndTime.getSeconds()<10)
					sEndSec="0"+oTimePlan.tEndTime.getSeconds();
				else
					sEndSec=Integer.toString(oTimePlan.tEndTime.getSeconds());
				item =ATCS.doc.createElement("ENDTIME");
				item.appendChild(ATCS.doc.createTextNode(sEndHR+":"+sEndMN+":"+sEndSec));
				item3.appendChild(item);


				// Only the cycle number is written; the linked Cycle object is found again from
				// the cycle list on reading.
				item =ATCS.doc.createElement("CYCLENO");
				item.appendChild(ATCS.doc.createTextNode(Integer.toString(oTimePlan.nCycleNo)));
				item3.appendChild(item);
				
			}
		}
		catch(Exception e)
		{
			throw e;
		}
	}


	/**
	 * Writes the same content as writeDayPlanProperty, but puts the name, number, times and cycle
	 * number into attributes of DAYPLAN and TIMEPLAN, matching readDayPlanAttributes and
	 * TimePlan.readTimePlanAttributes.
	 */
	public void writeDayPlanAttributes(String sRootName) throws Exception
	{
		String sStartHR="",sStartMN="",sStartSec="";
		String sEndHR="",sEndMN="",sEndSec="";
		
		try
		{
			NodeList rootNodeLst=ATCS.doc.getElementsByTagName(sRootName);
			Node DayPlanInfoNode=rootNodeLst.item((rootNodeLst.getLength())-1);
			Element root =ATCS.doc.createElement("DAYPLAN");
			DayPlanInfoNode.appendChild(root);
			root.setAttribute("DAYPLANNAME",sDayPlanName);
			root.setAttribute("DAYPLANNO",Integer.toString(nDayPlanNo));
			Element item2 =ATCS.doc.createElement("TIMEPLANINFO");
			root.appendChild(item2);

			for(int i=0;i<olTimePlans.size();i++)
			{
				Element item3 =ATCS.doc.createElement("TIMEPLAN");
				item2.appendChild(item3);
				TimePlan oTimePlan=(TimePlan) olTimePlans.get(i);
				item3.setAttribute("TIMEPLANNAME",oTimePlan.sTimePlanName);
				item3.setAttribute("TIMEPLANNO",Integer.toString(oTimePlan.nTimePlanNo));
				// Same two-digit padding as in the element writer, so "HH:MM:SS" stays at the
				// fixed positions the attribute reader expects.
				if(oTimePlan.tStartTime.getHours()<10)
					sStartHR="0"+oTimePlan.tStartTime.getHours();
				else
					sStartHR=Integer.toString(oTimePlan.tStartTime.getHours());
				
				if(oTimePlan.tStartTime.getMinutes()<10)
					sStartMN="0"+oTimePlan.tStartTime.getMinutes();
				else
					sStartMN=Integer.toString(oTimePlan.tStartTime.getMinutes());

				if(oTimePlan.tStartTime.getSeconds()<10)
					sStartSec="0"+oTimePlan.tStartTime.getSeconds();
				else
					sStartSec=Integer.toString(oTimePlan.tStartTime.getSeconds());
				item3.setAttribute("STARTTIME",sStartHR+":"+sStartMN+":"+sStartSec);

				if(oTimePlan.tEndTime.getHours()<10)
					sEndHR="0"+oTimePlan.tEndTime.getHours();
				else
					sEndHR=Integer.toString(oTimePlan.tEndTime.getHours());
				
				if(oTimePlan.tEndTime.getMinutes()<10)
					sEndMN="0"+oTimePlan.tEndTime.getMinutes();
				else
					sEndMN=Integer.toString(oTimePlan.tEndTime.getMinutes());

				if(oTimePlan.tEndTime.getSeconds()<10)
					sEndSec="0"+oTimePlan.tEndTime.getSeconds();
				else
					sEndSec=Integer.toString(oTimePlan.tEndTime.getSeconds());
				item3.setAttribute("ENDTIME",sEndHR+":"+sEndMN+":"+sEndSec);
				item3.setAttribute("CYCLENO",Integer.toString(oTimePlan.nCycleNo));				
			}
		}
		catch(Exception e)
		{
			throw e;
		}
	}


	/**
	 * Returns a new Vector of names in list order. Duplicates can appear only through the readers,
	 * since addTimePlan rejects a repeated name.
	 */
	public Vector getTimePlanNames() throws Exception
	{
		try
		{
			Vector vTimePlanNos=new Vector();
			for(int i=0;i<olTimePlans.size();i++)
			{
				TimePlan oTimePlan=(TimePlan) olTimePlans.get(i);
				vTimePlanNos.addElement(oTimePlan.sTimePlanName);
			}
			return vTimePlanNos;
		}
		catch(Exception e)
		{
			throw e;
		}
	
	}
	/**
	 * Linear search for the first entry whose name matches exactly (case-sensitive); returns null
	 * when none matches.
	 */
	public TimePlan getTimePlan(String sTimePlanName) throws Exception
	{
		TimePlan oTimePlan=null;
		// The flag is needed because, after an unmatched loop, oTimePlan still points at the last
		// entry examined rather than at null.
		boolean fgTimePlan=false;
		try
		{
			for(int iCount=0;iCount<olTimePlans.size();iCount++)
			{
				oTimePlan=(TimePlan) olTimePlans.get(iCount);
				if(oTimePlan.sTimePlanName.compareTo(sTimePlanName)==0)
				{
					fgTimePlan=true;
					break;
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		if(fgTimePlan)
			return oTimePlan;
		else
			return null;
	}
	
	/**
	 * Adds a new entry and returns true only when no entry has that name. A duplicate name, or any
	 * exception during the lookup, returns false without throwing. The Date arguments are stored
	 * as given, not copied, so the caller's later changes to them show through.
	 */
	public boolean addTimePlan(String sTimePlanName,int nTimePlanNo,Date tStartTime,Date tEndTime,int nCycleNo) throws Exception
	{
		boolean fgAddTimePlan=false;
		TimePlan oTimePlan;
		try
		{
			TimePlan oTimePlanExists=getTimePlan(sTimePlanName);
			if(oTimePlanExists==null)
			{
				oTimePlan=new TimePlan();
				oTimePlan.nTimePlanNo=nTimePlanNo;
				oTimePlan.sTimePlanName=sTimePlanName;
				oTimePlan.tStartTime=tStartTime;
				oTimePlan.tEndTime=tEndTime;
				oTimePlan.nCycleNo=nCycleNo;
				olTimePlans.add(oTimePlan);
				fgAddTimePlan=true;
			}
			else
				fgAddTimePlan=false;
		}
		catch(Exception e)
		{
			fgAddTimePlan=false;
		}
		return fgAddTimePlan;
	}
	public void deleteTimePlan(String sTimePlanName) throws Exception
	{
		TimePlan oTimePlan;
		try
		{
			oTimePlan=getTimePlan(sTimePlanName);
			// When the name is not found, getTimePlan gives null, and remove(null) removes nothing
			// because the list only ever receives TimePlan objects.
			olTimePlans.remove(oTimePlan);
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	/**
	 * Updates the entry found by name in place and does nothing when no entry has that name.
	 */
	public void modifyTimePlan(String sTimePlanName,int nTimePlanNo,Date tStartTime,Date tEndTime,int nCycleNo) throws Exception
	{
		TimePlan oTimePlan;
		try
		{
			oTimePlan=getTimePlan(sTimePlanName);
			if(oTimePlan!=null)
			{
				// The lookup matched this exact name, so this assignment leaves it unchanged; this
				// method cannot rename a time plan.
				oTimePlan.sTimePlanName=sTimePlanName;
				oTimePlan.nTimePlanNo=nTimePlanNo;
				oTimePlan.tStartTime=tStartTime;
				oTimePlan.tEndTime=tEndTime;
				oTimePlan.nCycleNo=nCycleNo;
			}
		}	
		catch(Exception e)
		{
			throw e;
		}

	}

}
