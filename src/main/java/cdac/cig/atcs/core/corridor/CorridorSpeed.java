/*
 * Holds one corridor speed setting: a time of day split into hour, minute and second, the upstream
 * and downstream speeds, and the same time rebuilt as an hour:minute:second string.
 * readCorridorSpeedProperty takes the values from the child elements of the node at the given
 * index, and readCorridorSpeedAttributes takes them from that node's attributes. Both readers
 * parse integers with Integer.parseInt and pass any exception on to the caller. sSpeedType is not
 * set by either reader.
 */
package cdac.cig.atcs.core.corridor;

import java.io.Serializable;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CorridorSpeed implements Serializable
{
    /** Hour of the day*/
    public int nHour;
    
    /** Minute of the hour*/
    public int nMinute;
    
    /** Second of the Minute*/
    public int nSecond;
    
    /** Up Stream vehicle speed value */
    public int nUpstreamSpeed;
    
    /** Down Stream vehicle speed value */
    public int nDownstreamSpeed;
    
    /** Corridor starting time as hour:minute:second*/
    public String sCorridorStartingTime;
    
    /** Speed type*/
    public String sSpeedType;
    
    /**
     * This Method Reads the corridor speed settings from the child elements of the given node
     */
    public void readCorridorSpeedProperty(NodeList LinkedSpeedNodesList, int nSpeedCount) throws Exception
    {
        int j;
        int k;
        
        Element LinkedSpeedChildNode;
        Node LinkedSpeedNode;
        Node innerChildNode;
        
        NodeList LinkedSpeedChildList = null;
        NodeList LinkedSpeedChildNodeList = null;
        
        try
        {
            // item returns null for an index past the end of the list, so the next call then
            // throws, and the exception is rethrown.
            LinkedSpeedNode = LinkedSpeedNodesList.item(nSpeedCount);
            LinkedSpeedChildList = LinkedSpeedNode.getChildNodes();
            for(j=0;j<LinkedSpeedChildList.getLength();j++) 
            {
                // Child nodes are cast to Element, so only element children are expected under the
                // speed node.
                LinkedSpeedChildNode = (Element) LinkedSpeedChildList.item(j);
                LinkedSpeedChildNodeList = LinkedSpeedChildNode.getChildNodes();
                // An empty element skips this loop; with several text children the last parsed one
                // wins.
                for(k=0;k<LinkedSpeedChildNodeList.getLength();k++)
                {
                    try
                    {
                        innerChildNode = LinkedSpeedChildNodeList.item(k);
                        // Tag names are matched exactly and case-sensitively; unknown tags are
                        // ignored.
                        if(LinkedSpeedChildNode.getTagName().compareTo("HOUR")==0)
                        {
                            // No range check is made, so an hour of 25 or a minute of 90 is stored
                            // as given.
                            nHour  = Integer.parseInt(innerChildNode.getNodeValue());
                        }
                        if(LinkedSpeedChildNode.getTagName().compareTo("MINUTE")==0)
                        {
                            nMinute = Integer.parseInt(innerChildNode.getNodeValue());
                        }
                        if(LinkedSpeedChildNode.getTagName().compareTo("SECOND")==0)
                        {
                            nSecond = Integer.parseInt(innerChildNode.getNodeValue());
                        }
                        if(LinkedSpeedChildNode.getTagName().compareTo("UPSTREAMSPEED")==0)
                        {
                            nUpstreamSpeed = Integer.parseInt(innerChildNode.getNodeValue());
                        }
                        if(LinkedSpeedChildNode.getTagName().compareTo("DOWNSTREAMSPEED")==0)
                        {
                            nDownstreamSpeed = Integer.parseInt(innerChildNode.getNodeValue());
                        }                                                                        
                    }
                    catch(Exception e)
                    {
                        throw e;
                    }                    
                }
                // Rebuilt after every child element rather than once at the end, so the final
                // string reflects every parsed part; parts not yet read show 0 on a fresh object
                // and nothing is zero-padded, e.g. hour 7, minute 5, second 0 gives "7:5:0".
                this.sCorridorStartingTime = nHour+":"+nMinute+":"+nSecond;
            }   
        }
        catch(Exception e)
        {
            throw e;
        }    
    }

    public void readCorridorSpeedAttributes(NodeList LinkedSpeedNodesList, int nSpeedCount) throws Exception
    {
        int i;
        
        Node LinkedSpeedNode;        
        Node attribute;
        
        NamedNodeMap nam;
        NodeList LinkedSpeedChildList = null;
        try
        {
            LinkedSpeedNode = LinkedSpeedNodesList.item(nSpeedCount);
            nam= LinkedSpeedNode.getAttributes();
            // Attribute order does not matter because each name sets its own field.
            for(i=0;i<nam.getLength();i++)
            {
                attribute = nam.item(i);
                if("HOUR".equals(attribute.getNodeName()))
                {
                    nHour = Integer.parseInt(attribute.getNodeValue());
                }
                if("MINUTE".equals(attribute.getNodeName()))
                {
                    nMinute = Integer.parseInt(attribute.getNodeValue());
                }
                if("SECOND".equals(attribute.getNodeName()))
                {
                    nSecond = Integer.parseInt(attribute.getNodeValue());
                }
                if("UPSTREAMSPEED".equals(attribute.getNodeName()))
                {
                    nUpstreamSpeed = Integer.parseInt(attribute.getNodeValue());
                }
                if("DOWNSTREAMSPEED".equals(attribute.getNodeName()))
                {
                    nDownstreamSpeed = Integer.parseInt(attribute.getNodeValue());
                }                                                           
            }
        }
        catch(Exception e)
        {
            throw e;
        }   
        
        // Built once after all attributes are read, in the same unpadded format as the element
        // reader.
        this.sCorridorStartingTime = nHour+":"+nMinute+":"+nSecond;
    }    
}
