/*
 * Holds one lamp's number and colour, plus a status text and byte preset by the constructor and a
 * timestamp taken when the object is made. Number and colour are read from the nth node of a DOM
 * list, either from its child elements or from its attributes. They are written back as a LAMP
 * element appended under the last element of a given tag in the shared ATCS.doc document, again in
 * either of the two forms.
 */
package cdac.cig.atcs.core.intersection.lamps;

import cdac.cig.atcs.core.ATCS;

import java.io.Serializable;
import java.util.Date;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Lamp implements Serializable{
	
	/** 
	 * Define Variables use in class 
	**/
	
	public int nLampNo;        //Defines Lamp Number
	public String sLampColor; 
	public String sLampStatus;  //Defines Status of Lamp
	public byte bLampStatus;
	/**
	 * Set once, when the object is constructed; nothing in this class updates it afterwards.
	 */
	public Date tSystemTime= new Date();
	
	/**
	 * Only the status is preset here; nLampNo stays 0 and sLampColor null until one of the read
	 * methods runs.
	 */
	public Lamp() throws Exception {
	 sLampStatus = "OK";
	 bLampStatus = 0;
	}
	
	//Method for Reading Property

	public void readLampProperty(NodeList LampInfoNodesList, int nlampCount)throws Exception{
			
			try{
				Node LampNode = LampInfoNodesList.item(nlampCount);
				NodeList LampChildList = LampNode.getChildNodes();
				

				// Every child of the lamp node must be an element, or the cast throws; each inner
				// child value of LAMPNO or LAMPCOLOR is taken, so the last one wins, e.g. LAMPNO
				// holding 3 gives nLampNo 3.
				for(int j=0;j<LampChildList.getLength();j++){
					Element LampChildNode = (Element)LampChildList.item(j);
	
					NodeList LampchildNodeList = LampChildNode.getChildNodes();

					for(int k=0;k<LampchildNodeList.getLength();k++){
						Node innerChildNode = LampchildNodeList.item(k);
						if(LampChildNode.getTagName().compareTo("LAMPNO")==0)
							nLampNo=Integer.parseInt(innerChildNode.getNodeValue());
						
						if(LampChildNode.getTagName().compareTo("LAMPCOLOR")==0)
							sLampColor=innerChildNode.getNodeValue();
					}
				}
			}catch(Exception e){
				throw e;
			}
		}
	//End Of Reading Property
	
		//Method for Reading Attributes
		public void readLampAttributes(NodeList LampInfoNodesList, int nlampCount)throws Exception{ 
			
			try{
				Node LampNode = LampInfoNodesList.item(nlampCount);
				NamedNodeMap attributes = LampNode.getAttributes();

				// Other attribute names are ignored, so a node without LAMPNO keeps the previous
				// number; a non-numeric LAMPNO throws NumberFormatException.
				for(int i=0; i< attributes.getLength();i++){
					Node attribute = attributes.item(i);
					if("LAMPNO".equals(attribute.getNodeName()))
						nLampNo = Integer.parseInt(attribute.getNodeValue());
					
					if("LAMPCOLOR".equals(attribute.getNodeName()))
						sLampColor=attribute.getNodeValue();
				
				}
			}catch(Exception e){
				throw e;
			}
		}
	// End Of Reading Attributes
		
	// Method For Writing Lamp property
	public void writeLampProperty(String sRootName) throws Exception {

		try{
			NodeList rootNodeLst = ATCS.doc.getElementsByTagName(sRootName);
			// If no element has the tag, item(-1) returns null and appending to it throws, so the
			// parent must exist before writing.
			Node LampNode= rootNodeLst.item(rootNodeLst.getLength() - 1);
	
			Element root = ATCS.doc.createElement("LAMP");
			LampNode.appendChild(root);

			Element item = ATCS.doc.createElement("LAMPNO");
        	    item.appendChild(ATCS.doc.createTextNode(Integer.toString(nLampNo)));
        	    root.appendChild(item);
        	    
        	    item = ATCS.doc.createElement("LAMPCOLOR");
        	    item.appendChild(ATCS.doc.createTextNode(sLampColor));
        	    root.appendChild(item);
		}catch(Exception e){
			throw e;
		}
	}		// End Of Writing Lamp property
	
	//Method for writing attributes of Lamp
	public void writeLampAttributes(String sRootName) throws Exception {
	
		try{
			NodeList rootNodeLst = ATCS.doc.getElementsByTagName(sRootName);
			Node LampNode= rootNodeLst.item(rootNodeLst.getLength() - 1);
	
			Element root = ATCS.doc.createElement("LAMP");
			LampNode.appendChild(root);

			// Both values become attributes of LAMP itself, the form that readLampAttributes reads
			// back.
			root.setAttribute("LAMPNO", Integer.toString(nLampNo));
        	    root.setAttribute("LAMPCOLOR", sLampColor);
        
	}catch(Exception e){
			throw e;
	}
}
}
 //End Of Writing Attributes
