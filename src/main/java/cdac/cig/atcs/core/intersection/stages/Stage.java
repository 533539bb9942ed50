/*
 * Holds one traffic stage, its number and the Phase objects linked to it, and moves them between
 * XML and memory. The read methods take the stage node at a given index and set nStageNo. They
 * resolve the comma-separated phase numbers against an already-loaded phase list and append the
 * matches to olLinkedPhases. The write methods append a STAGE element under the last element the
 * caller names in ATCS.doc. The lookup methods find a linked phase by number and pass lamp and
 * detector queries on to it, so olLinkedPhases must be filled before they are called.
 */
package cdac.cig.atcs.core.intersection.stages;

import cdac.cig.atcs.core.ATCS;
import cdac.cig.atcs.core.intersection.detectors.Detector;
import cdac.cig.atcs.core.intersection.lamps.Lamp;
import cdac.cig.atcs.core.intersection.phases.Phase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Stage implements Serializable
{
	// properties of traffic stage
	
	public int nStageNo;
	
	// list for storing linked phases nos.
	public ArrayList olLinkedPhases = new ArrayList(); 
  
	public Stage()
    throws Exception
    {

    }

	/**
	 * Reads the child-element form, STAGENO and LINKEDPHASENO elements whose text nodes carry the
	 * values; every direct child of the stage node is cast to Element, so the stage node is
	 * expected to hold element children only.
	 */
	public void readStageProperty(NodeList StageInfoNodeList,int nStageObjCount,ArrayList olPhases)
    throws Exception
    {
		Vector vLinkedPhases = new Vector();
		NodeList StageChildList=null;
		
        try{
       	Node StageNode=StageInfoNodeList.item(nStageObjCount);
       	StageChildList=StageNode.getChildNodes();
       		
		for(int i=0;i<StageChildList.getLength();i++)
		    {
		    	Element StageChildNode=(Element)StageChildList.item(i);
		    	NodeList StageChildNodeList=StageChildNode.getChildNodes();
		    for(int j=0;j<StageChildNodeList.getLength();j++)
		    {
		    	Node innerChildNode=StageChildNodeList.item(j);
		    	
		    	if(StageChildNode.getTagName().compareTo("STAGENO")==0)
		    		nStageNo=Integer.parseInt(innerChildNode.getNodeValue());
		    		
		    	if(StageChildNode.getTagName().compareTo("LINKEDPHASENO")==0)
		    		{
		    		// Splits "3,1" into tokens "3" and "1"; each token goes through
		    		// Integer.parseInt below, so a token with spaces or letters raises
		    		// NumberFormatException.
		    		StringTokenizer st1= new StringTokenizer(innerChildNode.getNodeValue(),",");
		    		while(st1.hasMoreTokens())
		    		{
		    			vLinkedPhases.add(st1.nextToken());
		    		}
		    		// The outer loop runs over olPhases, so the linked list follows the loaded
		    		// phase order, not the token order: with phases 1,2,3 loaded and text "3,1",
		    		// olLinkedPhases gets phase 1 then phase 3. A number with no matching phase is
		    		// skipped without error, and a number repeated in the text adds that phase
		    		// again.
		    		try{
						//Get pointer to the phase object
						for(int pCount=0;pCount<olPhases.size();pCount++)
						{
							Phase oPhase=(Phase)olPhases.get(pCount);
							for(int m=0;m<vLinkedPhases.size();m++)
							{
								if(oPhase.nPhaseNo==Integer.parseInt((String)vLinkedPhases.elementAt(m)))
									{
									olLinkedPhases.add(oPhase);
									}
					    	}
						}
						
					     }
					     catch(Exception e)
					     {
					          throw e; 
					     }
						// Clearing the tokens keeps a later text node from matching the same
						// numbers again.
						vLinkedPhases.removeAllElements();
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
	 * Same phase resolution as readStageProperty, but STAGENO and LINKEDPHASENO are attributes of
	 * the stage node itself; attributes with other names are ignored.
	 */
	public void readStageAttributes(NodeList StageInfoNodeList, int nStageObjCount,ArrayList olPhases)
    throws Exception
	    {
		Vector vLinkedPhasesA = new Vector();
		NodeList StageChildList=null;
		Node StageNode=null;
		
        try
        {
       	StageNode=StageInfoNodeList.item(nStageObjCount);
       	}
		catch(Exception e)
		{
		    throw e;
		}
		// StageNode is null when nStageObjCount is outside the list, and this call then throws
		// NullPointerException.
		NamedNodeMap attributes=StageNode.getAttributes();
		       for (int i = 0; i < attributes.getLength(); i++) {
			         Node attribute = attributes.item(i);
			         if("STAGENO".equals(attribute.getNodeName())){
			        	 
			        	 nStageNo=Integer.parseInt(attribute.getNodeValue());
			         }

			         		    		
			         if("LINKEDPHASENO".equals(attribute.getNodeName())){
			        	         
				    		StringTokenizer st2= new StringTokenizer(attribute.getNodeValue(),",");
				    		while(st2.hasMoreTokens())
				    		{
				    			vLinkedPhasesA.add(st2.nextToken());
				    		}
				    		try{
								//Get pointer to the phase object
								for(int pCount=0;pCount<olPhases.size();pCount++)
								{
									Phase oPhase=(Phase)olPhases.get(pCount);
									for(int m=0;m<vLinkedPhasesA.size();m++)
									{
										
										if(oPhase.nPhaseNo==Integer.parseInt((String)vLinkedPhasesA.elementAt(m)))
											{
											olLinkedPhases.add(oPhase);
											}
							    	}
								}
								
							     }
							     catch(Exception e)
							     {
							          throw e; 
							     }
								vLinkedPhasesA.removeAllElements();
				    		}
			         }
		       }
    
    
    // function returns total no. of phases for given stage
	public int getTotalLinkedPhases()
    throws Exception
    {
    	int nNoOfLinkedPhases=0;
    	
    	try{
    		nNoOfLinkedPhases=olLinkedPhases.size();	 
    		return nNoOfLinkedPhases;
    		
    	}
    	catch(Exception e)
        {
             throw e; 
        }
    	
    
    }
	
	// function returns all phase nos. 
	public Vector getLinkedPhaseNos()
    throws Exception
    {
    	// Returns a new Vector of Integer phase numbers in olLinkedPhases order, so changing it
    	// leaves the stage unchanged.
    	Vector vLinkedPhaseNos=new Vector();
    	Phase oPhase=null;

    	try{
    		for(int lCount=0;lCount<olLinkedPhases.size();lCount++)
    		{
    			oPhase=(Phase)(olLinkedPhases.get(lCount));
    			Integer IntPhaseNo=new Integer(oPhase.nPhaseNo);
    			vLinkedPhaseNos.add(IntPhaseNo);
    			
    		}
    		
    		return vLinkedPhaseNos;	
    	  	}
    	catch(Exception e)
        {
             throw e; 
        }
    	
    	
    }	// end getLinkedPhaseNos()
	
	public Phase getLinkedPhase(int nPhaseNo)
    throws Exception
    { 
		Phase oLinkedPhase=null; 
		// Returns the first phase with a matching number. The flag is needed because oLinkedPhase
		// still holds the last phase examined when nothing matches, and a miss would otherwise
		// return that phase instead of null.
		boolean fgLinkedPhase=false;
		
		try{
			
			for(int lCount=0;lCount<olLinkedPhases.size();lCount++)
			{
				oLinkedPhase=(Phase)olLinkedPhases.get(lCount);
				
				if(oLinkedPhase.nPhaseNo==nPhaseNo)
				{
					fgLinkedPhase=true;
					break;
				}
			}
    	}
		catch(Exception e)
		{
		    throw e;
		}
	
		if(fgLinkedPhase)
			return oLinkedPhase;
		else
			return null;
	
    }	// end getLinkedPhase()
	

	// function returns total no. of lamps for given phase
	public int getTotalLinkedPhaseLamps(int nPhaseNo)
	throws Exception
	{
		int nTotalLinkedLamps=0;
	
		Phase oLinkedPhase=null;
	
		try{
		
		// A phase number not linked to this stage makes getLinkedPhase return null, so the next
		// line throws NullPointerException; the same holds for the other per-phase lamp and
		// detector methods below.
		oLinkedPhase=getLinkedPhase(nPhaseNo);		
		nTotalLinkedLamps=oLinkedPhase.getTotalLinkedLamps();
		
		return nTotalLinkedLamps;
		}
		catch(Exception e)
	    {
	         throw e; 
	    }
	}
	
	
	// function returns all Lamp nos. for given phase
	public Vector getLinkedPhaseLampNos(int nPhaseNo)
    throws Exception
    {
    	Vector vLinkedPhaseLampNos=new Vector();
    	
    	Phase oLinkedPhase=null;
    	try{
    		
    		oLinkedPhase=getLinkedPhase(nPhaseNo);
    		vLinkedPhaseLampNos=oLinkedPhase.getLinkedLampNos();
    		
		return vLinkedPhaseLampNos;
    	  	}
    	catch(Exception e)
        {
             throw e; 
        }
    	
    	
    }	// end getLinkedPhaseLampNos()
	
	
	public Lamp getLinkedPhaseLamp(int nPhaseNo,int nLampNo)
    throws Exception
    { 
		Phase oLinkedPhase=null;
		Lamp oLinkedLamp = null;
    	
		try
			{
			oLinkedPhase=getLinkedPhase(nPhaseNo);
			oLinkedLamp=oLinkedPhase.getLinkedLamp(nLampNo);
    	}
		catch(Exception e)
		{
		    throw e;
		}
	
		return oLinkedLamp;
	
    }	// end getLinkedPhaseLamp()
	
	
	// function returns total no. of Detectors for given phase
		public int getTotalLinkedPhaseDetectors(int PhaseNo)
		throws Exception
		{
			int nTotalLinkedDetectors=0;
		
			Phase oLinkedPhase=null;
		
			try{
			
			oLinkedPhase=getLinkedPhase(PhaseNo);		
			nTotalLinkedDetectors=oLinkedPhase.getTotalLinkedDetectors();
			
			return nTotalLinkedDetectors;
			}
			catch(Exception e)
		    {
		         throw e; 
		    }
		}	// end getTotalLinkedPhaseDetectors()
		
		
		// function returns all Detector nos. for given phase
		public Vector getLinkedPhaseDetectorNos(int nPhaseNo)
	    throws Exception
	    {
	    	Vector vLinkedDetectorLampNos=new Vector();
	    	
	    	Phase oLinkedPhase=null;
	    		    		
	    	try{
	    		
	    		oLinkedPhase=getLinkedPhase(nPhaseNo);		
	    		vLinkedDetectorLampNos=oLinkedPhase.getLinkedDetectorNos();
	    		
			return vLinkedDetectorLampNos;
	    	  	}
	    	catch(Exception e)
	        {
	             throw e; 
	        }
	    	
	    	
	    }	// end getLinkedPhaseDetectorNos()
		
		
		public Detector getLinkedPhaseDetector(int nPhaseNo,int nDetectorNo)
	    throws Exception
	    { 
			Phase oLinkedPhase=null;
			Detector oLinkedDetector = null;
	    		    	
			try{
				oLinkedPhase=getLinkedPhase(nPhaseNo);		
				oLinkedDetector=oLinkedPhase.getLinkedDetector(nDetectorNo);
	    	}
			catch(Exception e)
			{
			    throw e;
			}
		
			return oLinkedDetector;
		
	    }	// end getLinkedPhaseDetector()

	
    public void writeStageProperty(String sRootName)
    throws Exception
    {
    	String sLinkedPhaseNos="";
    	 	
    	// The STAGE element goes under the last element named sRootName; if there is none,
    	// item(-1) gives null and appendChild throws NullPointerException.
    	NodeList rootNodeLst=ATCS.doc.getElementsByTagName(sRootName);
    	Node StageInfoNode=rootNodeLst.item(rootNodeLst.getLength()-1);
    		
    	Element root = ATCS.doc.createElement("STAGE");
    	StageInfoNode.appendChild(root);
    	Element item1=ATCS.doc.createElement("STAGENO");
    	item1.appendChild(ATCS.doc.createTextNode(Integer.toString(nStageNo)));
    	root.appendChild(item1);
    	
    	try{
    		for(int i=0;i<olLinkedPhases.size();i++)
    		{
    			
    			Phase oPhase=(Phase)olLinkedPhases.get(i);
    			
    					
    			// Builds the comma-separated form the readers parse: phases 1 and 3 give "1,3",
    			// and a stage with no linked phases writes an empty text node.
    			if(i==0)
    				sLinkedPhaseNos=sLinkedPhaseNos+oPhase.nPhaseNo;
    			else
    				sLinkedPhaseNos=sLinkedPhaseNos+","+oPhase.nPhaseNo;
    		}
    		
    	}
    	catch(Exception e){
    		throw e;
    	}
    	
    	item1=ATCS.doc.createElement("LINKEDPHASENO");
    	item1.appendChild(ATCS.doc.createTextNode(sLinkedPhaseNos));
    	root.appendChild(item1);
 		
    	
    }
    
    /**
     * Writes the form read by readStageAttributes, with STAGENO and LINKEDPHASENO set as
     * attributes on the new STAGE element rather than as child elements.
     */
    public void writeStageAttributes(String sRootName)
    throws Exception
    {

    	String sLinkedPhaseNos="";
    	
    	NodeList rootNodeLst=ATCS.doc.getElementsByTagName(sRootName);
    	Node StageInfoNode=rootNodeLst.item(rootNodeLst.getLength()-1);
    		    	 	
    	Element root = ATCS.doc.createElement("STAGE");
    	StageInfoNode.appendChild(root);
    	
    	root.setAttribute("STAGENO",Integer.toString(nStageNo));
    	
    	try{
    		for(int i=0;i<olLinkedPhases.size();i++)
    		{
    			
    			Phase oPhase=(Phase)olLinkedPhases.get(i);
    	
    					
    			if(i==0)
    				sLinkedPhaseNos=sLinkedPhaseNos+oPhase.nPhaseNo;
    			else
    				sLinkedPhaseNos=sLinkedPhaseNos+","+oPhase.nPhaseNo;
    		}    		
    	}
    	catch(Exception e){
    		throw e;
    	}
    	
    	root.setAttribute("LINKEDPHASENO",sLinkedPhaseNos);
 		
    	
    }

	
    
}

// end of class Stage
