/*
 * Holds one stage of a corridor cycle: its number, its sequence position and its allocated green
 * time read from configuration, together with runtime timing fields and DOS figures derived from
 * them. readCStageProperty reads the child elements and readCStageAttributes reads the attributes
 * of the node at the given index, and both set nAllocatedGreenTime and nConfiguredAllocatedGreen
 * to the same value. getAllocatedDOS, getStageDOS and getBoostedStageTime read nUtilizedGreenTime
 * and nAvailableGreenTime, which no method in this class sets. Each of these calculations switches
 * to a fixed formula once utilized green reaches nConfiguredAllocatedGreen.
 */
package cdac.cig.atcs.core.corridor;

import cdac.cig.atcs.core.intersection.stages.Stage;

import java.io.Serializable;
import java.util.Date;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CStage implements Serializable
    {
    /**Stage Number */
    public int  nStageNo;
    
    /**Stage Sequence Number  */
    public int nStageSequence;
    
    /**Stage Allocated Green */
    public int nConfiguredAllocatedGreenTime;
    
    /**Stage Object*/
    public Stage oStage;
    
    /**Intersection Mode of Operation*/
    public int nModeOfOperation;
    
    /**Stage Allocated Green Time*/
    public int nAllocatedGreenTime;
    
    /**Stage Previous Allocated Green Time*/
    public int nPreviousAllocatedGreenTime;
    
    /**Stage Available Green Time*/
    public int nAvailableGreenTime;
    
    /**Stage Utilized Green Time*/
    public int nUtilizedGreenTime;
    
    /**Stage Allocated Green Time*/
    public int nConfiguredAllocatedGreen;
    
    /**System Time*/
    public Date tSystemTime = new Date();
    
    /**Stage Switched*/
    public boolean bStageSwitched;
    
    /*CorridorCycle Stage Time*/
    public int nCorridorCycleStageTime;
    
    /**
     * Not read or written by any method in this class.
     */
    public int nVehicleCount;
    
    
    /**
     * Latest result of getStageDOS as a percentage of available green; 0.0 when available green is
     * not positive.
     */
    public double dStageDOS;
    /**
     * Value dStageDOS held before the most recent getStageDOS call, so two calls with unchanged
     * inputs make both fields equal.
     */
    public double dPreviousStageDOS;
    /**
     * Uncapped utilization percentage from getStageDOS; unlike dStageDOS it keeps its earlier
     * value when available green is not positive.
     */
    public double StageDOSUtil;
   
    public CStage() throws Exception
    {
        
    }   
    public void readCStageProperty(NodeList CStageInfoNodeList, int nCStageObjCount) throws Exception
    {
	        int j;
	        int k;
	        Element CycleChildNode;
	        Node LinkedStageNode;
	        Node innerChildNode;                                

	        NodeList CycleChildList = null;
	        NodeList CycleChildNodeList = null;
	                
	        try
	        {
	            // Any exception while fetching the node is caught and discarded here instead of
	            // rethrown, leaving CycleChildList null for the loop below.
	            LinkedStageNode = CStageInfoNodeList.item(nCStageObjCount);
	            CycleChildList = LinkedStageNode.getChildNodes(); 
	        }
	        catch(Exception e)
	        {
	        }
	        for(j=0;j<CycleChildList.getLength();j++)
	        {
	            // Cast assumes the stage node holds only element children, as in the other
	            // readers.
	            CycleChildNode = (Element) CycleChildList.item(j);
	            CycleChildNodeList = CycleChildNode.getChildNodes();
	            for(k=0;k<CycleChildNodeList.getLength();k++)
	            {
	                try
	                {
	                    innerChildNode = CycleChildNodeList.item(k);
	                    if(CycleChildNode.getTagName().compareTo("STAGESEQUENCE")==0)
	                    {
	                        nStageSequence  = Integer.parseInt(innerChildNode.getNodeValue());
	                    }
	                    if(CycleChildNode.getTagName().compareTo("STAGENO")==0)
	                    {
	                        nStageNo = Integer.parseInt(innerChildNode.getNodeValue());
	                    }
	                    if(CycleChildNode.getTagName().compareTo("ALLOCATEDGREEN")==0)
	                    {
	                        // Both fields start equal; nConfiguredAllocatedGreen is the baseline
	                        // the calculators compare utilized green against.
	                        nAllocatedGreenTime = Integer.parseInt(innerChildNode.getNodeValue());
	                        nConfiguredAllocatedGreen = nAllocatedGreenTime;
	                    }                                       
	                }
	                catch(Exception e)
	                {
	                    throw e;
	                }                   
	            }                
	        }                    
    }
    
    
    public void readCStageAttributes(NodeList CStageInfoNodeList, int nCStageObjCount) throws Exception
    {
        int i;
        Node LinkedStageNode;
        Node attribute;
        NamedNodeMap nam;

        try
        {
            LinkedStageNode = CStageInfoNodeList.item(nCStageObjCount);
            nam= LinkedStageNode.getAttributes();
            for(i=0;i<nam.getLength();i++) 
            {
                attribute = nam.item(i);
                if("STAGESEQUENCE".equals(attribute.getNodeName()))
                {
                    nStageSequence = Integer.parseInt(attribute.getNodeValue());
                }
                if("STAGENO".equals(attribute.getNodeName()))
                {
                    nStageNo = Integer.parseInt(attribute.getNodeValue());
                }
                if("ALLOCATEDGREEN".equals(attribute.getNodeName()))
                {
                    // Same paired assignment as the element reader.
                    nAllocatedGreenTime = Integer.parseInt(attribute.getNodeValue());
                    nConfiguredAllocatedGreen = nAllocatedGreenTime;
                }                
            }
        }
        catch(Exception e)
        {
            throw e;
        }        
    }
    
    
    /**
     * function used to calculate allocated DOS.
     * @return double
     * @throws Exception
     */
    public double getAllocatedDOS() throws Exception 
    {
        double dAllocatedDOS = 0.0d;
        int nNewUtilizedGreen = 0;
               
        try 
        {
            // Returns 0.0 when allocated green is zero or negative, so no division by zero occurs.
            if (this.nAllocatedGreenTime > 0) 
            { 
                // Once utilized green reaches the configured green, it is replaced by 90% of the
                // configured green truncated to int. Example: configured 30, allocated 30 and
                // utilized 35 give (int)27.0 = 27 and 27/30*100 = 90.0, while utilized 20 gives
                // 20/30*100 ≈ 66.67.
                if (this.nUtilizedGreenTime >= this.nConfiguredAllocatedGreen) 
                {
                    nNewUtilizedGreen =(int)((this.nConfiguredAllocatedGreen * 0.9d));
                    dAllocatedDOS = ((double)nNewUtilizedGreen/(double)this.nAllocatedGreenTime) * 100;
                 }
                else 
                {
                     dAllocatedDOS = ((double)this.nUtilizedGreenTime/(double)this.nAllocatedGreenTime) * 100;
                }
            }
        }
        catch (Exception e) 
        {
            throw e;
        }
        
        return dAllocatedDOS;
    }
    public double getBoostedStageTime() throws Exception 
    {
        double dBoostedStageTime = 0.0d;
               
        try 
        {
                // There is no guard on zero values, so configured 0 with utilized 0 takes the
                // first branch and returns 0.0. Example: configured 30 and utilized 20 return
                // 20*1.1 = 22.0, utilized 30 returns 30.0, and utilized 28 returns about 30.8,
                // which is above the configured value.
                if (this.nUtilizedGreenTime >= this.nConfiguredAllocatedGreen) 
                {
                	dBoostedStageTime =this.nConfiguredAllocatedGreen;
                                        
                 }
                else 
                {
                	dBoostedStageTime =((double)this.nUtilizedGreenTime*1.1);
                }
           
        }
        catch (Exception e) 
        {
            throw e;
        }
        
        return dBoostedStageTime;
    }
    
    /**
     * function used to calculate stage's DOS.
     * @return double
     * @throws Exception
     */
    
    public double getStageDOS() throws Exception 
    {
        
        int nNewUtilizedGreen = 0;
               
        try
        { 
            if (this.nAvailableGreenTime > 0)
            {   
                // Shifts the last result into dPreviousStageDOS before recomputing, so each call
                // advances the history by one step.
                this.dPreviousStageDOS = this.dStageDOS;
                
                if (nUtilizedGreenTime >= this.nConfiguredAllocatedGreen)
                {
                    // Uses the same 90% cap as getAllocatedDOS but divides by available green.
                    // Example: configured 30, available 40 and utilized 35 give 27/40*100 = 67.5,
                    // while StageDOSUtil below gives 35/40*100 = 87.5.
                    nNewUtilizedGreen = (int)((this.nConfiguredAllocatedGreen * 0.9d));
                    dStageDOS = ((double)nNewUtilizedGreen/(double)this.nAvailableGreenTime) * 100;
                }
                else
                {
                	dStageDOS = ((double)this.nUtilizedGreenTime/(double)nAvailableGreenTime) * 100;
                }
                StageDOSUtil = ((double)this.nUtilizedGreenTime/(double)nAvailableGreenTime) * 100;
                    }
            else
            {
                // Non-positive available green still shifts the history and forces 0.0, but
                // StageDOSUtil is not recomputed.
                this.dPreviousStageDOS = this.dStageDOS;
                dStageDOS = 0.0d;
            }                       
        } 
        catch (Exception e) 
        {
            throw e;
        }
        
        return dStageDOS;
    }
    
    public void setCorridorCycleStageTime(int nCorridorCycleStageTime) throws Exception
    {
        this.nCorridorCycleStageTime = nCorridorCycleStageTime;
    }
    
}
