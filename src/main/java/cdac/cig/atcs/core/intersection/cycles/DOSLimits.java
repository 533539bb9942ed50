/*
 * Holds seven integer DOS limit values and moves them between these fields and an XML DOM tree in
 * two layouts. In the element layout, writeDOSLimits adds one child element per value under the
 * last element with a given name in the shared document ATCS.doc, and readDOSLimits reads such
 * elements back by tag name. In the attribute layout, writeDosLimitsAttributes adds one DOS
 * element that carries the same names as attributes, and readDOSLimitsAttributes reads them back.
 * ATCS.doc must exist before either writer is called, and each write call adds new nodes rather
 * than replacing earlier ones.
 */
package cdac.cig.atcs.core.intersection.cycles;

import java.io.Serializable;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
	 Provides configurations of DOS min. limits 
	*/
public class DOSLimits implements Serializable {

	public String sSaturationType;
	/**
	 * Each int field keeps its default of 0 until a read method finds a matching tag or attribute.
	 */
	public int nOSCycleDOS;
	public int nUSCycleDOS;
	public int nDCDOSUpperLimit;
	public int nDCDOSLowerLimit;
	public int nIIUpperLimit;
	public int nIILowerLimit;
	public int nOSStageDOSLimit;
	

	/**
	 Reads the DOS limit parameters configured through XML configuration file.
	 
	 @param	DosLimitsChild	a NodeList containing DOS min limit data  
	 */
	public void readDOSLimits(NodeList DosLimitsChild) throws Exception {		
		try{
			// Each list item is cast to Element, so the list must hold only elements. The
			// element's tag picks the field, and every child of that element is parsed as an int.
			// For example, <OSCycleDOS>40</OSCycleDOS> has one text child "40" and sets
			// nOSCycleDOS to 40. An element with no children leaves its field unchanged.
			for(int i=0; i<DosLimitsChild.getLength(); i++){
				Element DosLimitNode = (Element) DosLimitsChild.item(i);
				NodeList childNodeList=DosLimitNode.getChildNodes();
				for(int k=0; k<childNodeList.getLength(); k++){
					org.w3c.dom.Node innerChildNode = childNodeList.item(k);
					// getTagName and getNodeName return the same name for an element, so all seven
					// tests compare the same string, exactly and case-sensitively. An element
					// whose tag matches none of the seven still has its children visited, but
					// nothing is assigned.
					if(DosLimitNode.getTagName().compareTo("OSCycleDOS")== 0 ) {
						nOSCycleDOS = Integer.parseInt(innerChildNode.getNodeValue());		
					}
					
					if(DosLimitNode.getNodeName().compareTo("USCycleDOS")== 0) {
						nUSCycleDOS = Integer.parseInt(innerChildNode.getNodeValue());
					}
					
					if(DosLimitNode.getNodeName().compareTo("DCDOSUpperLimit")== 0) {
						nDCDOSUpperLimit = Integer.parseInt(innerChildNode.getNodeValue());
					}
					if(DosLimitNode.getNodeName().compareTo("DCDOSLowerLimit")== 0) {
						nDCDOSLowerLimit = Integer.parseInt(innerChildNode.getNodeValue());
					}
					if(DosLimitNode.getNodeName().compareTo("IIUpperLimit")== 0) {
						nIIUpperLimit = Integer.parseInt(innerChildNode.getNodeValue());
					}
					if(DosLimitNode.getNodeName().compareTo("IILowerLimit")== 0) {
						nIILowerLimit = Integer.parseInt(innerChildNode.getNodeValue());
					}
					if(DosLimitNode.getNodeName().compareTo("OSStageDOSLimit")== 0) {
						nOSStageDOSLimit = Integer.parseInt(innerChildNode.getNodeValue());
					}
				}
			}
		}
		
		catch(Exception e) {
			// Any failure ends both loops and is printed and passed to the caller.
			System.out.println(" Exception in readDOSLimits  "+e);
			throw e;
		}
	}
	/**
	 Accesses DOS limit parameters configured as attributes 
	 
	 @param	DosLimitsChild	a NodeList containing DOS min limit data  
	 */
	public void readDOSLimitsAttributes(NodeList DosLimitsChild) {
		// There is no try block here, so a non-numeric value throws straight to the caller without
		// a printed message. getAttributes returns null for nodes that are not elements, so each
		// item must be an element.
		for(int i=0; i<DosLimitsChild.getLength(); i++){
			org.w3c.dom.Node DosLimitNode = DosLimitsChild.item(i);
			NamedNodeMap attributes = DosLimitNode.getAttributes();
			for(int j=0; j< attributes.getLength(); j++){
				org.w3c.dom.Node attribute = attributes.item(j);
				// Unknown attribute names are skipped. When the list holds several nodes, a later
				// node overwrites values set by an earlier one.
				if(attribute.getNodeName().equals("OSCycleDOS")) {
					nOSCycleDOS = Integer.parseInt(attribute.getNodeValue());
				}
				
				if(attribute.getNodeName().equals("USCycleDOS")) {
					nUSCycleDOS = Integer.parseInt(attribute.getNodeValue());
				}
				
				if(attribute.getNodeName().equals("DCDOSUpperLimit")) {
					nDCDOSUpperLimit = Integer.parseInt(attribute.getNodeValue());
				}
				
				if(attribute.getNodeName().equals("DCDOSLowerLimit")) {
					nDCDOSLowerLimit = Integer.parseInt(attribute.getNodeValue());
				}
				
				if(attribute.getNodeName().equals("IIUpperLimit")) {
					nIIUpperLimit = Integer.parseInt(attribute.getNodeValue());
				}
				
				if(attribute.getNodeName().equals("IILowerLimit")) {
					nIILowerLimit = Integer.parseInt(attribute.getNodeValue());
				}
				
				if(attribute.getNodeName().equals("OSStageDOSLimit")) {
					nOSStageDOSLimit = Integer.parseInt(attribute.getNodeValue());
				}
				
				System.out.println();
			}
		}
	}
	/**
	 Writes parameters configured through XML configuration file to nodes.
	 
	 @param	sParentNode		name of the parent node  
	 */
	public void writeDOSLimits(String sParentNode) throws Exception {
		try{
			// getElementsByTagName returns matches in document order, so the last match is the
			// latest element with that name. With no match, item(-1) gives null, and the first
			// appendChild throws to the caller.
			NodeList rootNodeLst=cdac.cig.atcs.core.ATCS.doc.getElementsByTagName(sParentNode);
			org.w3c.dom.Node root = rootNodeLst.item(rootNodeLst.getLength()-1);
			// The seven element names match the tags tested in readDOSLimits, so readDOSLimits can
			// read the written elements back.
			Element item1 = cdac.cig.atcs.core.ATCS.doc.createElement("OSCycleDOS"); 
			item1.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode(Integer.toString(nOSCycleDOS))); 
			root.appendChild(item1);

			item1 = cdac.cig.atcs.core.ATCS.doc.createElement("USCycleDOS"); 
			item1.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode(Integer.toString(nUSCycleDOS))); 
			root.appendChild(item1);

