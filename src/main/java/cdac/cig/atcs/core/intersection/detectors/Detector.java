/*
 * Holds the settings of one detector and reads or writes them in an XML DOM tree, using either an
 * element layout or an attribute layout. readDetectorProperty takes the node at a given index of a
 * list and reads its child elements by tag name. writeDetectorProperty appends a new DETECTOR
 * element, with one child per setting, to the last element with a given name in the shared
 * document ATCS.doc. readDetectorAttributes and writeDetectorAttributes do the same using the
 * attributes of one DETECTOR element. The writers use the same eight names the readers test, so
 * written data can be read back, and each write call appends another DETECTOR element.
 */
package cdac.cig.atcs.core.intersection.detectors;

import java.io.Serializable;
import java.util.Date;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
* Manages detector parameters and configurations
*/

public class Detector implements Serializable {

	public int nDetectorId, nNoofTurns, nDetectorCount;
	public float fSensitivity, fDetectorLength, fQualityFactor, fInductance, fDetectorBreadth  ;
	public String sDetectorType;
	public String sDetectorStatus;
	public byte bDetectorStatus;

	public Date tFailureTime, tStatusUpdateTime;
	
	/**
	 * Initializes various detection related parameters  
	 */
	public Detector() throws Exception {
		nDetectorCount = 0;
		// Only tFailureTime gets a time here, the moment of construction, while tStatusUpdateTime
		// is left null.
		tFailureTime = new Date();
		bDetectorStatus = 0;
		sDetectorStatus = "OK";
	}
	
	/**
	 * Reads parameters configured through XML configuration file  
	 */
	public void readDetectorProperty(NodeList DetectorInfoNodeList, int nDetectorObjCount) throws Exception {
		try {
			// nDetectorObjCount picks which item of the list is read. An index past the end gives
			// null, and the exception then reaches the caller.
			Node DetectorNode = DetectorInfoNodeList.item(nDetectorObjCount);
			
			NodeList DetectorChildList = DetectorNode.getChildNodes();
			// Every child of the selected node is cast to Element, so that node must hold only
			// element children. Each child's tag chooses the field, and each of its own children
			// is parsed in turn. A tag with no text leaves the field unchanged, and a tag with
			// several text children keeps the last value.
			for(int j=0; j<DetectorChildList.getLength(); j++){
				Element DetectorChildNode = (Element) DetectorChildList.item(j);
				NodeList DetectorChildNodeList = DetectorChildNode.getChildNodes();
				for(int k=0; k<DetectorChildNodeList.getLength(); k++){
					org.w3c.dom.Node innerChildNode = DetectorChildNodeList.item(k);
					if(DetectorChildNode.getTagName().compareTo("DETECTORID")== 0 ) {
						nDetectorId = Integer.parseInt(innerChildNode.getNodeValue());
					}
					if(DetectorChildNode.getTagName().compareTo("DETECTORTYPE")== 0) {
						// DETECTORTYPE is stored as text without parsing. The other seven tags are
						// parsed as int or float, and a non-numeric value throws
						// NumberFormatException.
						sDetectorType = innerChildNode.getNodeValue();
					}
					if(DetectorChildNode.getTagName().compareTo("DETECTORLENGTH")== 0) {
						fDetectorLength = Float.parseFloat(innerChildNode.getNodeValue());
					}
					if(DetectorChildNode.getTagName().compareTo("DETECTORBREADTH")== 0) {
						fDetectorBreadth = Float.parseFloat(innerChildNode.getNodeValue());
					}
					if(DetectorChildNode.getTagName().compareTo("NOOFTURNS")== 0) {
						nNoofTurns = Integer.parseInt(innerChildNode.getNodeValue());
					}
					if(DetectorChildNode.getTagName().compareTo("INDUCTANCE")== 0) {
						fInductance = Float.parseFloat(innerChildNode.getNodeValue());
					}
					if(DetectorChildNode.getTagName().compareTo("SENSISITIVITY")== 0) {
						fSensitivity = Float.parseFloat(innerChildNode.getNodeValue());
					}
					if(DetectorChildNode.getTagName().compareTo("QUALITYFACTOR")== 0) {
						fQualityFactor = Float.parseFloat(innerChildNode.getNodeValue());
					}
				}
			}
		}
		catch(Exception e) {
			System.out.println("Exception is "+e);
			// Any parse or cast failure is printed and passed to the caller.
			throw e;
		}
	}
	
