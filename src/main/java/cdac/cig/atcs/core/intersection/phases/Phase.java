/*
 * Models a signal phase as a number, a type text and the Lamp and Detector objects linked to it.
 * The two read methods take either the child elements or the attributes of the nth node in a list.
 * They resolve comma-separated lamp numbers and detector ids against lists of already-loaded lamps
 * and detectors, so those must be read before the phases. The lookup methods return counts, number
 * lists or a single linked object found by its number. The write methods append a PHASE element
 * under the last element of a given tag in ATCS.doc, joining the linked numbers back into comma
 * lists that the read methods can parse.
 */
package cdac.cig.atcs.core.intersection.phases;

import cdac.cig.atcs.core.ATCS;
import cdac.cig.atcs.core.intersection.detectors.Detector;
import cdac.cig.atcs.core.intersection.lamps.Lamp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Phase implements Serializable{
	
	/** 
	 * Define Variables use in class 
	**/
	public int nPhaseNo;
	public String sPhaseType;
	/**
	 * Holds references to the caller's Lamp objects themselves, so changes to a lamp are seen
	 * through this phase; the list is raw and each entry is cast to Lamp when read.
	 */
	public ArrayList olLinkedLamps ;	
	/**
	 * Holds the caller's Detector objects in the same way; they are matched by nDetectorId.
	 */
	public ArrayList olLinkedDetectors ;
	
	/**
	 * Both lists start empty and the read methods only ever append, so reading into the same phase
	 * twice links each lamp and detector twice.
	 */
	public Phase() throws Exception {
		
		olLinkedLamps = new ArrayList();
		olLinkedDetectors = new ArrayList();
	}

	public void readPhaseProperty(NodeList PhaseInfoNodeList,int nPhaseObjCount,ArrayList olLamps,ArrayList olDetectors)throws Exception{
		//Define Variables
		Lamp oLamp;
		Detector oDetector;		
		// Token buffers for one comma list; each is emptied after it has been resolved, so the
		// next list value starts fresh.
		Vector vLinkedLamps = new Vector();
		Vector vLinkedDetectors = new Vector();
		
		try{
			Node PhaseNode = PhaseInfoNodeList.item(nPhaseObjCount);
			NodeList PhaseChildList = PhaseNode.getChildNodes();
			

			// Every child of the phase node must be an element, or the cast throws; each inner
			// child value of PHASENO, PHASETYPE, LINKEDLAMPNO or LINKEDDETECTORID is used, and
			// other tags are ignored.
			for(int j=0;j<PhaseChildList.getLength();j++){
				Element PhaseChildNode = (Element)PhaseChildList.item(j);

				NodeList PhaseChildNodeList = PhaseChildNode.getChildNodes();

				for(int k=0;k<PhaseChildNodeList.getLength();k++){
					Node innerChildNode = PhaseChildNodeList.item(k);

					if(PhaseChildNode.getTagName().compareTo("PHASENO")==0)
						nPhaseNo=Integer.parseInt(innerChildNode.getNodeValue());
					
					if(PhaseChildNode.getTagName().compareTo("PHASETYPE")==0)
						sPhaseType=innerChildNode.getNodeValue();
						
					try{
						if(PhaseChildNode.getTagName().compareTo("LINKEDLAMPNO")==0){
							// Example: with text "5,2" and olLamps numbered 1, 2, 5, lamp 2 and
							// then lamp 5 are added, so link order follows olLamps, not the text.
							// Unknown numbers are skipped silently. Tokens are not trimmed, so "5,
							// 2" throws NumberFormatException whenever any lamp exists.
							StringTokenizer st = new StringTokenizer(innerChildNode.getNodeValue(),",");

							while(st.hasMoreTokens())
								vLinkedLamps.add(st.nextToken());
		
							for(int lCount=0;lCount<olLamps.size();lCount++){
								oLamp = (Lamp)olLamps.get(lCount);
						        for(int m=0;m<vLinkedLamps.size();m++){
					        		if(oLamp.nLampNo == Integer.parseInt((String)vLinkedLamps.elementAt(m))){
					        			olLinkedLamps.add(oLamp);
					        		}
					        	}
							}
		
							vLinkedLamps.removeAllElements();
						}
					}catch(Exception e){
						throw e;
					}
					
					try{
						// Detector ids are resolved the same way, against olDetectors by
						// nDetectorId, in the order of that list.
						if(PhaseChildNode.getTagName().compareTo("LINKEDDETECTORID")==0){
							StringTokenizer st = new StringTokenizer(innerChildNode.getNodeValue(),",");

							while(st.hasMoreTokens())
								vLinkedDetectors.add(st.nextToken());
		
							for(int dCount=0;dCount<olDetectors.size();dCount++){
								oDetector = (Detector)olDetectors.get(dCount);
								for(int m=0;m<vLinkedDetectors.size();m++){
									if(oDetector.nDetectorId == Integer.parseInt((String)vLinkedDetectors.elementAt(m))){
				        						olLinkedDetectors.add(oDetector);
				        					}
				        				}
							}
		
						vLinkedDetectors.removeAllElements();
						}
					}catch(Exception e){
						throw e;
					}					
				}			
			}			
		}catch(Exception e){
			throw e;
		}
	}
		
	//Method For Reading Attributes of Phase
	
	public void readPhaseAttributes(NodeList PhaseInfoNodeList,int nPhaseObjCount,ArrayList olLamps,ArrayList olDetectors)throws Exception{
		
		//Define Variables
		Lamp oLamp;
		Detector oDetector;		
		Vector vLinkedLampsA = new Vector();
		Vector vLinkedDetectorsA = new Vector();
		
		try{
		    Node PhaseNode = PhaseInfoNodeList.item(nPhaseObjCount);
		    NamedNodeMap attributes = PhaseNode.getAttributes();

		    // Each attribute name is handled on its own, so attribute order does not matter;
		    // unrecognised names are ignored.
		    for(int i=0; i< attributes.getLength();i++){
		        Node attribute = attributes.item(i);
		        if("PHASENO".equals(attribute.getNodeName()))
		            nPhaseNo = Integer.parseInt(attribute.getNodeValue());
		        
		        if("PHASETYPE".equals(attribute.getNodeName()))
		            sPhaseType=attribute.getNodeValue();
		            
		        if("LINKEDLAMPNO".equals(attribute.getNodeName())){
        				// Same matching as the element form: link order follows olLamps, unknown
        				// numbers are dropped, and untrimmed or non-numeric tokens throw.
        				StringTokenizer st2 = new StringTokenizer(attribute.getNodeValue(),",");
        				
        				while(st2.hasMoreTokens())
        					vLinkedLampsA.add(st2.nextToken());
        					
                    		for(int lCount=0;lCount<olLamps.size();lCount++){
                    			oLamp = (Lamp)olLamps.get(lCount);
                    			for(int m=0;m<vLinkedLampsA.size();m++){
                    				if(oLamp.nLampNo == Integer.parseInt((String)vLinkedLampsA.elementAt(m))){
                    					olLinkedLamps.add(oLamp);
                    				}
                    			}
                    		}	
        			    vLinkedLampsA.removeAllElements();
		        }
		        
		        if("LINKEDDETECTORID".equals(attribute.getNodeName())){
				// Detector ids are matched against nDetectorId, in the order of olDetectors.
				StringTokenizer st3 = new StringTokenizer(attribute.getNodeValue(),",");
				
				while(st3.hasMoreTokens())
					vLinkedDetectorsA.add(st3.nextToken());
						
					for(int dCount=0;dCount<olDetectors.size();dCount++){
						oDetector = (Detector)olDetectors.get(dCount);
						for(int m=0;m<vLinkedDetectorsA.size();m++){
	        				if(oDetector.nDetectorId == Integer.parseInt((String)vLinkedDetectorsA.elementAt(m))){
	        					olLinkedDetectors.add(oDetector);
	        				}
	        			}
					}	
				vLinkedDetectorsA.removeAllElements();
		        }		        
		    }
		}catch(Exception e){ 
		    throw e;
		}
	}
	
	/**
	 * Counts the entries in the list, so a lamp linked twice counts twice.
	 */
	public int getTotalLinkedLamps() throws Exception{
		
		int nNoOfLinkedLamps = 0;
		
		try{
			nNoOfLinkedLamps = olLinkedLamps.size();
			
			return nNoOfLinkedLamps;
		}catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * Builds a new Vector of Integer lamp numbers in link order; changing it does not alter the
	 * phase.
	 */
	public Vector getLinkedLampNos() throws Exception{
		
		Vector vLinkedLampNos = new Vector();
		Lamp oLamp = null;
		
		try{
			for(int lCount=0;lCount<olLinkedLamps.size();lCount++){
				oLamp = (Lamp)olLinkedLamps.get(lCount);
				Integer IntLampNo = new Integer(oLamp.nLampNo);
				vLinkedLampNos.add(IntLampNo);
			}
			
			return vLinkedLampNos;
		}catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * A linear scan returns the first linked lamp whose number matches, or null when none does; an
	 * exception during the scan also yields null rather than propagating.
	 */
	public Lamp getLinkedLamp(int nLampNo) throws Exception{
		
		Lamp oLinkedLamp = null;
		boolean fgLinkedLamp = false;
		
		try{
			for(int lCount=0;lCount<olLinkedLamps.size();lCount++){
				oLinkedLamp = (Lamp)olLinkedLamps.get(lCount);
				
				if(oLinkedLamp.nLampNo == nLampNo){
					fgLinkedLamp = true;
					break;
				}
			}
		}catch(Exception e){
			fgLinkedLamp = false;
		}
		
		if(fgLinkedLamp)
			return oLinkedLamp;
		else
			return null;
	}
	public int getTotalLinkedDetectors() throws Exception{
		
		int nNoOfLinkedDetectors = 0;
		
		try{
			nNoOfLinkedDetectors = olLinkedDetectors.size();
			
			return nNoOfLinkedDetectors;
		}catch(Exception e){
			throw e;
		}
	}
	
	
	/**
	 * Works like getLinkedLampNos, but collects the detector ids.
	 */
	public Vector getLinkedDetectorNos() throws Exception{
		
		Vector vLinkedDetectorNos = new Vector();
		Detector oDetector = null;
		
		try{
			for(int lCount=0;lCount<olLinkedDetectors.size();lCount++){
				oDetector = (Detector)olLinkedDetectors.get(lCount);
				Integer IntDetectorNo = new Integer(oDetector.nDetectorId);
				vLinkedDetectorNos.add(IntDetectorNo);
			}
			
			return vLinkedDetectorNos;
		}catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * Returns the first detector with the given nDetectorId, or null when it is absent or when the
	 * scan throws.
	 */
	public Detector getLinkedDetector(int nDetectorNo) throws Exception{
		
		Detector oLinkedDetector = null;
		boolean fgLinkedDetector = false;
		
		try{
			for(int lCount=0;lCount<olLinkedDetectors.size();lCount++){
				oLinkedDetector = (Detector)olLinkedDetectors.get(lCount);
				
				if(oLinkedDetector.nDetectorId == nDetectorNo){
					fgLinkedDetector = true;
					break;
				}
			}
		}catch(Exception e){
			fgLinkedDetector = false;
		}
		
		if(fgLinkedDetector)
			return oLinkedDetector;
		else
			return null;
	}	
	
	/**
	* Write Phase Node Property...
	*/
	  
	 public void writePhaseProperty(String sRootName) throws Exception {
	
		// Both strings start empty, so a phase with no links writes an empty LINKEDLAMPNO or
		// LINKEDDETECTORID text.
		String sLinkedLampNos = "";
		String sLinkedDetectorNos = "";
		
		
		NodeList rootNodeLst = ATCS.doc.getElementsByTagName(sRootName);
		// PHASE goes under the last element with the tag; if none exists, item returns null and
		// appendChild throws NullPointerException.
		Node PhaseInfoNode= rootNodeLst.item(rootNodeLst.getLength() - 1);
	
		Element root = ATCS.doc.createElement("PHASE");
		PhaseInfoNode.appendChild(root);
	
		Element item = ATCS.doc.createElement("PHASENO");
	        item.appendChild(ATCS.doc.createTextNode(Integer.toString(nPhaseNo)));
	        root.appendChild(item);
	        
	        item = ATCS.doc.createElement("PHASETYPE");
	        item.appendChild(ATCS.doc.createTextNode(sPhaseType));
	        root.appendChild(item);
	        
	        try{
	        	for(int i=0;i<olLinkedLamps.size();i++){
	        		Lamp oLamp = (Lamp)olLinkedLamps.get(i);
	        		
	        		// The comma goes only between numbers: lamps 2 and 5 give "2,5", the form that
	        		// readPhaseProperty splits back.
	        		if(i==0)
	        			sLinkedLampNos = sLinkedLampNos + oLamp.nLampNo;
	        		else
	        			sLinkedLampNos = sLinkedLampNos + "," + oLamp.nLampNo;
	        	}
	        }catch(Exception e){
	        	throw e;
	        }
	        
	        item = ATCS.doc.createElement("LINKEDLAMPNO");
	        item.appendChild(ATCS.doc.createTextNode(sLinkedLampNos));
	        root.appendChild(item);
	        
	        try{
	        	// Detector ids are joined the same way, e.g. detectors 7 and 9 give "7,9".
	        	for(int i=0;i<olLinkedDetectors.size();i++){
	        		Detector oDetector = (Detector)olLinkedDetectors.get(i);
	        		
	        		if(i==0)
	        			sLinkedDetectorNos = sLinkedDetectorNos + oDetector.nDetectorId;
	        		else
	        			sLinkedDetectorNos = sLinkedDetectorNos + "," + oDetector.nDetectorId;
	        	}
	        }catch(Exception e){
	        	throw e;
	        }
	        
	        item = ATCS.doc.createElement("LINKEDDETECTORID");
	        item.appendChild(ATCS.doc.createTextNode(sLinkedDetectorNos));
	        root.appendChild(item);
	   }
	   
	   /**
	    * Writes the same data as attributes of PHASE, the form that readPhaseAttributes parses;
	    * with no links, the list attributes are empty strings.
	    */
	   public void writePhaseAttributes(String sRootName) throws Exception {
	
		String sLinkedLampNos = "";
		String sLinkedDetectorNos = "";
		
		NodeList rootNodeLst = ATCS.doc.getElementsByTagName(sRootName);
		// Uses the same lookup of the last element with the tag, which must already exist.
		Node PhaseInfoNode= rootNodeLst.item(rootNodeLst.getLength() - 1);
	
		Element root = ATCS.doc.createElement("PHASE");
		PhaseInfoNode.appendChild(root);
	
		root.setAttribute("PHASENO", Integer.toString(nPhaseNo));
	        root.setAttribute("PHASETYPE", sPhaseType);        
	        
	        try{
	        	for(int i=0;i<olLinkedLamps.size();i++){
	        		Lamp oLamp = (Lamp)olLinkedLamps.get(i);
	        		
	        		if(i==0)
	        			sLinkedLampNos = sLinkedLampNos + oLamp.nLampNo;
	        		else
	        			sLinkedLampNos = sLinkedLampNos + "," + oLamp.nLampNo;
	        	}
	        }catch(Exception e){
	        	throw e;
	        }
	        
	        root.setAttribute("LINKEDLAMPNO", sLinkedLampNos);        
	        
	        try{
	        	for(int i=0;i<olLinkedDetectors.size();i++){
	        		Detector oDetector = (Detector)olLinkedDetectors.get(i);
	        		
	        		if(i==0)
	        			sLinkedDetectorNos = sLinkedDetectorNos + oDetector.nDetectorId;
	        		else
	        			sLinkedDetectorNos = sLinkedDetectorNos + "," + oDetector.nDetectorId;
	        	}
	        }catch(Exception e){
	        	throw e;
	        }
	        
	        // Set after the join so the attribute holds the full list, e.g. "7,9".
	        root.setAttribute("LINKEDDETECTORID", sLinkedDetectorNos);        
	   }
}
