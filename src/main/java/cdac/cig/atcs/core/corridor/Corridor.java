/*
 * Holds one corridor of linked junctions and its time-keyed speeds. It loads them from a DOM node
 * either as child elements (readCorridorProperty) or as attributes (readCorridorAttributes), and
 * writes them back to ATCS.doc in the same two forms. getCorridorIntersectionNames sorts
 * olCJunctions in place by nOrderOfIntersection. The stage vectors, the priority-route totals and
 * the DOS average are all built from that sorted order, so index i names the same junction in
 * each. IdentifyPriorityRoute keeps its route counters between calls, so the priority route
 * changes only after repeated calls in which the other route leads by 20% or more.
 */
package cdac.cig.atcs.core.corridor;

import cdac.cig.atcs.core.ATCS;
import cdac.cig.atcs.core.intersection.Intersection;
import cdac.cig.atcs.core.intersection.cycles.Cycle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Corridor implements Serializable  {

	
	public String sCorridorName; //stores name, of the corridor
	public String sCriticalIntersectionName; //stores name of the critical intersection of the corridor
	public int nDefaultUpStreamSpeed; //stores default upstream speed.speed from first intersection to the last intersection 
	public int nDefaultDownStreamSpeed; //stores default downstream spped. Speed from last intersection to the first intersection
	public int nDefaultRoute; //stores default route of corridor
	/**
	 * The read methods set only the hour, minute and second, and the write methods output only
	 * those three; the day part stays that of object construction.
	 */
	public Date tEndTime = new Date(); //stores End time for traffic control
	public Date tStartTime = new Date(); //stores Start time for traffic control
	
	/**
	 * Raw list of CJunction objects, in read or insertion order until getCorridorIntersectionNames
	 * sorts it in place by nOrderOfIntersection.
	 */
	public ArrayList olCJunctions; //stores reference to the linked Junctions
	/**
	 * Summed corridor cycle stage time of the route that IdentifyPriorityRoute last kept or made
	 * the priority route.
	 */
	public int nPriorityRouteTime;
	/**
	 * IdentifyPriorityRoute uses 1 for the upstream route and 2 for the downstream route; reading
	 * DEFAULTROUTE resets it to the default.
	 */
	public int nPriorityRoute; // stored final priority route. Up or down
	public int nMaxICT; // maximum inter cycle time
	public int nMinICT; // minimum inter cycle time
	private double dPreUpDownDiff  = 0.0;
	
	/**
	 * Filled by readCorridorAttributes with each junction name in document order.
	 */
	public Vector vInternames;
	public int nCorridorCycleTime;  // allocated corridor cycle time
	public int nActualCorridorCycleTime; // total corridor cycle time of all junction
	/**
	 * Both counters persist between IdentifyPriorityRoute calls. They are cleared when the
	 * priority route switches or when the opposite route gains a counted lead.
	 */
	public int nUpRouteCount = 0; // store how many times upstream remain as route greater than 20%
	public int nDownRouteCount = 0; // store how many times downstream remain as route greater than 20%
	public String sRefIntersection = "";
	/**
	 * A counter must exceed this value, so with 5 the sixth counted call switches the route.
	 */
	final int ROUTECOUNTER = 5; // change this value to tune the algorithm to converge the prioriy route
	/**
	 * Raw list of CorridorSpeed objects, kept in read or insertion order.
	 */
	public ArrayList olCorridorSpeeds; //stores reference to the CorridorSpeed
	
	public Corridor() throws Exception 
	{
		// Both lists and the name vector are created here so the read and add methods can append
		// to them without null checks.
		olCJunctions = new ArrayList();
		olCorridorSpeeds= new ArrayList();
		
		vInternames = new Vector();
	}
	
	
	/**
	This method reads Corridor Property
	*/
	
	public void readCorridorProperty(NodeList CorridorInfoNodesList, int nCorridorCount, ArrayList olIntersections) throws Exception
	{
		String sIntersectionName = "";
		try
		{
			// Picks the corridor at index nCorridorCount; each of its child elements carries one
			// setting as its text.
			Node CorridorNode = CorridorInfoNodesList.item(nCorridorCount);
			NodeList CorridorChildList = CorridorNode.getChildNodes();
			
			for(int j = 0 ; j < CorridorChildList.getLength() ; j++)
			{
				// Every child of the corridor node is cast to Element, so the node must hold no
				// whitespace or other text between its children; otherwise the cast throws and the
				// exception propagates.
				Element CorridorChildNode = (Element)CorridorChildList.item(j);
				NodeList childNodeList = CorridorChildNode.getChildNodes();
				// Scalar tags are applied once per child node of the element, so an element with a
				// single text child sets its field once.
				for(int k=0; k<childNodeList.getLength();k++)
				{
					Node innerChildNode = childNodeList.item(k);
					
					if(CorridorChildNode.getTagName().compareTo("CORRIDORNAME") ==0)
					{
						this.sCorridorName = innerChildNode.getNodeValue();
					}
					
					if(CorridorChildNode.getTagName().compareTo("ALLOCATEDCORRIDORCYCLETIME") ==0)
					{
						this.nCorridorCycleTime = Integer.parseInt(innerChildNode.getNodeValue());
					}
					
					if(CorridorChildNode.getTagName().compareTo("TRAFFICCONTROLSTARTTIME") ==0)
					{
						String sStartDate=innerChildNode.getNodeValue(); 
						
						// Expects HH:MM:SS at fixed positions: for "06:30:15", substring(0,2)
						// gives 6, (3,5) gives 30 and (6,8) gives 15. A shorter string throws
						// StringIndexOutOfBoundsException and a non-digit pair throws
						// NumberFormatException.
						int nStartHr = Integer.parseInt(sStartDate.substring(0, 2));
						int nStartMn = Integer.parseInt(sStartDate.substring(3, 5));
						int nStartSec = Integer.parseInt(sStartDate.substring(6, 8));
						// The deprecated Date setters change these fields in the local time zone
						// and leave the day part untouched.
						this.tStartTime.setHours(nStartHr);
						this.tStartTime.setMinutes(nStartMn);
						this.tStartTime.setSeconds(nStartSec);
					}
					
					if(CorridorChildNode.getTagName().compareTo("TRAFFICCONTROLENDTIME") ==0)
					{
						String sStartDate=innerChildNode.getNodeValue();
						int nEndHr = Integer.parseInt(sStartDate.substring(0, 2));
						int nEndMn = Integer.parseInt(sStartDate.substring(3, 5));
						int nEndSec = Integer.parseInt(sStartDate.substring(6, 8));
						this.tEndTime.setHours(nEndHr);
						this.tEndTime.setMinutes(nEndMn);
						this.tEndTime.setSeconds(nEndSec);
					}
					
					if(CorridorChildNode.getTagName().compareTo("DEFAULTROUTE") ==0)
					{
						this.nDefaultRoute = Integer.parseInt(innerChildNode.getNodeValue());
						// The priority route starts from the configured default, so
						// IdentifyPriorityRoute has a route to compare against.
						this.nPriorityRoute = this.nDefaultRoute;
					}
					
					if(CorridorChildNode.getTagName().compareTo("MAXICT") ==0)
					{
						this.nMaxICT = Integer.parseInt(innerChildNode.getNodeValue());
					}
					
					if(CorridorChildNode.getTagName().compareTo("MINICT") ==0)
					{
						this.nMinICT = Integer.parseInt(innerChildNode.getNodeValue());
					}
					
					if(CorridorChildNode.getTagName().compareTo("CJUNCTIONINFO") ==0)
					{
						try
						{
							NodeList LinkedIntersectNodesList = CorridorChildNode.getChildNodes();
							// Each child of CJUNCTIONINFO is handed to CJunction by index,
							// together with olIntersections, and the parsed junction is appended.
							for(int nCJunCount = 0 ; nCJunCount < LinkedIntersectNodesList.getLength() ; nCJunCount++)
							{
								CJunction oCJunction = new CJunction();
								oCJunction.readCJunctionProperty(LinkedIntersectNodesList, nCJunCount, olIntersections);
								this.olCJunctions.add(oCJunction);
							}
						}
						catch(Exception e)
						{
							throw e;
						}
						// The first inner pass reads the whole CJUNCTIONINFO list. Breaking out of
						// the inner loop keeps it from being read again for each further child
						// node, which would append duplicate junctions.
						break;
					}
					
					if(CorridorChildNode.getTagName().compareTo("CORRIDORSPEEDINFO") ==0)
					{
						try
						{
							NodeList LinkedSpeedNodesList = CorridorChildNode.getChildNodes();
							for(int nSpeedCount = 0 ; nSpeedCount < LinkedSpeedNodesList.getLength() ; nSpeedCount++)
							{
								CorridorSpeed oCorridorSpeed = new CorridorSpeed();
								oCorridorSpeed.readCorridorSpeedProperty(LinkedSpeedNodesList, nSpeedCount);
								this.olCorridorSpeeds.add(oCorridorSpeed);
							}
						}
						catch(Exception e)
						{
							throw e;
						}
						// For the same reason, one pass reads all speeds and the inner loop must
						// stop here.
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
	This method reads Corridor attributes and adds its CJunctions and speeds to the lists
	*/
	
	public void readCorridorAttributes(NodeList CorridorInfoNodesList, int nCorridorCount, ArrayList olIntersections) throws Exception
	{
		String sIntersectionName = "";
		Node CorridorNode = null;
		NodeList CorridorChildList = null;
		
		try
		{
			// An index past the end gives a null node, and the next call then throws.
			CorridorNode = CorridorInfoNodesList.item(nCorridorCount);
			CorridorChildList = CorridorNode.getChildNodes();
		}
		catch(Exception e)
		{
			throw e;
		}
		
		// Settings come from the attributes of the corridor node; the attribute names match the
		// tag names that readCorridorProperty checks.
		NamedNodeMap attributes = CorridorNode.getAttributes();
		for(int i = 0 ; i < attributes.getLength() ; i++)
		{
			Node attribute = attributes.item(i);
			
			if(attribute.getNodeName().equals("CORRIDORNAME"))
			{
				this.sCorridorName = attribute.getNodeValue();
			}
			
			if(attribute.getNodeName().equals("ALLOCATEDCORRIDORCYCLETIME"))
			{
				this.nCorridorCycleTime = Integer.parseInt((attribute.getNodeValue()));
			}
			
			if(attribute.getNodeName().equals("TRAFFICCONTROLSTARTTIME"))
			{
				String sStartDate = (attribute.getNodeValue());
				
				// Same fixed HH:MM:SS layout as the element form; for example, "18:05:00" sets 18,
				// 5 and 0.
				int nStartHr = Integer.parseInt(sStartDate.substring(0, 2));
				int nStartMn = Integer.parseInt(sStartDate.substring(3, 5));
				int nStartSec = Integer.parseInt(sStartDate.substring(6, 8));
				this.tStartTime.setHours(nStartHr);
				this.tStartTime.setMinutes(nStartMn);
				this.tStartTime.setSeconds(nStartSec);
			}
			
			if(attribute.getNodeName().equals("TRAFFICCONTROLENDTIME"))
			{
				String sStartDate = (attribute.getNodeValue());
				
				int nEndHr = Integer.parseInt(sStartDate.substring(0, 2));
				int nEndMn = Integer.parseInt(sStartDate.substring(3, 5));
				int nEndSec = Integer.parseInt(sStartDate.substring(6, 8));
				this.tEndTime.setHours(nEndHr);
				this.tEndTime.setMinutes(nEndMn);
				this.tEndTime.setSeconds(nEndSec);
			}

			if(attribute.getNodeName().equals("DEFAULTROUTE"))
			{
				this.nDefaultRoute = Integer.parseInt((attribute.getNodeValue()));
				// Reset so the priority route begins at the configured default.
				this.nPriorityRoute = this.nDefaultRoute;
			}
			
			if(attribute.getNodeName().equals("MAXICT"))
			{
				this.nMaxICT = Integer.parseInt((attribute.getNodeValue()));
			}
			
			if(attribute.getNodeName().equals("MINICT"))
			{
				this.nMinICT = Integer.parseInt((attribute.getNodeValue()));
			}
			
		}
		for(int j = 0 ; j < CorridorChildList.getLength() ; j++)
		{
			// Children are matched by node name, so whitespace text nodes between elements are
			// skipped instead of breaking a cast.
			Node CorridorChildNode = CorridorChildList.item(j);
			
			if(CorridorChildNode.getNodeName().equals("CJUNCTIONINFO"))
			{
				try
				{
					NodeList LinkedIntersectNodesList = CorridorChildNode.getChildNodes();
					for(int nCJunCount = 0 ; nCJunCount < LinkedIntersectNodesList.getLength() ; nCJunCount++)
					{
						CJunction oCJunction = new CJunction();
						oCJunction.readCJunctionAttributes(LinkedIntersectNodesList, nCJunCount, olIntersections);
						this.olCJunctions.add(oCJunction);
						// The junction name is also kept in vInternames, in document order.
						vInternames.add(oCJunction.sIntersectionName);
					}
				}
				catch(Exception e)
				{
					throw e;
				}
				
			}
			if(CorridorChildNode.getNodeName().equals("CORRIDORSPEEDINFO"))
			{
				try
				{
					NodeList LinkedSpeedNodesList = CorridorChildNode.getChildNodes();
					for(int nSpeedCount = 0 ; nSpeedCount < LinkedSpeedNodesList.getLength() ; nSpeedCount++)
					{
						CorridorSpeed oCorridorSpeed = new CorridorSpeed();
						oCorridorSpeed.readCorridorSpeedAttributes(LinkedSpeedNodesList, nSpeedCount);
						this.olCorridorSpeeds.add(oCorridorSpeed);
					}
				}
				catch(Exception e)
				{
					throw e;
				}
			}
					
		}
		
	}
	
	
	/**
	This method returns Corridor upstream intersections priority stages
	*/
	public Vector UpstreamPriorityStages() throws Exception{
		
		Vector vUpstreamPriorityStages = new Vector();
		CJunction oCJunction = null;
		try {
			// Fetching the names sorts olCJunctions first, so element i of the result belongs to
			// the i-th junction by nOrderOfIntersection.
			Vector vCorridorIntersections = getCorridorIntersectionNames();
			for(int i=0;i<vCorridorIntersections.size();i++)
			{
				oCJunction = getCJunction((String)vCorridorIntersections.elementAt(i));
				// Each name comes from olCJunctions, so the lookup finds a junction. With
				// duplicate names the first match is used each time, which repeats its stage.
				if(oCJunction!=null)
				{
				    vUpstreamPriorityStages.addElement(new Integer(oCJunction.nUpStreamStage));
				}
			}
			
			return vUpstreamPriorityStages;
		}catch(Exception e){
			throw e;
		}
		
	}
	/**
	This method returns Corridor downstream intersections priority stages
	*/
	
	public Vector DownstreamPriorityStages() throws Exception{
		CJunction oCJunction = null;
		Vector vDownstreamPriorityStages = new Vector();
		try {
			// Built the same way as UpstreamPriorityStages, so the two vectors line up index for
			// index with getCorridorIntersectionNames.
			Vector vCorridorIntersections = getCorridorIntersectionNames();
			for(int i=0;i<vCorridorIntersections.size();i++)
			{
				oCJunction = getCJunction((String)vCorridorIntersections.elementAt(i));
				if(oCJunction!=null)
				{
				    vDownstreamPriorityStages.addElement(new Integer(oCJunction.nDownStreamStage));
				}
			}
			return vDownstreamPriorityStages;
		}catch(Exception e){
			throw e;
		}
	}
	
	/** 
	This method sums the corridor cycle stage times of the upstream and downstream priority stages
	and compares them. If one route exceeds the other by 20% or more while the other route is the
	priority route, that route's counter is incremented; once the counter exceeds ROUTECOUNTER the
	priority route is changed and the counters are reset.
	*/
	
	public void IdentifyPriorityRoute() throws Exception{
		Vector vUpstreamPriorityStages = null;
		Vector vCorridorIntersections =null;
		Vector vDownstreamPriorityStages =null;
		// Running totals, over all junctions with a current cycle, of the corridor cycle stage
		// time of each route's priority stage.
		int upstreamCCST=0,downstreamCCST=0;
		CJunction oCJunction=null;
		Intersection oIntersection=null;
		Cycle oCycle=null;
		// Stays false when no junction has a current cycle; in that case the route state is left
		// unchanged.
		boolean fgCycle = false;
		
		int nStageSeq=0;
		
		try {
				vCorridorIntersections = getCorridorIntersectionNames();
				for(int i=0;i<vCorridorIntersections.size();i++)
				{
					// There is no null check here: every junction must have its oIntersection set,
					// or a NullPointerException propagates.
					oCJunction = getCJunction((String)vCorridorIntersections.elementAt(i));
					oIntersection=oCJunction.oIntersection;
					// A cycle number of 0 means the junction has no current cycle, so it adds
					// nothing to either total.
					if(oIntersection.nCurrentCycleNo!=0)
					{
						oCycle=oIntersection.getCycle(oIntersection.nCurrentCycleNo);
						if(oCycle!=null)
						{
							fgCycle = true;
							// Each junction adds the time of its own upstream and downstream priority
							// stage, which stand at its position i in the two stage vectors.
							vUpstreamPriorityStages = UpstreamPriorityStages();
							{
							   // The priority stage number is mapped to its sequence number in the
							   // current cycle, and that CStage supplies the time; a missing stage
							   // adds nothing.
							   nStageSeq = oCycle.getStageSequenceNo((Integer)vUpstreamPriorityStages.elementAt(i));
							   CStage oCStage=oCycle.getCStage(nStageSeq);
							   if(oCStage!=null)
							   {
							   
								   upstreamCCST=upstreamCCST+ oCStage.nCorridorCycleStageTime;
							   }
							}
							vDownstreamPriorityStages = DownstreamPriorityStages();
							{
							   nStageSeq = oCycle.getStageSequenceNo((Integer)vDownstreamPriorityStages.elementAt(i));
							   CStage oCStage=oCycle.getCStage(nStageSeq);
							   if(oCStage!=null)
							   {
							   
								   downstreamCCST=downstreamCCST+ oCStage.nCorridorCycleStageTime;
							   }
							}
						}
					}
				}
				// The routes are compared once, on the totals of all junctions.
				if(fgCycle)
				{
							// The lead is taken in percent of the smaller total, using integer
							// division. Upstream 60 against downstream 48 gives (12*100)/48 = 25,
							// which counts; 59 against 50 gives 18, which does not.
							int nRoutePercent = 0;
							if(upstreamCCST > downstreamCCST)
							{
								// With a zero downstream total the percentage stays 0, so a lead
								// over zero never advances the counter.
								if(downstreamCCST != 0)
									nRoutePercent = ((upstreamCCST-downstreamCCST) * 100) / downstreamCCST;
								
								// Only a lead against the current priority route is counted. A
								// lead below 20% leaves both counters as they are rather than
								// clearing them.
								if(nRoutePercent >= 20 && this.nPriorityRoute == 2)
								{
									this.nUpRouteCount++;
									this.nDownRouteCount = 0;
								} 
								// The counter must pass ROUTECOUNTER, so the switch to upstream
								// happens on the sixth counted call, and both counters restart
								// from zero.
								if(this.nUpRouteCount > ROUTECOUNTER)
								{
									this.nPriorityRouteTime = upstreamCCST;
									this.nPriorityRoute = 1;
									this.nUpRouteCount = 0;
									this.nDownRouteCount = 0;
								}	
								// While downstream stays the priority route, its total is recorded
								// as the priority route time.
								if(this.nPriorityRoute == 2)
								{
									this.nPriorityRouteTime  = downstreamCCST;
								}
							} else {

								// Equal totals also land in this branch and give 0%, so a tie
								// changes no counter.
								if(upstreamCCST != 0)
									nRoutePercent = ((downstreamCCST-upstreamCCST) * 100) / upstreamCCST;
								
								// Mirror of the upstream case: a downstream lead of 20% or more
								// over an upstream priority route counts toward switching to route
								// 2.
								if(nRoutePercent >= 20 && this.nPriorityRoute == 1)
								{
									this.nUpRouteCount = 0;
									this.nDownRouteCount++;
								} 
								// The sixth counted downstream lead switches the route to 2 and
								// clears both counters.
								if(this.nDownRouteCount > ROUTECOUNTER)
								{
									this.nPriorityRouteTime = downstreamCCST;
									this.nPriorityRoute = 2;
									this.nUpRouteCount = 0;
									this.nDownRouteCount = 0;
								}	
								
								// While upstream stays the priority route, its total is recorded
								// as the priority route time.
								if(this.nPriorityRoute == 1)
								{
									this.nPriorityRouteTime = upstreamCCST;
									
								}
								
							}
				}
	
		}catch(Exception e){
			throw e;
		}
		
	}
	
	/**
	This method set Corridor CycleTime
	*/
	public void SetCorridorCycleTime(int nCorridorCycleTime) throws Exception{
		
		try {
			    // Overwrites the value read from ALLOCATEDCORRIDORCYCLETIME; both write methods
			    // save whatever is held here.
			    this.nCorridorCycleTime = nCorridorCycleTime;
			
		}catch(Exception e){
			throw e;
		}
	}
	
	
	public void SetActualCorridorCycleTime(int ActualCorridorCycleTime) throws Exception{
		
		try {
			    // Stored as given; nothing in this class derives it from the junctions.
			    nActualCorridorCycleTime = ActualCorridorCycleTime;
			
		}catch(Exception e){
			throw e;
		}
	}
	
	/**
	This method get the total no of Cjunction in the corridor
	*/
	
	public int getTotalIntersections() throws Exception
	{
		int nNoOfIntersections = 0;
		try
		{
			// Counts CJunction entries, including any that share a name.
			nNoOfIntersections = this.olCJunctions.size();
			return nNoOfIntersections;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	/**
	This method get the corridor Intersections
	*/
	
	public Vector getCorridorIntersections() throws Exception
	{
		Vector vIntersections = new Vector();
		CJunction oCJunction = null;
		try
		{
			// Follows the current list order, which is sorted only if getCorridorIntersectionNames
			// has run since the last change to the list.
			for(int i=0;i < this.olCJunctions.size();i++)
			{
				oCJunction = (CJunction)this.olCJunctions.get(i);
				Intersection oIntersection = oCJunction.oIntersection;
				vIntersections.add(oIntersection);
			}
			return vIntersections;	
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	
	
	/**
	This method get the total no of Corridorspeeds in the corridor
	*/
	
	public int getTotalSpeeds() throws Exception
	{
		int nNoOfSpeeds = 0;
		try
		{
			nNoOfSpeeds = this.olCorridorSpeeds.size();
			return nNoOfSpeeds;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	/**
	This method get the corridor Speed Details
	*/
	
	public Vector getCorridorSpeedDetails() throws Exception
	{
		Vector vCorridorSpeedDetails = new Vector();
		CorridorSpeed oCorridorSpeed = null;
		try
		{
			// The new Vector holds the same CorridorSpeed objects. Changing an element therefore
			// changes the corridor's speed entry, but adding to or removing from the vector leaves
			// olCorridorSpeeds as it is.
			for(int i=0;i < this.olCorridorSpeeds.size();i++)
			{
				oCorridorSpeed = (CorridorSpeed)this.olCorridorSpeeds.get(i);
				vCorridorSpeedDetails.add(oCorridorSpeed);
			}
			return vCorridorSpeedDetails;	
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	
	/**
	This method get the intersection for the Corridor.
	*/
	
	public Intersection getCorridorIntersection(String sIntersectionName) throws Exception
	{
		Intersection oIntersection = null;
		boolean fgIntersection = false;
		CJunction oCJunction = null;
		try 
		{
			// Linear search that returns the intersection of the first junction whose name matches
			// exactly.
			for(int iCount = 0 ; iCount < this.olCJunctions.size() ; iCount++)
			{
				oCJunction = (CJunction)this.olCJunctions.get(iCount);
				if(oCJunction.sIntersectionName.compareTo(sIntersectionName)==0)
				{
					fgIntersection = true;
					break;
				}
			}
		}
		catch(Exception e)
		{
			// Any failure, such as a null name on either side of compareTo, is reported as not
			// found rather than thrown.
			return null;
		}
		if(fgIntersection == true)
			return oCJunction.oIntersection;
		else
			return null;
	}
	
	/**
	This method get the CJunction names for the Corridor.
	*/
	
	public Vector getCorridorIntersectionNames() throws Exception
	{
		Vector vCorridorIntersectionNames = new Vector();
		CJunction oCJunction = null;
		CJunction cTempJunction=null;
		try
		{
			//sorting the junctions as per the CJunction Order
			//olCJunctions is a list which contains CJunction objects
			for(int i = 0; i < this.olCJunctions.size() ; i++ )
			{				
				
				// In-place exchange sort by nOrderOfIntersection that swaps on a strictly greater
				// order. For example, [3,1,2] becomes [1,3,2] after i=0 and [1,2,3] after i=1. The
				// sorted order stays in olCJunctions for every later caller.
				for(int j = i+1; j <this.olCJunctions.size(); j++)
				{
					
					if((((CJunction)olCJunctions.get(i)).nOrderOfIntersection) > (((CJunction)olCJunctions.get(j)).nOrderOfIntersection))
					{
						cTempJunction = (CJunction) olCJunctions.get(i);
						olCJunctions.set(i, olCJunctions.get(j));
						olCJunctions.set( j,cTempJunction);		
												
					}
				}
				
			}
		}
		catch(Exception ex)
		{
			throw ex;
		}
		
		try 
		{
			// Names are listed after sorting, so position i matches the stage vectors and the
			// route totals.
			for(int iCount = 0 ; iCount < this.olCJunctions.size() ; iCount++)
			{
				oCJunction = (CJunction)this.olCJunctions.get(iCount);
				vCorridorIntersectionNames.add(oCJunction.sIntersectionName);
			}
			return vCorridorIntersectionNames;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	/**
	This method get the LinkedIntersection for the IntersectionName and passed as arguement
	*/
	
	public CJunction getCJunction(String sIntersectionName) throws Exception
	{
		CJunction oCJunction = null;
		boolean fgLinkedIntersection = false;
		try
		{
			// Linear search on the exact name: the first match wins, and null means no junction
			// has that name.
			for(int lCount = 0 ; lCount < this.olCJunctions.size() ; lCount++)
			{
				oCJunction = (CJunction)this.olCJunctions.get(lCount);
				if(oCJunction.sIntersectionName.compareTo(sIntersectionName)==0)
				{
					fgLinkedIntersection = true;
					break;
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		
		if(fgLinkedIntersection)
			return oCJunction;
		else
			return null;
		
	}
	
	/**
	This method set the Critical Intersection of Corridor.
	*/
	
	public void setCriticalIntersection(String sIntersectionname)
	{
		this.sCriticalIntersectionName = sIntersectionname;
	}

	
	/**
	This method get the Speed for the Corridor which is passed as arguement
	*/
	
	public CorridorSpeed getCorridorSpeed(String Identity) throws Exception
	{
		CorridorSpeed oCorridorSpeed = null;
		boolean fgLinkedIdentity = false;
		try
		{
			// Matches sSpeedType exactly: the first match wins, and null is returned when none
			// matches.
			for(int lCount = 0 ; lCount < this.olCorridorSpeeds.size() ; lCount++)
			{
				oCorridorSpeed = (CorridorSpeed)this.olCorridorSpeeds.get(lCount);
				if(oCorridorSpeed.sSpeedType.compareTo(Identity)==0)
				{
					fgLinkedIdentity = true;
					break;
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		
		if(fgLinkedIdentity)
			return oCorridorSpeed;
		else
			return null;
		
	}

	/**
	This method sets the reference intersection of the corridor
	*/
	public void SetReferenceIntersection(String sIntersectionname)
	{
		this.sRefIntersection = sIntersectionname;
	}
	
	
	public double getCorridorDOS() throws Exception
	{
		Vector vCJunctionNames = new Vector();
		double dTotalCycleDOS = 0.0, dCorridorDOS = 0.0;
		try
		{
			// Walks the sorted names and averages the dUtilCycleDOS of each junction's
			// intersection; for example, 0.6 and 0.8 give 0.7.
			vCJunctionNames = getCorridorIntersectionNames();
			for(int i = 0 ; i < vCJunctionNames.size() ; i++)
			{
				CJunction oCJunction = this.getCJunction((String)vCJunctionNames.elementAt(i));
				dTotalCycleDOS = dTotalCycleDOS + oCJunction.oIntersection.dUtilCycleDOS;
			}
			
			// With no junctions this divides 0.0 by 0, which yields NaN rather than an exception.
			dCorridorDOS = dTotalCycleDOS / vCJunctionNames.size();
			return dCorridorDOS;
		}
		catch(Exception e)
		{
			// Any failure, such as a junction without an intersection, is reported as 0.0.
			return 0.0;
		}
	}
	
	/**
	This method writes one Corridor as child elements to the ATCS document
	*/
	
	public void writeCorridorProperty(String sParentNode) throws Exception
	{
		String sStartHR = "", sStartMN = "", sStartSec = "";
		String sEndHR = "", sEndMN = "", sEndSec = "";
		try
		{
			String sLinkedIntersectionNames = "";
			// The new CORRIDOR element goes under the last element with the parent tag name. If
			// there is none, item returns null and appendChild throws, and the exception is
			// rethrown.
			NodeList rootNodeLst = ATCS.doc.getElementsByTagName(sParentNode);
			Element root = ATCS.doc.createElement("CORRIDOR");
			try{
				Node IntrNode =  rootNodeLst.item(rootNodeLst.getLength() - 1);
				IntrNode.appendChild(root);
			}catch(Exception e){
				throw e;
			}
			//////Name of the Corridor
			Element Corr1 = ATCS.doc.createElement("CORRIDORNAME");
			Corr1.appendChild(ATCS.doc.createTextNode(sCorridorName));
			root.appendChild(Corr1);
			
			//////Allocated Corridor CycleTime
			
			Corr1 = ATCS.doc.createElement("ALLOCATEDCORRIDORCYCLETIME");
			Corr1.appendChild(ATCS.doc.createTextNode(Integer.toString(this.nCorridorCycleTime)));
			root.appendChild(Corr1);
			
			////// Traffic Control Start Time/////////////////////////////
			if(this.tStartTime.getHours() < 10)
				sStartHR = "0" + this.tStartTime.getHours();
			else
				sStartHR = Integer.toString(this.tStartTime.getHours());
			
			if(this.tStartTime.getMinutes() < 10)
				sStartMN = "0" + this.tStartTime.getMinutes();
			else
				sStartMN = Integer.toString(this.tStartTime.getMinutes());
			
			if(this.tStartTime.getSeconds() < 10)
				sStartSec = "0" + this.tStartTime.getSeconds();
			else
				sStartSec = Integer.toString(this.tStartTime.getSeconds());
			
			// The padded parts join into the fixed HH:MM:SS layout that the readers slice by
			// position; for example, 7, 5 and 9 become "07:05:09".
			Corr1 = ATCS.doc.createElement("TRAFFICCONTROLSTARTTIME");
			Corr1.appendChild(ATCS.doc.createTextNode(sStartHR + ":" + sStartMN + ":" + sStartSec));
			root.appendChild(Corr1);
			///////////////////
			
			
			////// Traffic Control End Time/////////////////////////////
			if(this.tEndTime.getHours() < 10)
				sEndHR = "0" + this.tEndTime.getHours();
			else
				sEndHR = Integer.toString(this.tEndTime.getHours());
			
			if(this.tEndTime.getMinutes() < 10)
				sEndMN = "0" + this.tEndTime.getMinutes();
			else
				sEndMN = Integer.toString(this.tEndTime.getMinutes());
			
			if(this.tEndTime.getSeconds() < 10)
				sEndSec = "0" + this.tEndTime.getSeconds();
			else
				sEndSec = Integer.toString(this.tEndTime.getSeconds());
			
			Corr1 = ATCS.doc.createElement("TRAFFICCONTROLENDTIME");
			Corr1.appendChild(ATCS.doc.createTextNode(sEndHR + ":" + sEndMN + ":" + sEndSec));
			root.appendChild(Corr1);
			///////////////////
			
			Corr1 = ATCS.doc.createElement("DEFAULTROUTE");
			// Written from nDefaultRoute, not from nPriorityRoute, so a route chosen by
			// IdentifyPriorityRoute is not saved.
			Corr1.appendChild(ATCS.doc.createTextNode(Integer.toString(this.nDefaultRoute)));
			root.appendChild(Corr1);
			
			Element item8 = ATCS.doc.createElement("MAXICT");
			item8.appendChild(ATCS.doc.createTextNode(Integer.toString(this.nMaxICT)));
			root.appendChild(item8);
		
			Corr1 = ATCS.doc.createElement("MINICT");
			Corr1.appendChild(ATCS.doc.createTextNode(Integer.toString(this.nMinICT)));
			root.appendChild(Corr1);
			
			Element Cjunctioninfo = ATCS.doc.createElement("CJUNCTIONINFO");
			root.appendChild(Cjunctioninfo);
			// Junctions are written in the current list order, which is sorted only if
			// getCorridorIntersectionNames ran before.
			for(int i = 0 ; i < olCJunctions.size() ; i++ )
			{
				Element LinkIntersection = ATCS.doc.createElement("LINKEDINTERSECTION");
				Cjunctioninfo.appendChild(LinkIntersection);
				CJunction oCJunction = (CJunction)this.olCJunctions.get(i);
				
				Corr1 = ATCS.doc.createElement("INTERSECTIONAME");
				Corr1.appendChild(ATCS.doc.createTextNode(oCJunction.sIntersectionName));
				LinkIntersection.appendChild(Corr1);
				
				Corr1 = ATCS.doc.createElement("ORDEROFINTERSECTION");
				Corr1.appendChild(ATCS.doc.createTextNode(Integer.toString(oCJunction.nOrderOfIntersection)));
				LinkIntersection.appendChild(Corr1);
				
				Corr1 = ATCS.doc.createElement("DISTFROMPREVINTERSECTION");
				// The DISTFROMPREVINTERSECTION element carries nDstFRomRefInOrder.
				Corr1.appendChild(ATCS.doc.createTextNode(Integer.toString(oCJunction.nDstFRomRefInOrder)));
				LinkIntersection.appendChild(Corr1);
				
				Corr1 = ATCS.doc.createElement("UPSTREAMOFFSET");
				Corr1.appendChild(ATCS.doc.createTextNode(Integer.toString(oCJunction.nUpStreamOffset)));
				LinkIntersection.appendChild(Corr1);
				
				Corr1 = ATCS.doc.createElement("DOWNSTREAMOFFSET");
				Corr1.appendChild(ATCS.doc.createTextNode(Integer.toString(oCJunction.nDownStreamOffset)));
				LinkIntersection.appendChild(Corr1);
				
				Corr1 = ATCS.doc.createElement("UPSTREAMSTAGE");
				Corr1.appendChild(ATCS.doc.createTextNode(Integer.toString(oCJunction.nUpStreamStage)));
				LinkIntersection.appendChild(Corr1);
				
				Corr1 = ATCS.doc.createElement("DOWNSTREAMSTAGE");
				Corr1.appendChild(ATCS.doc.createTextNode(Integer.toString(oCJunction.nDownStreamStage)));
				LinkIntersection.appendChild(Corr1);
				
			}
			
			// The Cjunctioninfo variable is reused to hold the CORRIDORSPEEDINFO container.
			Cjunctioninfo = ATCS.doc.createElement("CORRIDORSPEEDINFO");
			root.appendChild(Cjunctioninfo);
			for(int i = 0 ; i < this.olCorridorSpeeds.size() ; i++ )
			{
				CorridorSpeed oCorridorSpeed = (CorridorSpeed)olCorridorSpeeds.get(i);
				Element LinkIntersection = ATCS.doc.createElement("SPEED");
				Cjunctioninfo.appendChild(LinkIntersection);
				
				Corr1 = ATCS.doc.createElement("HOUR");
				Corr1.appendChild(ATCS.doc.createTextNode(Integer.toString(oCorridorSpeed.nHour)));
				LinkIntersection.appendChild(Corr1);
				
				Corr1 = ATCS.doc.createElement("MINUTE");
				Corr1.appendChild(ATCS.doc.createTextNode(Integer.toString(oCorridorSpeed.nMinute)));
				LinkIntersection.appendChild(Corr1);
				
				Corr1 = ATCS.doc.createElement("SECOND");
				Corr1.appendChild(ATCS.doc.createTextNode(Integer.toString(oCorridorSpeed.nSecond)));
				LinkIntersection.appendChild(Corr1);
				
				Corr1 = ATCS.doc.createElement("UPSTREAMSPEED");
				Corr1.appendChild(ATCS.doc.createTextNode(Integer.toString(oCorridorSpeed.nUpstreamSpeed)));
				LinkIntersection.appendChild(Corr1);
				
				Corr1 = ATCS.doc.createElement("DOWNSTREAMSPEED");
				Corr1.appendChild(ATCS.doc.createTextNode(Integer.toString(oCorridorSpeed.nDownstreamSpeed)));
				LinkIntersection.appendChild(Corr1);
			}
			
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	/**
	This method writes Corridor Attributes to the ATCS document. 
	*/
	
	public void writeCorridorAttributes(String sParentNode) throws Exception
	{
		String sStartHR = "", sStartMN = "", sStartSec = "";
		String sEndHR = "", sEndMN = "", sEndSec = "";
		Node CorridorSpeedInfo = null;
		try
		{
			String sLinkedIntersectionNames = "";
			// Same parent lookup as writeCorridorProperty: the last element with that tag receives
			// the new CORRIDOR.
			NodeList rootNodeLst = ATCS.doc.getElementsByTagName(sParentNode);
			Element root = ATCS.doc.createElement("CORRIDOR");
			try{
				Node IntrNode =  rootNodeLst.item(rootNodeLst.getLength() - 1);
				IntrNode.appendChild(root);
			}catch(Exception e){
				throw e;
			}
			
			// Scalar settings become attributes of CORRIDOR, under the names that
			// readCorridorAttributes checks.
			root.setAttribute("CORRIDORNAME",sCorridorName);
			
			root.setAttribute("ALLOCATEDCORRIDORCYCLETIME",Integer.toString(nCorridorCycleTime));
			
			if(this.tStartTime.getHours() < 10)
				sStartHR = "0" + this.tStartTime.getHours();
			else
				sStartHR = Integer.toString(this.tStartTime.getHours());
			
			if(this.tStartTime.getMinutes() < 10)
				sStartMN = "0" + this.tStartTime.getMinutes();
			else
				sStartMN = Integer.toString(this.tStartTime.getMinutes());
			
			if(this.tStartTime.getSeconds() < 10)
				sStartSec = "0" + this.tStartTime.getSeconds();
			else
				sStartSec = Integer.toString(this.tStartTime.getSeconds());
			
			// Same zero-padded HH:MM:SS layout as the element form.
			root.setAttribute("TRAFFICCONTROLSTARTTIME", sStartHR + ":" + sStartMN + ":" + sStartSec);
			
			if(this.tEndTime.getHours() < 10)
				sEndHR = "0" + this.tEndTime.getHours();
			else
				sEndHR = Integer.toString(this.tEndTime.getHours());
			
			if(this.tEndTime.getMinutes() < 10)
				sEndMN = "0" + this.tEndTime.getMinutes();
			else
				sEndMN = Integer.toString(this.tEndTime.getMinutes());
			
			if(this.tEndTime.getSeconds() < 10)
				sEndSec = "0" + this.tEndTime.getSeconds();
			else
				sEndSec = Integer.toString(this.tEndTime.getSeconds());
			
			root.setAttribute("TRAFFICCONTROLENDTIME", sEndHR + ":" + sEndMN + ":" + sEndSec);
			
			root.setAttribute("DEFAULTROUTE", Integer.toString(this.nDefaultRoute));
			
			root.setAttribute("MAXICT", Integer.toString(this.nMaxICT));
			
			root.setAttribute("MINICT", Integer.toString(this.nMinICT));
			
			// Junctions and speeds stay child elements, each with its values as attributes, which
			// is the shape readCorridorAttributes walks.
			Element Cjunctioninfo = ATCS.doc.createElement("CJUNCTIONINFO");
			root.appendChild(Cjunctioninfo);
			for(int i = 0 ; i < olCJunctions.size() ; i++ )
			{
				Element LinkIntersection = ATCS.doc.createElement("LINKEDINTERSECTION");
				Cjunctioninfo.appendChild(LinkIntersection);
				CJunction oCJunction = (CJunction)this.olCJunctions.get(i);
				
				LinkIntersection.setAttribute("INTERSECTIONAME", oCJunction.sIntersectionName);
				
				LinkIntersection.setAttribute("ORDEROFINTERSECTION", Integer.toString(oCJunction.nOrderOfIntersection));
				
				LinkIntersection.setAttribute("DISTFROMPREVINTERSECTION", Integer.toString(oCJunction.nDstFRomRefInOrder));
				
				LinkIntersection.setAttribute("UPSTREAMOFFSET", Integer.toString(oCJunction.nUpStreamOffset));
				
				LinkIntersection.setAttribute("DOWNSTREAMOFFSET", Integer.toString(oCJunction.nDownStreamOffset));
				
				LinkIntersection.setAttribute("UPSTREAMSTAGE", Integer.toString(oCJunction.nUpStreamStage));
				
				LinkIntersection.setAttribute("DOWNSTREAMSTAGE", Integer.toString(oCJunction.nDownStreamStage));
			}
			
			CorridorSpeedInfo = ATCS.doc.createElement("CORRIDORSPEEDINFO");
			root.appendChild(CorridorSpeedInfo);
			for(int ii = 0 ; ii < this.olCorridorSpeeds.size() ; ii++ )
			{
				CorridorSpeed oCorridorSpeed = (CorridorSpeed)this.olCorridorSpeeds.get(ii);
				Element Speed = ATCS.doc.createElement("SPEED");
				CorridorSpeedInfo.appendChild(Speed);
				
				Speed.setAttribute("HOUR",Integer.toString(oCorridorSpeed.nHour));
				Speed.setAttribute("MINUTE",Integer.toString(oCorridorSpeed.nMinute));
				Speed.setAttribute("SECOND",Integer.toString(oCorridorSpeed.nSecond));
				Speed.setAttribute("UPSTREAMSPEED",Integer.toString(oCorridorSpeed.nUpstreamSpeed));
				Speed.setAttribute("DOWNSTREAMSPEED",Integer.toString(oCorridorSpeed.nDownstreamSpeed));
				
			}
		
		}
		catch(Exception e)
		{
				throw e;
		}
	}
	
	
	/**
	This method adds a CJunction to the corridor if none with that name exists. 
	*/
	
	public boolean addCJunction(String sIntersectionName, int nOrderOfIntersection, int nDistFromRefIntersection, int nUpStreamOffset, int nDownStreamOffset, int nUpStreamStage, int nDownStreamStage) throws Exception
	{
		boolean fgAddCJunction = false;
		try
		{
			// Names act as unique keys: an existing name makes the call return false without
			// changing anything.
			CJunction oCJunctionExists = this.getCJunction(sIntersectionName);
			if(oCJunctionExists == null)
			{
				CJunction oCJunction = new CJunction();
				oCJunction.sIntersectionName = sIntersectionName;
				oCJunction.nDstFRomRefInOrder = nDistFromRefIntersection;
				oCJunction.nUpStreamOffset = nUpStreamOffset;
				oCJunction.nDownStreamOffset = nDownStreamOffset;
				oCJunction.nUpStreamStage = nUpStreamStage;
				oCJunction.nDownStreamStage = nDownStreamStage;
				oCJunction.nOrderOfIntersection = nOrderOfIntersection;
				// Appended at the end; the list is re-sorted by order only when
				// getCorridorIntersectionNames next runs.
				this.olCJunctions.add(oCJunction);
				fgAddCJunction = true;
			}
			else
			{
				fgAddCJunction = false;
			}
		}
		catch(Exception e)
		{
			// Failures are reported through the false return instead of being thrown.
			fgAddCJunction = false;
		}
		return fgAddCJunction;
	}
	
	
	/**
	This method deletes a CJunction from the corridor. 
	*/
	
	public void deleteCJunction(String sIntersectionName) throws Exception 
	{
	
		try
		{
			// An unknown name gives null, and removing null leaves the list unchanged because the
			// add paths here only add new objects. Otherwise only that one found object is
			// removed.
			CJunction oCJunction = getCJunction(sIntersectionName);
			this.olCJunctions.remove(oCJunction);
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	
	/**
	This method modifies a CJunction of the corridor. 
	*/
	
	public void modifyCJunction(String sIntersectionName, int nOrderOfIntersection, int nDistFromRefIntersection, int nUpStreamOffset, int nDownStreamOffset, int nUpStreamStage, int nDownStreamStage) throws Exception
	{
		try
		{
			// An unknown name gives null, so the first assignment throws a NullPointerException,
			// which propagates. The name is the lookup key, so it stays the same.
			CJunction oCJunction = getCJunction(sIntersectionName);
			oCJunction.sIntersectionName = sIntersectionName;
			oCJunction.nDstFRomRefInOrder = nDistFromRefIntersection;
			oCJunction.nUpStreamOffset = nUpStreamOffset;
			oCJunction.nDownStreamOffset = nDownStreamOffset;
			oCJunction.nUpStreamStage = nUpStreamStage;
			oCJunction.nDownStreamStage = nDownStreamStage;
			// A changed order takes effect at the next sort done by getCorridorIntersectionNames.
			oCJunction.nOrderOfIntersection = nOrderOfIntersection;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	
		
	
	/**
	This method adds a CorridorSpeed object to the corridor. 
	*/
	
	public boolean addCorridorSpeed(int hour, int minute, int second, int upstreamspeed, int downstreamspeed ) throws Exception
	{
		boolean fgAddCorridorSpeed = false;
		try
		{
			// There is no duplicate check: entries with the same time are all kept, in insertion
			// order.
			CorridorSpeed oCorridorSpeed = new CorridorSpeed();
			oCorridorSpeed.nHour = hour;
			oCorridorSpeed.nMinute = minute;
			oCorridorSpeed.nSecond = second;
			oCorridorSpeed.nUpstreamSpeed = upstreamspeed;
			oCorridorSpeed.nDownstreamSpeed = downstreamspeed;
			
			this.olCorridorSpeeds.add(oCorridorSpeed);
			fgAddCorridorSpeed = true;
		}
		catch(Exception e)
		{
			// Failures become a false return rather than an exception.
			fgAddCorridorSpeed = false;
		}
		return fgAddCorridorSpeed;
	}
	
}
