/*
 * Holds one signal cycle of an intersection: its number, an upstream and downstream route stage,
 * and an ordered list of CStage entries, each pairing a stage sequence number with a stage number
 * and an allocated green time. It reads itself from XML nodes in two layouts: child elements in
 * readCycleProperty, attributes in readCycleAttributes. It writes back into the static ATCS.doc
 * DOM in either layout, under the last element that has a given tag. The lookup and edit methods
 * key entries by stage sequence number, and getCStage is the search they build on.
 */
package cdac.cig.atcs.core.intersection.cycles;

import cdac.cig.atcs.core.ATCS;
import cdac.cig.atcs.core.corridor.CStage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Cycle implements Serializable
{
public  int nCycleNo;
/**
 * Both route stages are set only from a ROUTE element by readCycleAttributes and written only by
 * writeCycleAttributes; an attribute missing from ROUTE leaves its field as it was, 0 on a new
 * Cycle.
 */
public  int nUpstreamStage;
public  int nDownstreamStage;
/**
 * CStage entries in the order they were read or added, not sorted by sequence; addCStage rejects a
 * repeated sequence number, but the read methods append without checking, so reading into the same
 * Cycle twice appends the stages again.
 */
public	ArrayList olCStages= new ArrayList();


	/**
	 * Reads the element layout from the node at index nCycleObjCount; every child of that node is
	 * cast to Element, so there must be no text children such as whitespace between elements, or a
	 * ClassCastException is rethrown.
	 */
	public void readCycleProperty(NodeList CycleInfoNodeList,int nCycleObjCount,ArrayList olStages)throws Exception
	{

		NodeList CycleChildList=null;
		int    nCStageCount;
		NodeList CycleChildNodeList;
		try
		{
		Node CycleNode=CycleInfoNodeList.item(nCycleObjCount);
		CycleChildList=CycleNode.getChildNodes();

			for(int j=0;j<CycleChildList.getLength();j++)
			{
				Element CycleChildNode = (Element)CycleChildList.item(j);
		         CycleChildNodeList = CycleChildNode.getChildNodes();
				for(int k=0;k<CycleChildNodeList.getLength();k++)
				{
					Node innerChildNode=CycleChildNodeList.item(k);

					if(CycleChildNode.getTagName().compareTo("CYCLENO")==0)
							nCycleNo=Integer.parseInt(innerChildNode.getNodeValue());

					// For LINKEDSTAGEINFO each child becomes a new CStage appended to the list;
					// the break then leaves the inner loop, because the whole stage list was read
					// from the element itself.
					if(CycleChildNode.getTagName().compareTo("LINKEDSTAGEINFO")==0)
					{
						NodeList LinkedStageNodesList=CycleChildNode.getChildNodes();
						for( nCStageCount=0;nCStageCount<LinkedStageNodesList.getLength();nCStageCount++)
						{
						CStage oCStage = new CStage();
						oCStage.readCStageProperty(LinkedStageNodesList, nCStageCount);
						olCStages.add(oCStage);
						}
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

public void readCycleAttributes(NodeList CycleInfoNodeList,int nCycleObjCount,ArrayList olStages)throws Exception
	{
	   NodeList CycleChildList=null;
    try
		{
		Node CycleNode=CycleInfoNodeList.item(nCycleObjCount);
	    CycleChildList=CycleNode.getChildNodes();
		NamedNodeMap attributes = CycleNode.getAttributes();
		// CYCLENO comes from an attribute here; a cycle node without it leaves nCycleNo unchanged.
		for(int i=0;i<attributes.getLength();i++)
			{
				Node attribute=attributes.item(i);
				if(attribute.getNodeName().equals("CYCLENO"))
					nCycleNo=Integer.parseInt(attribute.getNodeValue());
			}	
		for (int j = 0; j <CycleChildList.getLength(); j++)
			{
				Element CycleChildNode = (Element) CycleChildList.item(j);
				NodeList CycleChildNodeList = CycleChildNode.getChildNodes();
				int k = 0;
				while (k < CycleChildList.getLength())
					{
					     Element linkedStage = (Element) CycleChildList.item(k);
					     
					    if (CycleChildNode.getTagName().compareTo("LINKEDSTAGEINFO") == 0)
						    {
							NodeList LinkedStageNodesList = CycleChildNode.getChildNodes();
							for (int nCStageCount = 0; nCStageCount < LinkedStageNodesList.getLength(); nCStageCount++)
								{
									CStage oCStage = new CStage();
									oCStage.readCStageAttributes(LinkedStageNodesList, nCStageCount);
									olCStages.add(oCStage);
								}
					    	break;
						}
					    else if (CycleChildNode.getTagName().compareTo("ROUTE") == 0)
					    	{
						     // ROUTE supplies the two route stages as attributes; a non-numeric
						     // value throws NumberFormatException, which is rethrown.
						     NamedNodeMap StreamAttributes = CycleChildNode.getAttributes();
						      for (int i = 0; i < StreamAttributes.getLength(); i++)
							    {
								 Node attribute = StreamAttributes.item(i);
								 
								 if (attribute.getNodeName().compareTo("UPSTREAMSTAGE") == 0)
									 nUpstreamStage = Integer.parseInt(attribute.getNodeValue());
							
								 if (attribute.getNodeName().compareTo("DOWNSTREAMSTAGE") == 0)
									 nDownstreamStage = Integer.parseInt(attribute.getNodeValue());
							 }
						 break;
					    	}						 
					k++;
			    }
			}
		
	}
	catch(Exception e)
		{
		throw e;
		}

	}public void writeCycleProperty(String sRootName)throws Exception
	{
		// Writes CYCLENO as text and one LINKEDSTAGE per CStage in list order, each with sequence,
		// stage number and allocated green as child elements; the route stages are not written in
		// this layout.
		Element root=null;
		Element item1=null;
		Element item2=null;
		Element item3=null;
		

		NodeList rootNodeLst=ATCS.doc.getElementsByTagName(sRootName);
		// The parent is the last element named sRootName, so the document must already hold one:
		// with none, item(-1) gives null and appendChild throws NullPointerException.
		Node CycleInfoNode=rootNodeLst.item(rootNodeLst.getLength()-1);
		root=ATCS.doc.createElement("CYCLE");
		CycleInfoNode.appendChild(root);	

		//appending node CYCLENO
		    item1=ATCS.doc.createElement("CYCLENO");
			item1.appendChild(ATCS.doc.createTextNode(Integer.toString(nCycleNo)));
			root.appendChild(item1);
		
		//appending node LINKEDSTAGEINFO
			item2=ATCS.doc.createElement("LINKEDSTAGEINFO");
			root.appendChild(item2);

		try
			{		
			for(int i=0;i<olCStages.size();i++)
			{
				item3=ATCS.doc.createElement("LINKEDSTAGE");
				item2.appendChild(item3);	
				CStage oCStage=(CStage)olCStages.get(i);

				item1=ATCS.doc.createElement("STAGESEQUENCE");
				item1.appendChild(ATCS.doc.createTextNode(Integer.toString(oCStage.nStageSequence)));
				item3.appendChild(item1);

				item1=ATCS.doc.createElement("STAGENO");
				item1.appendChild(ATCS.doc.createTextNode(Integer.toString(oCStage.nStageNo)));
				item3.appendChild(item1);

				item1=ATCS.doc.createElement("ALLOCATEDGREEN");
				item1.appendChild(ATCS.doc.createTextNode(Integer.toString(oCStage.nAllocatedGreenTime)));
				item3.appendChild(item1);
			}
			}
			catch(Exception e)
			{
			throw e;
			}

	}
		/**
		 * Attribute form of the same output, matching what readCycleAttributes reads: CYCLENO on
		 * CYCLE, the route on a ROUTE element, and each CStage's three values as attributes of its
		 * LINKEDSTAGE.
		 */
		public void writeCycleAttributes(String sRootName)throws Exception 
		{
			Element root=null;
			Element item1=null;
			Element item2=null;
			Element item3=null;

			NodeList rootNodeLst=ATCS.doc.getElementsByTagName(sRootName);
			Node CycleInfoNode=rootNodeLst.item(rootNodeLst.getLength()-1);
			root=ATCS.doc.createElement("CYCLE");
			CycleInfoNode.appendChild(root);	

			root.setAttribute("CYCLENO",Integer.toString(nCycleNo));

			item2=ATCS.doc.createElement("LINKEDSTAGEINFO");
			item1=ATCS.doc.createElement("ROUTE");
			item1.setAttribute("UPSTREAMSTAGE",Integer.toString(nUpstreamStage));
			item1.setAttribute("DOWNSTREAMSTAGE",Integer.toString(nDownstreamStage));
			// ROUTE is appended before LINKEDSTAGEINFO, although it is created after it, so ROUTE
			// comes first under CYCLE.
			root.appendChild(item1);

			root.appendChild(item2);

			try
			{		
						for(int i=0;i<olCStages.size();i++)
						{
							item3=ATCS.doc.createElement("LINKEDSTAGE");
							item2.appendChild(item3);	
							CStage oCStage=(CStage)olCStages.get(i);
							
							item3.setAttribute("STAGESEQUENCE",Integer.toString(oCStage.nStageSequence));
							item3.setAttribute("STAGENO",Integer.toString(oCStage.nStageNo));
							item3.setAttribute("ALLOCATEDGREEN",Integer.toString(oCStage.nAllocatedGreenTime));
						}
			}
			catch(Exception e)
			{
				throw e;
			}
	
	}

public  Vector  getCycleStageSequenceNos()
	{
		// Sequence numbers are returned as Integer objects in list order, and the Vector is empty
		// when the cycle has no stages.
		Vector vStageSequenceNos=new Vector();
		CStage oCStage=null;
		try
		{
		for(int i=0;i<olCStages.size();i++)
			{
			oCStage=(CStage)olCStages.get(i);
			vStageSequenceNos.addElement(new Integer(oCStage.nStageSequence));
			}
		}
		catch(Exception e)
			{
			System.out.println("Exception in getCycleStageSequenceNos "+e);
			}
			
	return vStageSequenceNos;
	}
		
/**
 * Returns the sequence of the first CStage whose stage number equals nPriorityStageNo, else 0.
 * Example: entries (sequence 1, stage 4) and (sequence 2, stage 7): 7 gives 2, 5 gives 0. A stage
 * held at sequence 0 looks the same as no match.
 */
public int getStageSequenceNo(int nPriorityStageNo)throws Exception
	{
		CStage oCStage=null;
		boolean fgPriorityStage=false;
		int nStageSequence=0;
		Vector VStageSequences=this.getCycleStageSequenceNos();

	try
		{
		for(int i=0; i<VStageSequences.size();i++)
		{
	
			oCStage=this.getCStage((Integer)VStageSequences.elementAt(i)); 
			if(oCStage.nStageNo==nPriorityStageNo)
				{
				fgPriorityStage=true;
				nStageSequence=oCStage.nStageSequence;
				break;
				}
		}
		}
		catch(Exception e)
		{
			throw e;
		}
	
		if(fgPriorityStage==true)
			return nStageSequence;
		else
			return 0;

}

/**
 * Returns the sequence after nPriorityStageSequence in list order, wrapping to the first entry
 * when the argument equals the entry count, and -1 if the argument is not found. Example: with
 * [1,2,3], 2 gives 3, 3 gives 1 and 9 gives -1. The wrap test relies on sequences running 1 to n
 * in list order.
 */
public int getStageSequenceAfterPStage(int nPriorityStageSequence)
{
	int nStageSequenceNo=-1;
	Vector VStageSequences=this.getCycleStageSequenceNos();

	if((VStageSequences.size()!=nPriorityStageSequence) )
	{
		for(int i=0; i<VStageSequences.size();i++)
		{
			if(((Integer)VStageSequences.elementAt(i)).intValue()==nPriorityStageSequence)
			{
				 nStageSequenceNo=(Integer)VStageSequences.elementAt(i+1);
				 break;
			}
		}
	}
	else//Last stage is priority stage
	{
		nStageSequenceNo=(Integer)VStageSequences.elementAt(0);
	}

	return nStageSequenceNo;
}


//Method gets the CStage object mapped for a StageSequenceNumber
public CStage getCStage(int nStageSequence)
	{
	// Linear search for the first entry with this sequence; the flag is needed because oCStage
	// still holds the last entry examined when nothing matched, and null is returned then.
	CStage oCStage=null;
	int lCount;
	boolean	fgLinkedStage=false;
	try
		{
		for(lCount=0;lCount<olCStages.size();lCount++)
		{
		oCStage=(CStage)olCStages.get(lCount);
			if(oCStage.nStageSequence==nStageSequence)
				{
				fgLinkedStage=true;
				break;
				}
		}
		}
	catch(Exception e)
		{
			System.out.println(" Exception in getCStage "+e);	
		}
	if(fgLinkedStage==true)
		return oCStage;
	else
		return null;
}


//Method adds new CStage object to  cycle object 
	public boolean addCStage(int nStageSequence,int nStageNo, int nAllocatedGreen)
{
		// A sequence already present returns false and leaves the list unchanged, while one stage
		// number may sit under several sequences; new entries go at the end, so list order follows
		// insertion.
		boolean	fgAddCStage=false;

	try
		{
	CStage oCStageExists=getCStage(nStageSequence);

			if(oCStageExists!=null)
			{
				return false;
			}


	CStage oCStage=new CStage();
	oCStage.nStageSequence=nStageSequence;
	oCStage.nStageNo=nStageNo;
      oCStage.nAllocatedGreenTime=nAllocatedGreen;
	olCStages.add(oCStage);
	fgAddCStage=true;
	}
		catch(Exception e)
		{
			System.out.println(" Exception in addCStage "+e);	
			return false;
		}
		return fgAddCStage;
}
//Method deletes cstage  object from cycle object 
public void deleteCStage(int nStageSequence)
	{
	// For an absent sequence getCStage gives null and remove(null) finds no null entry, so nothing
	// changes and nothing is reported.
	CStage oCStage=null;
	try
		{
		oCStage=getCStage(nStageSequence);
		olCStages.remove(oCStage);
		}
	catch(Exception e)
		{
		System.out.println("Exception in deleteCStage " +e);
		}
	}

	//Method Modifies CStage object
public void modifyCStage(int nStageSequence, int nStageNo, int nAllocatedGreen)
{
	// Only the stage number and green time change; the sequence is the key, so moving an entry to
	// another sequence takes deleteCStage then addCStage. If the sequence is absent, the write
	// through null throws, the exception is printed and the cycle is left as it was.
	CStage oCStage=null;
	try
		{
			oCStage=getCStage(nStageSequence);
			oCStage.nStageNo=nStageNo;
			oCStage.nAllocatedGreenTime= nAllocatedGreen;
	
		}
	catch(Exception e)
		{
		System.out.println("Exception in modifyCStage "+e);
		}

}


}//End Of Cycle Class
