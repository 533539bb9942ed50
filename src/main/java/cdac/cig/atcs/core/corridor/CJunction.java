/*
 * Holds one corridor junction's settings: the linked intersection, its position in the corridor,
 * the distance from the previous intersection, and the upstream and downstream stage numbers and
 * offsets. Three double offsets are also kept, and they are filled through the three setters
 * rather than by the readers. A caller passes a DOM node list, the index of this junction's node
 * and the list of already-built Intersection objects. readCJunctionProperty takes the values from
 * the node's child elements, while readCJunctionAttributes takes them from the same node's
 * attributes. Both readers look the configured name up in the intersection list to fill
 * oIntersection, parse numbers with Integer.parseInt, ignore unrecognised names and pass any
 * exception on to the caller.
 */
package cdac.cig.atcs.core.corridor;

import cdac.cig.atcs.core.intersection.Intersection;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Fields are public and start at Java defaults (0, 0.0 or null), so any value absent from the
 * configuration node keeps its default or whatever an earlier read left there;
 * nDistFromReferenceIntersection is not written by either reader.
 */
public class CJunction implements Serializable
    {

    /**Intersection Name */
    public String sIntersectionName;
    
    /**Position of Intersection in Order of the Corridor */
    public int nOrderOfIntersection;
    
    /**First Distance Between Corridor Intersection */
    public int nDistFromReferenceIntersection;
    
    /**Distance Between Corridor Intersection in Order */
    public int nDstFRomRefInOrder;
    
    /**Up Stream Stage Number*/
    public int nUpStreamStage;
    
    /** Down Stream Stage Number */
    public int nDownStreamStage;
    
    /**Up Stream Offset Time*/
    public int nUpStreamOffset;
    
    /** DownStreamOffset Time */
    public int nDownStreamOffset;
    
    /**Reference to Intersection Class*/
    public Intersection oIntersection;
    
    /** GroundSpeedOffset */
    public double nGroundSpeedOffset;
    
    /**
     * Priority stage offset, written only by SetPriorityStageOffset among the methods here;
     * neither XML reader touches it.
     */
    public double nPriorityStageOffset;
    
    /**
     * Offset deviation, written only by SetOffsetDeviation among the methods here; neither XML
     * reader touches it.
     */
    public double nOffsetDeviation;
    
    /**
     * This Method Reads Intersection Elemental Information Of Corridor Form the Corridor Configuration File.
     * Elemental Information Like Up Stream Offset, Down Stream Offset, Up Stream Stage Number, 
     * Down Stream Stage Number. 
     * @param LinkedIntersectNodesList
     * @param nCJunCount  Intersection Counter Between Corridor
     * @param olIntersections List of Intersection objects
     * @throws Exception
     */
    
    public void readCJunctionProperty(NodeList LinkedIntersectNodesList, int nCJunCount, ArrayList olIntersections) throws Exception
    {
        int j;
        int k;
        int pCount;
        Element LinkedIntersectionChildNode;
        Node LinkedIntersectionNode;
        Node innerChildNode;
        NodeList LinkedIntersectionChildList = null;
        NodeList LinkedIntersectionChildNodeList = null;
                
        try
        {
            // DOM item returns null for an index outside the list, so nCJunCount must address an
            // existing node or the next call fails with a NullPointerException, which is rethrown.
            LinkedIntersectionNode = LinkedIntersectNodesList.item(nCJunCount);
            LinkedIntersectionChildList = LinkedIntersectionNode.getChildNodes(); 
            for(j=0;j<LinkedIntersectionChildList.getLength();j++)
            {
                // Each child of the junction node is cast to Element, so the node is expected to
                // hold only element children; a text or comment child makes the cast throw
                // ClassCastException.
                LinkedIntersectionChildNode = (Element) LinkedIntersectionChildList.item(j);
                LinkedIntersectionChildNodeList = LinkedIntersectionChildNode.getChildNodes();
                // Walks the element's own children, normally its single text node; an empty
                // element has none and leaves the matching field unchanged, while several text
                // children are each assigned in turn so the last one wins.
                for(k=0;k<LinkedIntersectionChildNodeList.getLength();k++)
                {
                    try
                    {
                        innerChildNode = LinkedIntersectionChildNodeList.item(k);
                        
                        // Tag names are matched exactly and case-sensitively through compareTo;
                        // the checks are separate ifs, but a tag can match only one of them, and
                        // unknown tags fall through all of them.
                        if(LinkedIntersectionChildNode.getTagName().compareTo("INTERSECTIONAME")==0)
                        {
                            sIntersectionName = innerChildNode.getNodeValue();
                            
                            try
                            {
                                //find the intersection obj from the olIntersections array using sIntersectionName
                                Intersection oIntersectionObj = null;
                   // Linear scan for the first Intersection whose sIntersectionName equals the
                   // configured name; for entries named A, B, C and a configured B it stores the
                   // second entry and stops, and if nothing matches oIntersection keeps its
                   // previous value, null on a fresh object.
                   for(pCount = 0; pCount<olIntersections.size(); pCount++)
                   {
                        oIntersectionObj = (Intersection)olIntersections.get(pCount);
                        if(sIntersectionName.compareTo(oIntersectionObj.sIntersectionName)==0)
                        {
                             oIntersection = (Intersection)olIntersections.get(pCount);
                             break;
                        }                                               
                   }
                }
                catch(Exception e)
                {
                    throw e;
                }
                        }
                        if(LinkedIntersectionChildNode.getTagName().compareTo("ORDEROFINTERSECTION")==0)
                        {
                            // Integer.parseInt throws NumberFormatException for text with
                            // surrounding whitespace or non-digit characters, which ends the whole
                            // read through the rethrows; fields already assigned stay assigned.
                            nOrderOfIntersection = Integer.parseInt(innerChildNode.getNodeValue());
                        }
                        if(LinkedIntersectionChildNode.getTagName().compareTo("DISTFROMPREVINTERSECTION")==0)
                        {
                            // The distance from the previous intersection goes into
                            // nDstFRomRefInOrder, not nDistFromReferenceIntersection.
                            nDstFRomRefInOrder = Integer.parseInt(innerChildNode.getNodeValue());
                        }
                        if(LinkedIntersectionChildNode.getTagName().compareTo("UPSTREAMOFFSET")==0)
                        {
                            nUpStreamOffset = Integer.parseInt(innerChildNode.getNodeValue());
                        }
                        if(LinkedIntersectionChildNode.getTagName().compareTo("DOWNSTREAMOFFSET")==0)
                        {
                            nDownStreamOffset = Integer.parseInt(innerChildNode.getNodeValue());
                        }
                        if(LinkedIntersectionChildNode.getTagName().compareTo("UPSTREAMSTAGE")==0)
                        {
                            nUpStreamStage = Integer.parseInt(innerChildNode.getNodeValue());
                        }
                        if(LinkedIntersectionChildNode.getTagName().compareTo("DOWNSTREAMSTAGE")==0)
                        {
                            nDownStreamStage = Integer.parseInt(innerChildNode.getNodeValue());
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
    
    
    /**
     * This Method Reads Intersection Information Of Corridor From the attributes of the given node.
     * Information Like Up Stream Offset, Down Stream Offset, Up Stream Stage Number, 
     * Down Stream Stage Number. 
     * @param LinkedIntersectNodesList
     * @param nCJunCount  Intersection Counter Between Corridor
     * @param olIntersections List of Intersection objects
     * @throws Exception
     */
    
    public void readCJunctionAttributes(NodeList LinkedIntersectNodesList, int nCJunCount, ArrayList olIntersections) throws Exception
    {
        int i;
        int pCount;
        Node LinkedIntersectionNode;
        Node attribute;
        NamedNodeMap nam;
        
        try
        {
            // Same precondition as the element reader: the index must address an existing node in
            // the list.
            LinkedIntersectionNode = LinkedIntersectNodesList.item(nCJunCount);
            nam= LinkedIntersectionNode.getAttributes();
            // Attributes come from a NamedNodeMap whose order is unspecified, but each name sets
            // its own field, so the result does not depend on order; a node without attributes
            // leaves every field untouched.
            for(i=0;i<nam.getLength();i++) 
            {
                attribute = nam.item(i);
                if("INTERSECTIONAME".equals(attribute.getNodeName()))
                {
                    sIntersectionName = attribute.getNodeValue();
                    try
                    {
                        //find the intersection obj from the olIntersections array using sIntersectionName
                        Intersection oIntersectionObj = null;
                        // Same first-match lookup as the element reader; no match leaves
                        // oIntersection as it was.
                        for(pCount = 0; pCount<olIntersections.size(); pCount++)
                        {
                           oIntersectionObj = (Intersection)olIntersections.get(pCount);
                           if(sIntersectionName.compareTo(oIntersectionObj.sIntersectionName)==0)
                             {
                                 oIntersection = (Intersection)olIntersections.get(pCount);
                                 break;
                             }                                               
                        }
                    }
                    catch(Exception e)
                    {
                        throw e;
                    }
                }
                if("ORDEROFINTERSECTION".equals(attribute.getNodeName()))
                {
                    nOrderOfIntersection = Integer.parseInt(attribute.getNodeValue());
                }
                if("DISTFROMPREVINTERSECTION".equals(attribute.getNodeName()))
                {
                    nDstFRomRefInOrder = Integer.parseInt(attribute.getNodeValue());
                }
                if("UPSTREAMOFFSET".equals(attribute.getNodeName()))
                {
                    nUpStreamOffset = Integer.parseInt(attribute.getNodeValue());
                }
                if("DOWNSTREAMOFFSET".equals(attribute.getNodeName()))
                {
                    nDownStreamOffset = Integer.parseInt(attribute.getNodeValue());
                }
                if("UPSTREAMSTAGE".equals(attribute.getNodeName()))
                {
                    nUpStreamStage = Integer.parseInt(attribute.getNodeValue());
                }
                if("DOWNSTREAMSTAGE".equals(attribute.getNodeName()))
                {
                    nDownStreamStage = Integer.parseInt(attribute.getNodeValue());
                }                 
            }
        }
        catch(Exception e)
        {
            throw e;
        }
    }
    
    
    
    /**
     * Stores the value only; nothing here validates or converts it.
     */
    public void SetGroundSpeedOffset(double nGroundSpeedOffset) throws Exception
    {
        this.nGroundSpeedOffset=nGroundSpeedOffset;
    }
    
    
    public void SetPriorityStageOffset(double nPriorityStageOffset) throws Exception
    {
        this.nPriorityStageOffset=nPriorityStageOffset;
    }
    
    public void SetOffsetDeviation(double nOffsetDeviation) throws Exception
    {
        this.nOffsetDeviation=nOffsetDeviation;
    }
    
}