	/**
	 * Reads parameters configured through setup XML file   
	 */
	public void readDetectorAttributes(NodeList DetectorInfoNodeList, int nDetectorObjCount) throws Exception{

		try {
			// As in readDetectorProperty, the index selects the node. getAttributes returns null
			// for a node that is not an element.
			Node DetectorNode = DetectorInfoNodeList.item(nDetectorObjCount);
			// Only the eight names below are used and others are ignored. A parse failure reaches
			// the caller.
			NamedNodeMap attributes = DetectorNode.getAttributes();
			for(int i=0; i<attributes.getLength(); i++) {
				org.w3c.dom.Node attribute = attributes.item(i);
				
				if(attribute.getNodeName().equals("DETECTORID")) {
					nDetectorId = Integer.parseInt(attribute.getNodeValue()); 
				}
				if(attribute.getNodeName().equals("DETECTORTYPE")) {
					sDetectorType = attribute.getNodeValue();
				}
				
				if(attribute.getNodeName().equals("DETECTORLENGTH")) {
					fDetectorLength = Float.parseFloat(attribute.getNodeValue()); 
				}
				if(attribute.getNodeName().equals("DETECTORBREADTH")) {
					fDetectorBreadth = Float.parseFloat(attribute.getNodeValue());
				}
				if(attribute.getNodeName().equals("NOOFTURNS")) {
					nNoofTurns = Integer.parseInt(attribute.getNodeValue());
				}
				if(attribute.getNodeName().equals("INDUCTANCE")) {
					fInductance = Float.parseFloat(attribute.getNodeValue());
				}
				if(attribute.getNodeName().equals("SENSISITIVITY")) {
					fSensitivity = Float.parseFloat(attribute.getNodeValue());
				}
				if(attribute.getNodeName().equals("QUALITYFACTOR")) {
					fQualityFactor = Float.parseFloat(attribute.getNodeValue()); 
				}
			}
		}
		catch(Exception e) { 
			throw e;
		}
	}
	
	/**
	 * Writes parameters configured through XML configuration file to nodes  
	 */
	public void writeDetectorProperty(String sRootName) throws Exception {
		try {
			// The last element named sRootName in document order receives the new DETECTOR
			// element, so detectors written one after another become siblings under it. With no
			// match, item(-1) gives null and appendChild throws to the caller.
			NodeList rootNodeLst=cdac.cig.atcs.core.ATCS.doc.getElementsByTagName(sRootName);
			Node DetectorNode = rootNodeLst.item(rootNodeLst.getLength()-1);
			Element root = cdac.cig.atcs.core.ATCS.doc.createElement("DETECTOR"); 
			DetectorNode.appendChild(root);

			Element item1 = cdac.cig.atcs.core.ATCS.doc.createElement("DETECTORID"); 
			item1.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode(Integer.toString(nDetectorId))); 
			root.appendChild(item1);

			Element item2 = cdac.cig.atcs.core.ATCS.doc.createElement("DETECTORTYPE"); 
			item2.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode(sDetectorType)); 
			root.appendChild(item2);

			Element item3 = cdac.cig.atcs.core.ATCS.doc.createElement("DETECTORLENGTH"); 
			// Floats are widened to double before conversion, so 0.1f, for example, is written as
			// 0.10000000149011612. Float.parseFloat in the read methods rounds that text back to
			// 0.1f.
			item3.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode(Double.toString(fDetectorLength))); 
			root.appendChild(item3);

			Element item4 = cdac.cig.atcs.core.ATCS.doc.createElement("DETECTORBREADTH"); 
			item4.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode(Double.toString(fDetectorBreadth))); 
			root.appendChild(item4);

			Element item5 = cdac.cig.atcs.core.ATCS.doc.createElement("NOOFTURNS"); 
			item5.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode(Integer.toString(nNoofTurns))); 
			root.appendChild(item5);

			Element item6 = cdac.cig.atcs.core.ATCS.doc.createElement("INDUCTANCE"); 
			item6.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode(Double.toString(fInductance))); 
			root.appendChild(item6);

			Element item7 = cdac.cig.atcs.core.ATCS.doc.createElement("SENSISITIVITY"); 
			item7.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode( Double.toString(fSensitivity))); 
			root.appendChild(item7);

			Element item8 = cdac.cig.atcs.core.ATCS.doc.createElement("QUALITYFACTOR"); 
			item8.appendChild(cdac.cig.atcs.core.ATCS.doc.createTextNode( Double.toString(fQualityFactor))); 
			root.appendChild(item8);
		}
		catch(Exception e) { 
			throw e;
		}
	}
	
	/**
	 * Writes parameters configured through setup XML file to attributes  
	 */
	public void writeDetectorAttributes(String sRootName) throws Exception {

		try {
			NodeList rootNodeLst=cdac.cig.atcs.core.ATCS.doc.getElementsByTagName(sRootName);
			Node DetectorNode = rootNodeLst.item(rootNodeLst.getLength()-1);
			Element root = cdac.cig.atcs.core.ATCS.doc.createElement("DETECTOR");
			
			// Attributes are set after the element is attached. They use the same names and number
			// formats as writeDetectorProperty, including double text for float values.
			DetectorNode.appendChild(root);
			
			root.setAttribute("DETECTORID", Integer.toString(nDetectorId));
			
			root.setAttribute("DETECTORTYPE", sDetectorType);
			
			root.setAttribute("DETECTORLENGTH", Double.toString(fDetectorLength));
			
			root.setAttribute("DETECTORBREADTH", Double.toString(fDetectorBreadth));
			
			
			root.setAttribute("NOOFTURNS", Integer.toString(nNoofTurns));
			
			
			root.setAttribute("INDUCTANCE", Double.toString(fInductance));
			
			root.setAttribute("SENSISITIVITY", Double.toString(fSensitivity)); 

			root.setAttribute("QUALITYFACTOR", Double.toString(fQualityFactor));
		}
		catch(Exception e) { 
			throw e;
		}
	}
}