			item1 = cdac.cig.atcs.core.ATCS.doc.createElement("DCDOSUpperLimit"); 
			item1.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode(Integer.toString(nDCDOSUpperLimit))); 
			root.appendChild(item1);

			item1 = cdac.cig.atcs.core.ATCS.doc.createElement("DCDOSLowerLimit"); 
			item1.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode(Integer.toString(nDCDOSLowerLimit))); 
			root.appendChild(item1);

			item1 = cdac.cig.atcs.core.ATCS.doc.createElement("IIUpperLimit"); 
			item1.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode(Integer.toString(nIIUpperLimit))); 
			root.appendChild(item1);

			item1 = cdac.cig.atcs.core.ATCS.doc.createElement("IILowerLimit"); 
			item1.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode(Integer.toString(nIILowerLimit))); 
			root.appendChild(item1);

			item1 = cdac.cig.atcs.core.ATCS.doc.createElement("OSStageDOSLimit"); 
			item1.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode(Integer.toString(nOSStageDOSLimit))); 
			root.appendChild(item1);
		}
		catch(Exception e) {
			throw e;
		}
	}
	
	/**
	 Writes parameters configured through XML configuration file to attributes.
	 
	 @param	sParentNode		name of the parent node  
	 */
	public void writeDosLimitsAttributes(String sParentNode) throws Exception{
		try {
			Element root = null;
			NodeList rootNodeLst=cdac.cig.atcs.core.ATCS.doc.getElementsByTagName(sParentNode);
			
			// Attributes are set after the DOS element is attached, which works because
			// setAttribute changes the same node that is already in the tree.
			root = cdac.cig.atcs.core.ATCS.doc.createElement("DOS"); 
			
			org.w3c.dom.Node DOSNode;
			try {
				// If no element is named sParentNode, item(-1) gives null and appendChild throws
				// before any attribute is set.
				DOSNode = rootNodeLst.item(rootNodeLst.getLength()-1);        
				DOSNode.appendChild(root);
			}
			catch(Exception e) {
				throw e;
			}	
			root.setAttribute("OSCycleDOS", Integer.toString(nOSCycleDOS));
			root.setAttribute("USCycleDOS", Integer.toString(nUSCycleDOS));
			root.setAttribute("DCDOSUpperLimit", Integer.toString(nDCDOSUpperLimit));
			root.setAttribute("DCDOSLowerLimit", Integer.toString(nDCDOSLowerLimit));
			root.setAttribute("IIUpperLimit", Integer.toString(nIIUpperLimit));
			root.setAttribute("IILowerLimit", Integer.toString(nIILowerLimit));
			root.setAttribute("OSStageDOSLimit", Integer.toString(nOSStageDOSLimit));
		}
		catch(Exception e) {
			throw e;
		}
	}
}
