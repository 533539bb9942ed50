/*
 * Loads an installation's configuration from config/ATCS.xml under a base path and keeps it in
 * memory as lists of Intersection, Corridor and ATCSUser objects, one DOSLimits object, and scalar
 * database, housekeeping, server-type and report settings. The constructor parses the file through
 * parseXML and readXMLAttributes, which walk the root's children by element name, hand each item
 * to that item class's own reader, and fill lookup tables keyed by IP, port and corridor name.
 * Public getters and add, modify and delete methods then read or edit the in-memory lists, and
 * every lookup scans those lists for an exact name. saveXml replaces the static doc, rebuilds it
 * with ConstructNEWXMLDATA in the same nested-attribute layout that readXMLAttributes reads, and
 * writes it out with writeXmlFile. Because doc and xmlData are static, all instances share them.
 */
package cdac.cig.atcs.core;

import cdac.cig.atcs.core.corridor.CJunction;
import cdac.cig.atcs.core.corridor.Corridor;
import cdac.cig.atcs.core.intersection.Intersection;
import cdac.cig.atcs.core.intersection.cycles.DOSLimits;
import cdac.cig.atcs.core.intersection.modes.ATCSModes;
import cdac.cig.atcs.core.security.ATCSUser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ATCS implements Serializable,ATCSModes 
{
	/**
	 * Intersections in the order they were loaded or added; every name lookup in this class scans
	 * this list and returns the first exact match.
	 */
	private ArrayList	olIntersections;
	/**
	 * Corridors in load or add order; readCorridorAttributes receives olIntersections, so
	 * intersections read from an earlier INTERSECTIONINFO element are already in that list when
	 * corridors are parsed.
	 */
	private ArrayList	olCorridors;
	/**
	 * Users in load or add order; the same login name may appear more than once, see addUser.
	 */
	private ArrayList	olUsers;
	/**
	 * Two-slot arrays filled pairwise from REPORT elements; ConstructNEWXMLDATA reads slots 0 and
	 * 1, so both arrays need at least two entries when saving.
	 */
	public  String[] 	slogoPath;
	public  String[] 	slogoId;
	/**
	 * Single DOSLimits instance created in the constructor, filled by readDOSLimitsAttributes
	 * while loading and overwritten field by field by addDOSLimit.
	 */
	public DOSLimits	oDOSLimits;
	public int			nOffsetErrorCorrectionFactor;
	public int 		    nNoOfCyclesInFullVA;
	public int			nDBPort;
	public int			nDBClearancePeriod;
	public int			nLogFilesClearancePeriod;
	public String		sDBServerName;
	public String		sDBSID;
	public String		sDBPassword;
	public String		sDBUserName;
	public String		sDBDatabaseType;
	public String		sDBDriver;

	/**
	 * Defaults to "ATCS"; loading also resets it to "ATCS" when the configured text is null, the
	 * word "null" or a single space.
	 */
	public String 		sClientName = "ATCS";
	public String 		sServerType;
    public String       sMode;
	public static String xmlData;
	/* Base directory of the ATCS installation */
    public String       sATCSPath = "";
	/**
	 * Static, so one document is shared by all instances; saveXml replaces it, and the construct
	 * methods and writeXmlFile all work on whichever document it holds at that moment.
	 */
	public static Document doc;
	private Element ATCSNode ;
	/**
	 * Port number as Integer mapped to a Vector of intersection names using that port, newest name
	 * first; filled only while loading.
	 */
	public Hashtable hIntersectionPorts;
	/**
	 * IP string mapped to its Intersection; a later intersection with the same IP overwrites the
	 * earlier entry. Filled only while loading.
	 */
	public Hashtable ipintersectionObjects;
	/**
	 * Corridor name mapped to Corridor; with duplicate names the last one parsed is kept here,
	 * although both stay in olCorridors.
	 */
	public Hashtable corridornameObjects;
	/**
	 * Intersection name mapped to the name of the corridor that lists it; if several corridors
	 * list one intersection, the last corridor parsed wins.
	 */
	public Hashtable interCorridornames;
	/**
	 * Scratch vector, replaced with a new one for each intersection read, so the vector stored in
	 * hIntersectionPorts is never shared with an earlier port entry.
	 */
	public Vector vinternames;
	/**
	 * Each port the first time it is seen while loading, inserted at a position counted from zero
	 * within each INTERSECTIONINFO element.
	 */
	public Vector vPorts;
	public Integer oports;
	public Integer c;
	public String ointernames;
	
	/**
	 * The argument is a path prefix joined to "config/ATCS.xml" by plain concatenation, so it must
	 * end with a separator; for example "base/" gives "base/config/ATCS.xml". All collections are
	 * created before reading, so the getters work even when no file is found.
	 */
	public ATCS(String strConfigFile) throws Exception 
	{
		/*Initializing the ArrayLists*/
		olIntersections=new ArrayList();
		olCorridors=new ArrayList();
		olUsers=new ArrayList();
        oDOSLimits=new DOSLimits();
		hIntersectionPorts=new Hashtable();
		ipintersectionObjects=new Hashtable();
		corridornameObjects=new Hashtable();
		interCorridornames=new Hashtable();
		vinternames= new Vector();
		vPorts=new Vector();
		slogoId=new String[2];
		slogoPath=new String[2];
        sATCSPath=strConfigFile;
		try
		{
			String xmlFilename = sATCSPath + "config/ATCS.xml";
			System.out.println("Reading ATCS Configuration : " + sATCSPath + "config/ATCS.xml");
			//reading config file in XML format
			File XmlFile=new File(xmlFilename);
			// A missing file is not an error: a message is printed and the object keeps empty
			// lists, zero numbers and the "ATCS" client name.
			if(XmlFile.exists()==true)			
			{
				readXMLAttributes(xmlFilename);
			}
			else
			{
				System.out.println("ATCSConfiguration file not found");
			}
		}
		catch(Exception e)
		{
			// Parse and conversion failures from readXMLAttributes reach the caller, so the
			// constructor does not complete after a bad file.
			throw e;
		}
	}

	/**
	 * Runs windir.bat, keeps the last line it prints as a directory, appends "\ATCS.ini" to it and
	 * returns the last line of that file. For example, output ending in "D:\X" makes it read
	 * "D:\X\ATCS.ini"; if that file's last line is "E:\ATCS\", that string is returned. Errors are
	 * printed, not thrown. With no batch output the result is null. If the ini file cannot be
	 * read, or is empty, the ini path itself is returned.
	 */
	public String getATCSInstallPath()
	{
		String FileName=null;		
		try
		{
			String WinDirectory="";
			Process p=Runtime.getRuntime().exec("windir.bat");
			BufferedReader input=new BufferedReader(new InputStreamReader(p.getInputStream()));
			// Only the last output line counts, because each line overwrites FileName.
			while((WinDirectory=input.readLine())!=null)
			{
				FileName=WinDirectory+"\\ATCS.ini";
			}
			input.close();
			//File contd...
			File inputFile=new File(FileName);
			BufferedReader br=new BufferedReader(new FileReader(inputFile));
			String c;
			while((c=br.readLine())!=null)
			{
				FileName=c;
			}
			br.close();
		}
		catch(Exception err)
		{
			err.printStackTrace();
		}
		return FileName;
	}
	
	/**
	 * Reads the element-text layout, in which each value is the text child of a named element
	 * rather than an attribute. Per-item parsing goes to readIntersectionProperty,
	 * readCorridorProperty, readUserProperty and readDOSLimits. Unlike readXMLAttributes, it fills
	 * only the lists and scalar fields, not the IP, port or corridor lookup tables.
	 */
	private void readXML(String sXMLFilename) throws Exception
	{
		Node xmlNode=null;
		try
		{
			xmlNode=parseXML(new File(sXMLFilename));
		}
		catch(Exception e)
		{
			throw e;
		}
        NodeList xmlNodeChildList=xmlNode.getChildNodes();
		// The outer loop walks the Document's own children, normally the single root element; the
		// inner loop walks the section elements, whose names select a branch below. Whitespace
		// text nodes match no name and are passed over.
		for(int i=0; i< xmlNodeChildList.getLength();i++)
		{
			Node xmlRoot=xmlNodeChildList.item(i);

			NodeList xmlRootChildNodesList=xmlRoot.getChildNodes();
			for(int j=0; j< xmlRootChildNodesList.getLength();j++)
			{
				String xmlRootChildName=xmlRootChildNodesList.item(j).getNodeName();
				if(xmlRootChildName.compareTo("INTERSECTIONINFO")==0)	
				{
					try
					{
						Node IntersectionInfoNode=xmlRootChildNodesList.item(j);
						NodeList IntersectionNodesList=IntersectionInfoNode.getChildNodes();
						int interCount=0;
						for(interCount=0;interCount < IntersectionNodesList.getLength();interCount++)
						{
							System.out.println(IntersectionNodesList.item(0));
							Intersection oIntersection=new Intersection();
							// One Intersection is created and appended for every child index of
							// INTERSECTIONINFO, and the reader is given the whole node list plus
							// that index.
							oIntersection.readIntersectionProperty(IntersectionNodesList,interCount); 
							olIntersections.add(oIntersection);
						}
					}
					catch(Exception interexp)
					{
						interexp.printStackTrace();
						throw interexp;
					}
				}
				else if(xmlRootChildName.compareTo("CORRIDORINFO")==0)
				{
					try
					{
						Node CorridorInfoNode=xmlRootChildNodesList.item(j);
						NodeList CorridorNodesList=CorridorInfoNode.getChildNodes();
						int corrCount=0;
						for(corrCount=0;corrCount < CorridorNodesList.getLength();corrCount++)
						{
							Corridor oCorridor=new Corridor();
							oCorridor.readCorridorProperty(CorridorNodesList,corrCount,olIntersections); 
							olCorridors.add(oCorridor);
						}
					}
					catch(Exception corridorexp)
					{
						throw corridorexp;
					}
				}
				else if(xmlRootChildName.compareTo("USERINFO")==0)
				{
					try
					{
						Node UserInfoNode=xmlRootChildNodesList.item(j);
						NodeList UserNodesList=UserInfoNode.getChildNodes();
						int userCount=0;
						for(userCount=0;userCount < UserNodesList.getLength();userCount++)
						{
							ATCSUser oUser=new ATCSUser();
							oUser.readUserProperty(UserNodesList,userCount); 
							olUsers.add(oUser);
						}
					}
					catch(Exception userinfo)
					{
						throw userinfo;
					}
				}
				else if(xmlRootChildName.compareTo("FULLVANOOFCYCLE")==0)
				{
					try
					{
						Node FullVANode=xmlRootChildNodesList.item(j);
						NodeList FullVANodeList=FullVANode.getChildNodes();
						int Count=0;
						for(Count=0;Count < FullVANodeList.getLength();Count++)
						{
							Node FullVAChild=FullVANodeList.item(Count);
							// When the element has several text children, the last one wins.
							// Integer.parseInt throws NumberFormatException on non-numeric text,
							// surrounding spaces included, and that aborts the whole load.
							nNoOfCyclesInFullVA= Integer.parseInt(FullVAChild.getNodeValue());
						}
					}
					catch(Exception FullVAinfo)
					{
						throw FullVAinfo;
					}
				}
				else if(xmlRootChildName.compareTo("OFFSETERRORCORRECTION")==0)
				{
					try
					{
						Node OffsetErrorNode=xmlRootChildNodesList.item(j);
						NodeList OffsetErrorNodeList=OffsetErrorNode.getChildNodes();
						int Count=0;
						for(Count=0;Count < OffsetErrorNodeList.getLength();Count++)
						{
							Node OffsetErrorChild=OffsetErrorNodeList.item(Count);
							nOffsetErrorCorrectionFactor= Integer.parseInt(OffsetErrorChild.getNodeValue());
						}
					}
					catch(Exception OffsetInfo)
					{
						throw OffsetInfo;
					}
				}
				else if(xmlRootChildName.compareTo("CLIENTNAME")==0)
				{
					try
					{
						Node Name=xmlRootChildNodesList.item(j);
						NodeList NameList=Name.getChildNodes();
						int Count=0;
						for(Count=0;Count < NameList.getLength();Count++)
						{
							Node NameChild=NameList.item(Count);
							sClientName=NameChild.getNodeValue();
							if(sClientName == null || sClientName.compareTo("null")==0 || sClientName.compareTo(" ")==0)
								sClientName="ATCS";
						}
					}
					catch(Exception ClientName)
					{
						throw ClientName;
					}
				}
				else if(xmlRootChildName.compareTo("DOSLIMITSINFO")==0) 
				{
					try
					{
						Node DosLimitsNode=xmlRootChildNodesList.item(j);
						NodeList DosLimitsNodeList=DosLimitsNode.getChildNodes();
						oDOSLimits.readDOSLimits(DosLimitsNodeList);
					}
					catch(Exception DOSLimits1)
					{
						throw DOSLimits1;
					}
				}				
				else if(xmlRootChildName.compareTo("DATABASE")==0) 
				{
					try
					{
						Node DatabaseInfoNode=xmlRootChildNodesList.item(j);
						NodeList DatabaseInfoNodeList=DatabaseInfoNode.getChildNodes();
						int Count=0;
						for(Count=0;Count < DatabaseInfoNodeList.getLength();Count++)
						{
							Node DatabaseNode=DatabaseInfoNodeList.item(Count);
							NodeList DatabaseChildNodeList=DatabaseNode.getChildNodes();
							int DBCount=0;
							for(DBCount=0;DBCount <DatabaseChildNodeList.getLength();DBCount++)
							{
								Node innerChildNode=DatabaseChildNodeList.item(DBCount);
								// Each child of DATABASE is matched by its own element name and
								// takes the value of its text children; for example DBPORT text
								// "5000" sets nDBPort to 5000. Unknown child names are ignored.
								if(DatabaseNode.getNodeName().compareTo("DBSERVERNAME")==0)
								{
									sDBServerName= innerChildNode.getNodeValue();
								}
								if(DatabaseNode.getNodeName().compareTo("DBPORT")==0)
								{
									nDBPort=Integer.parseInt(innerChildNode.getNodeValue());
								}
								if(DatabaseNode.getNodeName().compareTo("DBSID")==0)
								{
									sDBSID= innerChildNode.getNodeValue();
								}
								if(DatabaseNode.getNodeName().compareTo("DBUSERNAME")==0)
								{
									sDBUserName= innerChildNode.getNodeValue();
								}			
								if(DatabaseNode.getNodeName().compareTo("DBPASSWORD")==0)
								{
									sDBPassword= innerChildNode.getNodeValue();
								}
								if(DatabaseNode.getNodeName().compareTo("DBTYPE")==0)
								{
									sDBDatabaseType= innerChildNode.getNodeValue();
								}
								if(DatabaseNode.getNodeName().compareTo("DBDRIVER")==0)
								{
									sDBDriver= innerChildNode.getNodeValue();
								}
							}
						}
					}
					catch(Exception Database)
					{
						throw Database;
					}
				}				
				else if(xmlRootChildName.compareTo("HOUSEKEEPING")==0) 
				{
					try
					{
						Node HousekeepingInfoNode=xmlRootChildNodesList.item(j);
						NodeList HousekeepingInfoNodeList=HousekeepingInfoNode.getChildNodes();
						int Count=0;
						for(Count=0;Count < HousekeepingInfoNodeList.getLength();Count++)
						{
							Node HousekeepingNode=HousekeepingInfoNodeList.item(Count);
							NodeList HousekeepingChildNodeList=HousekeepingNode.getChildNodes();
							int DBCount=0;
							for(DBCount=0;DBCount <HousekeepingChildNodeList.getLength();DBCount++)
							{
								Node innerChildNode=HousekeepingChildNodeList.item(DBCount);
								if(HousekeepingNode.getNodeName().compareTo("DBTABLESCLEARANCEPERIOD")==0)
								{
									nDBClearancePeriod=Integer.parseInt(innerChildNode.getNodeValue());
								}
								if(HousekeepingNode.getNodeName().compareTo("LOGFILESCLEARANCEPERIOD")==0)
								{
									nLogFilesClearancePeriod=Integer.parseInt(innerChildNode.getNodeValue());
								}
							}
						}
					}
					catch(Exception Housekeeping)
					{
						throw Housekeeping;
					}
				}				
			}
		}
		// Repeats the fallback after the whole walk, so on return sClientName is never null,
		// "null" or a single space.
		if(sClientName == null || sClientName.compareTo("null")==0 || sClientName.compareTo(" ")==0)
			sClientName="ATCS";
	}
	
	
	/**
	 * Reads the attribute layout that the constructor uses and ConstructNEWXMLDATA writes: each
	 * settings section holds child elements whose attributes carry the values. Besides the lists,
	 * it fills hIntersectionPorts, vPorts, ipintersectionObjects, corridornameObjects and
	 * interCorridornames. Any exception inside a section is rethrown and stops the walk.
	 */
	private void readXMLAttributes(String sXMLFilename) throws Exception
	{
		Node xmlNode=null;
		try
		{
			xmlNode=parseXML(new File(sXMLFilename));		//Parsing the xml config file 
		}
		catch(Exception e)
		{
			throw e;
		}
        NodeList xmlNodeChildList=xmlNode.getChildNodes();
		for(int i=0; i< xmlNodeChildList.getLength();i++)
		{
			Node xmlRoot=xmlNodeChildList.item(i);

			NodeList xmlRootChildNodesList=xmlRoot.getChildNodes();
			for(int j=0; j< xmlRootChildNodesList.getLength();j++)
			{
				String xmlRootChildName=xmlRootChildNodesList.item(j).getNodeName();
				if(xmlRootChildName.compareTo("INTERSECTIONINFO")==0)	
				{
					try
					{
						Node IntersectionInfoNode=xmlRootChildNodesList.item(j);
						NodeList IntersectionNodesList=IntersectionInfoNode.getChildNodes();
						int interCount=0;
                        // t counts the new ports found within this INTERSECTIONINFO element and
                        // gives each one's insertion position in vPorts.
                        int t=0;
						for(interCount=0;interCount < IntersectionNodesList.getLength();interCount++)
						{
							Intersection oIntersection=new Intersection();
                            oIntersection.readIntersectionAttributes(IntersectionNodesList,interCount); 
                            olIntersections.add(oIntersection);
                            vinternames= new Vector();
                            oports=new Integer(oIntersection.nPort);
                            ipintersectionObjects.put(oIntersection.sIP,oIntersection);
                            ointernames=oIntersection.sIntersectionName;
                            // A port already seen gets a new vector holding this name followed by
                            // the old names, and that vector replaces the old entry. Example: A on
                            // port 9000 stores {9000:[A]}; B on port 9000 then stores {9000:[B,
                            // A]}, and vPorts holds 9000 only once.
                            if(hIntersectionPorts.containsKey(oports))
                            {
                                vinternames.add(ointernames);
                                Vector v=(Vector)(hIntersectionPorts.get(oports));
                                for(int k=0;k<v.size();k++)
                                {
                                    vinternames.add(v.elementAt(k));
                                }
                                hIntersectionPorts.put(oports,vinternames);
                            }
                            else
                            {
                                vPorts.add(t,oports);
                                t++;
                                vinternames.add(ointernames);
                                hIntersectionPorts.put(oports,vinternames);
                       		}
                        }
					}
					catch(Exception interexp)
					{
						interexp.printStackTrace();
						throw interexp;
					}
				}
				// Starts a separate if chain; because an element name can match only one branch,
				// the outcome is the same as else-if.
				if(xmlRootChildName.compareTo("CORRIDORINFO")==0)
				{
					try
					{
						Node CorridorInfoNode=xmlRootChildNodesList.item(j);
						NodeList CorridorNodesList=CorridorInfoNode.getChildNodes();
						int corrCount=0;
						for(corrCount=0;corrCount < CorridorNodesList.getLength();corrCount++)
						{
							Corridor oCorridor=new Corridor();
							oCorridor.readCorridorAttributes(CorridorNodesList,corrCount,olIntersections); 
                            olCorridors.add(oCorridor);
                            // Registers the corridor by name, then maps each of its intersection
                            // names back to this corridor's name.
                            corridornameObjects.put(oCorridor.sCorridorName,oCorridor);
                            for(int cinter=0;cinter<oCorridor.vInternames.size();cinter++)
                                interCorridornames.put(oCorridor.vInternames.get(cinter),oCorridor.sCorridorName);
                        }
					}
					catch(Exception corridorexp)
					{
						throw corridorexp;
					}
				}
				else if(xmlRootChildName.compareTo("USERINFO")==0)
				{
					try
					{
						Node UserInfoNode=xmlRootChildNodesList.item(j);
						NodeList UserNodesList=UserInfoNode.getChildNodes();
						int userCount=0;
						for(userCount=0;userCount < UserNodesList.getLength();userCount++)
						{
							ATCSUser oUser=new ATCSUser();
							oUser.readUserAttributes(UserNodesList,userCount); 
							olUsers.add(oUser);
						}
					}
					catch(Exception userinfo)
					{
						throw userinfo;
					}
				}
				else if(xmlRootChildName.compareTo("FULLVANOOFCYCLE")==0)
				{
					try
					{
						Node FullVANode=xmlRootChildNodesList.item(j);
						NodeList FullVANodeList=FullVANode.getChildNodes();
						int Count=0;
						for(Count=0;Count < FullVANodeList.getLength();Count++)
						{
							Node FullVAChild=FullVANodeList.item(Count);
							nNoOfCyclesInFullVA= Integer.parseInt(FullVAChild.getNodeValue());
						}
					}
					catch(Exception FullVAinfo)
					{
						throw FullVAinfo;
					}
				}
				else if(xmlRootChildName.compareTo("OFFSETERRORCORRECTION")==0)
				{
					try
					{
						Node OffsetErrorNode=xmlRootChildNodesList.item(j);
						NodeList OffsetErrorNodeList=OffsetErrorNode.getChildNodes();
						int Count=0;
						for(Count=0;Count < OffsetErrorNodeList.getLength();Count++)
						{
							Node OffsetErrorChild=OffsetErrorNodeList.item(Count);
							nOffsetErrorCorrectionFactor= Integer.parseInt(OffsetErrorChild.getNodeValue());
						}
					}
					catch(Exception OffsetInfo)
					{
						throw OffsetInfo;
					}
				}
				else if(xmlRootChildName.compareTo("CLIENTNAME")==0)
				{
					try
					{
						Node Name=xmlRootChildNodesList.item(j);
						NodeList NameList=Name.getChildNodes();
						int Count=0;
						for(Count=0;Count < NameList.getLength();Count++)
						{
							Node NameChild=NameList.item(Count);
							sClientName=NameChild.getNodeValue();
							if(sClientName == null || sClientName.compareTo("null")==0 || sClientName.compareTo(" ")==0)
								sClientName="ATCS";
						}
					}
					catch(Exception ClientName)
					{
						throw ClientName;
					}
				}
				else if(xmlRootChildName.compareTo("DOSLIMITSINFO")==0) 
				{
					try
					{	
						Node DosLimitsNode=xmlRootChildNodesList.item(j);
						NodeList DosLimitsNodeList=DosLimitsNode.getChildNodes();
                        oDOSLimits.readDOSLimitsAttributes(DosLimitsNodeList);
                    }
					catch(Exception DOSLimits1)
					{
						throw DOSLimits1;
					}
				}				
				else if(xmlRootChildName.compareTo("DATABASE")==0) 
				{
					try
					{
						Node DatabaseInfoNode=xmlRootChildNodesList.item(j);
						NodeList DatabaseInfoNodeList=DatabaseInfoNode.getChildNodes();
						int Count=0;
						for(Count=0;Count < DatabaseInfoNodeList.getLength();Count++)
						{
							Node DatabaseNode=DatabaseInfoNodeList.item(Count);
							// Values come from the attributes of each child of DATABASE. This
							// matches what ConstructNEWXMLDATA writes: an outer DATABASE element
							// holding an inner DATABASE element, for instance one with
							// DBPORT="5000". Attribute names are matched exactly, and unknown ones
							// are ignored.
							NamedNodeMap attributes = DatabaseNode.getAttributes();
							for(int a=0;a<attributes.getLength();a++)
							{
								Node attribute=attributes.item(a);
								if(attribute.getNodeName().equals("DBSERVERNAME"))
								{
									sDBServerName= attribute.getNodeValue();
								}
								if(attribute.getNodeName().equals("DBPORT"))
								{
									// Non-numeric port text makes Integer.parseInt throw
									// NumberFormatException, which is rethrown below.
									nDBPort=Integer.parseInt(attribute.getNodeValue());
								}
								if(attribute.getNodeName().equals("DBSID"))
								{
									sDBSID= attribute.getNodeValue();
								}
								if(attribute.getNodeName().equals("DBUSERNAME"))
								{
									sDBUserName= attribute.getNodeValue();
								}			
								if(attribute.getNodeName().equals("DBPASSWORD"))
								{
									sDBPassword= attribute.getNodeValue();
								}
								if(attribute.getNodeName().equals("DBTYPE"))
								{
									sDBDatabaseType= attribute.getNodeValue();
								}
								if(attribute.getNodeName().equals("DBDRIVER"))
								{
									sDBDriver= attribute.getNodeValue();
								}
							}
						}
					}
					catch(Exception Database)
					{
						throw Database;
					}
				}				
				else if(xmlRootChildName.compareTo("HOUSEKEEPING")==0) 
				{
					try
					{
						Node HousekeepingInfoNode=xmlRootChildNodesList.item(j);
						NodeList HousekeepingInfoNodeList=HousekeepingInfoNode.getChildNodes();
						int Count=0;
						for(Count=0;Count < HousekeepingInfoNodeList.getLength();Count++)
						{
							Node HousekeepingNode=HousekeepingInfoNodeList.item(Count);
							NamedNodeMap attributes1 = HousekeepingNode.getAttributes();
							// Same nested layout as DATABASE: the inner HOUSEKEEPING element
							// carries both clearance periods as integer attributes.
							for(int c=0;c<attributes1.getLength();c++)
							{
								Node attribute1=attributes1.item(c);
								if(attribute1.getNodeName().equals("DBTABLESCLEARANCEPERIOD"))
								{
									nDBClearancePeriod=Integer.parseInt(attribute1.getNodeValue());
								}
								if(attribute1.getNodeName().equals("LOGFILESCLEARANCEPERIOD"))
								{
									nLogFilesClearancePeriod=Integer.parseInt(attribute1.getNodeValue());
								}
							}
						}
					}
					catch(Exception Housekeeping)
					{
						throw Housekeeping;
					}
				}
				else if(xmlRootChildName.compareTo("SERVERTYPE")==0) 
				{
					try
					{
						Node ServerTypeInfoNode=xmlRootChildNodesList.item(j);
						NodeList ServerTypeInfoNodeList=ServerTypeInfoNode.getChildNodes();
						int Count=0;
						for(Count=0;Count < ServerTypeInfoNodeList.getLength();Count++)
						{
							Node ServerTypeNode=ServerTypeInfoNodeList.item(Count);
							// The inner SERVERTYPE element carries SERVERTYPE and MODE attributes;
							// both are stored as read, with no defaults applied.
							NamedNodeMap attributes1 = ServerTypeNode.getAttributes();
							for(int c=0;c<attributes1.getLength();c++)
							{
								Node attribute1=attributes1.item(c);
								if(attribute1.getNodeName().equals("SERVERTYPE"))
								{
									sServerType = attribute1.getNodeValue();
								}
								if(attribute1.getNodeName().equals("MODE"))
								{
									sMode = attribute1.getNodeValue();
								}
							}
						}
					}
					catch(Exception servertype)
					{
						throw servertype;
					}
                }
                else if(xmlRootChildName.compareTo("REPORT")==0) 
				{
					try
					{
						// p is the slot to fill in slogoId and slogoPath, and it advances only
						// after a LOGOPATH attribute. Each REPORT child therefore supplies one
						// pair, provided its LOGOID is visited before its LOGOPATH. More than two
						// pairs run past the two-slot arrays made by the constructor, and the
						// ArrayIndexOutOfBoundsException is rethrown.
						int p =0;
						Node ReportInfoNode=xmlRootChildNodesList.item(j);
						NodeList ReportInfoNodeList=ReportInfoNode.getChildNodes();
						int Count=0;
						for(Count=0;Count < ReportInfoNodeList.getLength();Count++)
						{
							Node ReportNode=ReportInfoNodeList.item(Count);
							NamedNodeMap attributes1 = ReportNode.getAttributes();
							for(int c=0;c<attributes1.getLength();c++)
							{
								Node attribute2=attributes1.item(c);
								if(attribute2.getNodeName().equals("LOGOID"))
								{
									slogoId[p]= attribute2.getNodeValue();
								}
								if(attribute2.getNodeName().equals("LOGOPATH"))
								{
									slogoPath[p]=attribute2.getNodeValue();
									p++;
								}
							}
						}
					}
					catch(Exception exx)
					{
						throw exx;
					}
                }				
			}
		}
		// Same final fallback as in readXML, so sClientName is never null, "null" or a single
		// space on return.
		if(sClientName == null || sClientName.compareTo("null")==0 || sClientName.compareTo(" ")==0)
			sClientName="ATCS";
	}
	
	
	/**
	 * Builds a DOM parser with external general and parameter entities switched off and parses the
	 * file. The returned Document's children include the root element that both readers walk.
	 * Parser and I/O errors go to the caller unchanged.
	 */
	private Document parseXML(File Filename) throws Exception
	{
		Document xmlBuffer=null;
		try
		{
			DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();
			// do not resolve external entities from the parsed file
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			xmlBuffer=db.parse(Filename);
			return xmlBuffer;
		}//end of try
		catch(Exception ex)
		{
			throw ex;
		}
	}//end of private document parseXML(File Filename) 

	/**
	 * Counts olIntersections, so intersections added or deleted after loading are reflected.
	 */
	public int getTotalIntersections() throws Exception
	{
		int nNoOfIntersection=0;
		try
		{	
			nNoOfIntersection=olIntersections.size();
			return nNoOfIntersection;
		}
		catch(Exception e)
		{
			throw e;
		}
	}//end of int getTotalIntersections()

	/**
	 * Names in list order, one per intersection, duplicates included.
	 */
	public Vector getIntersectionNames() throws Exception
	{
		Vector vIntersectionNames=new Vector();
		Intersection oIntersection=null;
		try
		{	
			for(int iCount=0;iCount< olIntersections.size();iCount++)
			{
				oIntersection=(Intersection)olIntersections.get(iCount);
				vIntersectionNames.add(oIntersection.sIntersectionName);
			}
			return vIntersectionNames;
		}
		catch(Exception e)
		{
			throw e;
		}
	}//end of Vector getIntersectionNames()

	/**
	 * Linear, case-sensitive search for the first intersection whose name compares equal to the
	 * argument. Returns null when nothing matches and also when the search throws, for example on
	 * a null argument, so callers get one null result for both cases.
	 */
	public Intersection getIntersection(String sIntersectionName) throws Exception
	{
		Intersection oIntersection=null;
		boolean fgIntersection=false;
		try
		{	
			for(int iCount=0;iCount< olIntersections.size();iCount++)
			{
				oIntersection=(Intersection)olIntersections.get(iCount);
				if(oIntersection.sIntersectionName.compareTo(sIntersectionName)==0)
				{
					fgIntersection=true;
					break;
				}
			}
		}
		catch(Exception e)
		{
			return null;
		}
		// The flag is needed because oIntersection still holds the last element checked even when
		// none matched.
		if(fgIntersection)
		{
			return oIntersection;
		}
		else
		{	
			return null;
		}
	}//end of Intersection getIntersection(String sIntersectionName)

	public int getTotalCorridors() throws Exception
	{
		int nNoOfCorridors=0;
		try
		{	
			nNoOfCorridors=olCorridors.size();
			return nNoOfCorridors;
		}
		catch(Exception e)
		{
			throw e;
		}
	}//end of getTotalCorridors()


	/**
	 * Names in list order, one per corridor, duplicates included.
	 */
	public Vector getCorridorNames() throws Exception
	{
		Vector vCorridorNames=new Vector();
		Corridor oCorridor=null;
		try
		{	
			for(int iCount=0;iCount< olCorridors.size();iCount++)
			{
				oCorridor=(Corridor)olCorridors.get(iCount);
				vCorridorNames.add(oCorridor.sCorridorName);
			}
			return vCorridorNames;
		}
		catch(Exception e)
        {
            System.out.println("Exception in getCorridorNames");
			throw e;
		}
	}// end of Vector getCorridorNames() 

	/**
	 * Same first-exact-match search as getIntersection, but exceptions such as one from a null
	 * argument are rethrown instead of becoming null.
	 */
	public Corridor getCorridor(String sCorridorName) throws Exception
	{
		Corridor oCorridor=null;
		boolean fgCorridor=false;
		try
		{	
			for(int cCount=0;cCount< olCorridors.size();cCount++)
			{
				oCorridor=(Corridor)olCorridors.get(cCount);
				if(oCorridor.sCorridorName.compareTo(sCorridorName)==0)
				{
					fgCorridor=true;
					break;
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		if(fgCorridor)
		{
			return oCorridor;
		}
		else
		{	
			return null;
		}
	}//end of Corridor getCorridor

	public int getTotalUsers() throws Exception
	{
		int nNoOfUsers=0;
		try
		{	
			nNoOfUsers=olUsers.size();
			return nNoOfUsers;
		}
		catch(Exception e)
		{
			throw e;
		}
	}//end of getTotalUsers()

	/**
	 * Login names in list order; a repeated login appears once per user holding it.
	 */
	public Vector getLoginNames() throws Exception
	{
		Vector vLoginNames=new Vector();
		ATCSUser oUser=null;
		try
		{	
			for(int iCount=0;iCount< olUsers.size();iCount++)
			{
				oUser=(ATCSUser)olUsers.get(iCount);
				vLoginNames.add(oUser.sLoginname);
			}
			return vLoginNames;
		}
		catch(Exception e)
		{
			throw e;
		}
	}// end of Vector getLoginNames() 

	/**
	 * Returns the first user with this login name. addUser can add later users with the same
	 * login, and while an earlier one remains, those are reachable only through the list.
	 */
	public ATCSUser getUser(String sLoginName) throws Exception
	{
		ATCSUser oUser=null;
		boolean fgUser=false;
		try
		{	
			for(int cCount=0;cCount< olUsers.size();cCount++)
			{
				oUser=(ATCSUser)olUsers.get(cCount);
				if(oUser.sLoginname.compareTo(sLoginName)==0)
				{
					fgUser=true;
					break;
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		if(fgUser)
		{
			return oUser;
		}
		else
		{	
			return null;
		}
	}//end of ATCSUser getUser


	public DOSLimits getDOSLimit() throws Exception
	{
		return oDOSLimits;
	}

	/**
	 * Maps a mode constant from ATCSModes to a display label and returns "" for any other value.
	 * Labels are exact strings: FullVA_Cycle gives "FullVA-Cycle" with a hyphen, while
	 * FullVA_Split gives "FullVA_Split".
	 */
	public String getModeOfOperation(int nMode) throws Exception
	{
		String sModeOfOperation="";
		try
		{
				switch (nMode)
				{
					case FIXEDTIME:
					{
						sModeOfOperation = "FixedTime";
						break;
					}

					case JunctionOFF:
					{
						sModeOfOperation = "JunctionOFF";
						break;
					}
						
					case Hurrycall_1:
					{
						sModeOfOperation = "Hurrycall_1";
						break;
					}
					
					case Hurrycall_2:
					{
						sModeOfOperation = "Hurrycall_2";
						break;
					}

					case Hurrycall_3:
					{
						sModeOfOperation = "Hurrycall_3";
						break;
					}
						
					case Hurrycall_4:
					{
						sModeOfOperation = "Hurrycall_4";
						break;
					}

					case Manual:
					{
						sModeOfOperation = "Manual";
						break;
					}
						
					case Flashing:
					{
						sModeOfOperation = "Flashing";
						break;
					}
						
					case FullVA_Cycle:
					{
						sModeOfOperation = "FullVA-Cycle";
						break;
					}
						
					case FullVA_Split:
					{
						sModeOfOperation = "FullVA_Split";
						break;
					}
						
					case ATCS:
					{
						sModeOfOperation="ATCS";
						break;
					}
				
				}//!switch
			return sModeOfOperation;
		}//!try
		catch (Exception e)
		{
			throw e;
		}
	}//!string getModeOfOperation(int nMode)

	
	public int getFullVAModeNoOfCycles()
	{
		return nNoOfCyclesInFullVA;
	}
	
	public int getOffsetErrorCorrectionFactor()
	{
		return nOffsetErrorCorrectionFactor;
	}

	public String getClientName()
	{
		return sClientName;
	}
	
	public String getDBServerName()
	{
		return sDBServerName;
	}

	public int getDBPort()
	{
		return nDBPort;
	}
	
	public String getDBSID()
	{
		return sDBSID;
	}
	
	public String getDBUserName()
	{
		return sDBUserName;
	}

	public String getDBPassword()
	{
		return sDBPassword;
	}
	
	public String getDBDatabaseType()
	{
		return sDBDatabaseType;
	}
	
	public String getDBDriver()
	{
		return sDBDriver;
	}
	
	/**
	 * Joins type, port and SID with colons and wraps the result in literal double-quote
	 * characters; type "T", port 5000 and SID "S" give "T:5000:S" inside quotes. The server name
	 * is not included, and a null type or SID appears as the text null.
	 */
	public String getDBConnectionString() throws Exception{
		String dbConnectionString=" ";
		try
		{
		dbConnectionString = "\"" + sDBDatabaseType+ ":" +
							nDBPort + ":" + sDBSID + "\"";
		return dbConnectionString;
		}
		catch (Exception e)
		{
			throw e;
		}
	}
	
	
	
	public int getDBTablesClearancePeriod()
	{
		return nDBClearancePeriod;
	}

	public int getLogFilesClearancePeriod()
	{
		return nLogFilesClearancePeriod;
	}
	
		
	/**
	 * Replaces the static doc with an empty document, fills it through ConstructNEWXMLDATA and
	 * writes it to sFilename. Returns true only when both steps succeed; a failure while building
	 * returns false without writing. A parser configuration failure before the try is thrown
	 * instead.
	 */
	public boolean saveXml( String sFilename ) throws Exception
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		// A fresh document is needed on every call: a Document accepts only one root element, and
		// ConstructNEWXMLDATA appends a new ATCS root each time.
		doc = builder.newDocument();
		try
		{
			ConstructNEWXMLDATA() ;
			// writeXmlFile returns true when writing failed; saveXml then returns false, as it does
			// when building the document throws.
			boolean exception = writeXmlFile(sFilename);
			if(exception)
				System.out.println("Exception in XML Creation");
			else
				System.out.println("XML Updated Successfully");
			System.out.println( " " + sFilename + " " + sClientName );
			
			return !exception;
		}
		catch (Exception e)
		{ 
			return false; 
		}	
	}
	
		
	/**
	 * Serialises the static doc, exactly as it stands, to the named file with a default identity
	 * Transformer, so whatever document saveXml last built is what gets written. Only
	 * TransformerConfigurationException and TransformerException become the failure result; other
	 * runtime exceptions propagate.
	 */
	private static boolean writeXmlFile(String filename)
	{
		boolean exceptionoccured = false;
		 try
		 {  
			 // Prepare the DOM document for writing
			 Source source = new DOMSource(doc);
			 // Prepare the output file
			 File file = new File(filename);
			 Result result = new StreamResult(file);
			 // Write the DOM document to the file
			 Transformer xformer = TransformerFactory.newInstance().newTransformer();
			 xformer.transform(source, result);
		 }
		 catch (TransformerConfigurationException e)
		{ exceptionoccured=true; }
		 catch (TransformerException e)
		{ exceptionoccured=true; }
		 return (exceptionoccured);
	}
 
	
	/**
	 * Builds the element-text layout into doc, with each value as the text of its own element and
	 * the database and housekeeping values as child elements of DATABASE and HOUSEKEEPING. It
	 * appends a new ATCS root, so it needs a freshly created doc. Section elements are appended
	 * before the per-item writers run, and those writers receive only the section tag name.
	 */
	private void ConstructXMLDATA() throws Exception
	{
		xmlData = " " ;
		ATCSNode = doc.createElement("ATCS");
		doc.appendChild(ATCSNode);
		Element XMLNode = doc.createElement("INTERSECTIONINFO");
		ATCSNode.appendChild(XMLNode);
		try
		{	
			for(int i=0; i<olIntersections.size(); i++)
			{
				Intersection oIntersection=(Intersection)olIntersections.get(i);
				oIntersection.writeIntersectionProperty("INTERSECTIONINFO");
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		XMLNode = doc.createElement("CORRIDORINFO");
		ATCSNode.appendChild(XMLNode);
		try
		{	
			for(int j=0; j<olCorridors.size(); j++)
			{
				Corridor oCorridor=(Corridor)olCorridors.get(j);
				oCorridor.writeCorridorProperty("CORRIDORINFO");
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		XMLNode = doc.createElement("USERINFO");
		ATCSNode.appendChild(XMLNode);
		try
		{	
			for(int j=0; j<olUsers.size(); j++)
			{
				ATCSUser oUser=(ATCSUser)olUsers.get(j);
				oUser.writeUserProperty("USERINFO");
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		XMLNode = doc.createElement("DOSLIMITSINFO");
		ATCSNode.appendChild(XMLNode);
		try
		{
			oDOSLimits.writeDOSLimits("DOSLIMITSINFO");
		}
		catch(Exception e)
		{
			throw e;
		}
		try
		{
		XMLNode = doc.createElement("NAME");
		XMLNode.appendChild(doc.createTextNode(sClientName));
		ATCSNode.appendChild(XMLNode);

		XMLNode = doc.createElement("FULLVANOOFCYCLE");
		XMLNode.appendChild(doc.createTextNode(Integer.toString(nNoOfCyclesInFullVA)));
		ATCSNode.appendChild(XMLNode);

		XMLNode = doc.createElement("OFFSETERRORCORRECTION");
		XMLNode.appendChild(doc.createTextNode(Integer.toString(nOffsetErrorCorrectionFactor)));
		ATCSNode.appendChild(XMLNode);

		Element database =doc.createElement("DATABASE");
		ATCSNode.appendChild(database);

		// A null string setting leaves its element empty, while int settings are always written,
		// as 0 when never set.
		XMLNode = doc.createElement("DBSERVERNAME");
		if(sDBServerName!=null)
			XMLNode.appendChild(doc.createTextNode(sDBServerName));
		database.appendChild(XMLNode);

		XMLNode = doc.createElement("DBPORT");
		XMLNode.appendChild(doc.createTextNode(Integer.toString(nDBPort)));
		database.appendChild(XMLNode);

		XMLNode = doc.createElement("DBSID");
		if(sDBSID!=null)
			XMLNode.appendChild(doc.createTextNode(sDBSID));
		database.appendChild(XMLNode);

		Element dbUsrName = doc.createElement("DBUSERNAME");
		if(sDBUserName!=null)
			dbUsrName.appendChild(doc.createTextNode(sDBUserName));
		database.appendChild(dbUsrName);

		XMLNode = doc.createElement("DBPASSWORD");
		if(sDBPassword!=null)
			XMLNode.appendChild(doc.createTextNode(sDBPassword));
		database.appendChild(XMLNode);

		XMLNode = doc.createElement("DBTYPE");
		if(sDBDatabaseType!=null)
			XMLNode.appendChild(doc.createTextNode(sDBDatabaseType));
		database.appendChild(XMLNode);
		
		XMLNode = doc.createElement("DBDRIVER");
		if(sDBDriver!=null)
			XMLNode.appendChild(doc.createTextNode(sDBDriver));
		database.appendChild(XMLNode);
		
		database =doc.createElement("HOUSEKEEPING");
		ATCSNode.appendChild(database);

		XMLNode = doc.createElement("DBTABLESCLEARANCEPERIOD");
		XMLNode.appendChild(doc.createTextNode(Integer.toString(nDBClearancePeriod)));
		database.appendChild(XMLNode);

		XMLNode = doc.createElement("LOGFILESCLEARANCEPERIOD");
		XMLNode.appendChild(doc.createTextNode(Integer.toString(nLogFilesClearancePeriod)));
		database.appendChild(XMLNode);
		}
		catch(Exception e)
		{
		throw e;
		}
	}
	/**
	 * Builds the attribute layout that readXMLAttributes reads, so a file saved here loads back
	 * into the same fields. Each settings group is an outer element wrapping one inner element of
	 * the same name that holds the values as attributes, for example HOUSEKEEPING containing
	 * HOUSEKEEPING with DBTABLESCLEARANCEPERIOD and LOGFILESCLEARANCEPERIOD. Like
	 * ConstructXMLDATA, it appends a new root and needs a fresh doc.
	 */
	private void ConstructNEWXMLDATA() throws Exception
	{
		xmlData = " " ;
		ATCSNode = doc.createElement("ATCS");
		doc.appendChild(ATCSNode);
		Element XMLNode = doc.createElement("INTERSECTIONINFO");
		ATCSNode.appendChild(XMLNode);
		try
		{	
			for(int i=0; i<olIntersections.size(); i++)
			{
				Intersection oIntersection=(Intersection)olIntersections.get(i);
                oIntersection.writeIntersectionAttributes("INTERSECTIONINFO");
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		XMLNode = doc.createElement("CORRIDORINFO");
		ATCSNode.appendChild(XMLNode);
		try
		{	
			for(int j=0; j<olCorridors.size(); j++)
			{
				Corridor oCorridor=(Corridor)olCorridors.get(j);
				oCorridor.writeCorridorAttributes("CORRIDORINFO");
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		XMLNode = doc.createElement("USERINFO");
		ATCSNode.appendChild(XMLNode);
		try
		{	
			for(int j=0; j<olUsers.size(); j++)
			{
				ATCSUser oUser=(ATCSUser)olUsers.get(j);
				oUser.writeUserAttributes("USERINFO");
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		XMLNode = doc.createElement("DOSLIMITSINFO");
		ATCSNode.appendChild(XMLNode);
		try
		{
			oDOSLimits.writeDosLimitsAttributes("DOSLIMITSINFO");
		}
		catch(Exception e)
		{
			throw e;
		}
		try
		{
		XMLNode = doc.createElement("CLIENTNAME");
		// The client name goes into a text child of CLIENTNAME, the form both readers take it
		// from.
		XMLNode.appendChild(doc.createTextNode(sClientName));
		ATCSNode.appendChild(XMLNode);

		XMLNode = doc.createElement("FULLVANOOFCYCLE");
		XMLNode.appendChild(doc.createTextNode(Integer.toString(nNoOfCyclesInFullVA)));
		ATCSNode.appendChild(XMLNode);

		XMLNode = doc.createElement("OFFSETERRORCORRECTION");
		XMLNode.appendChild(doc.createTextNode(Integer.toString(nOffsetErrorCorrectionFactor)));
		ATCSNode.appendChild(XMLNode);

		Element database =doc.createElement("DATABASE");
		ATCSNode.appendChild(database);
		Element subdatabase =doc.createElement("DATABASE");
		database.appendChild(subdatabase);

		// Null strings are left out as attributes rather than written empty, so after reloading
		// those fields stay null.
		if(sDBServerName!=null)
			subdatabase.setAttribute("DBSERVERNAME",sDBServerName);

		subdatabase.setAttribute("DBPORT",Integer.toString(nDBPort));
	
		if(sDBSID!=null)
			subdatabase.setAttribute("DBSID",sDBSID);

		if(sDBUserName!=null)
			subdatabase.setAttribute("DBUSERNAME",sDBUserName);
			
		if(sDBPassword!=null)
			subdatabase.setAttribute("DBPASSWORD",sDBPassword);

		if(sDBDatabaseType!=null)
			subdatabase.setAttribute("DBTYPE",sDBDatabaseType);
		
		if(sDBDriver!=null)
			subdatabase.setAttribute("DBDRIVER",sDBDriver);
		
		database =doc.createElement("HOUSEKEEPING");
		ATCSNode.appendChild(database);
		Element sub =doc.createElement("HOUSEKEEPING");
		sub.setAttribute("DBTABLESCLEARANCEPERIOD",Integer.toString(nDBClearancePeriod));
		sub.setAttribute("LOGFILESCLEARANCEPERIOD",Integer.toString(nLogFilesClearancePeriod));
		database.appendChild(sub);
		
		database =doc.createElement("SERVERTYPE");
		ATCSNode.appendChild(database);
		Element st =doc.createElement("SERVERTYPE");
		st.setAttribute("SERVERTYPE",sServerType);
        st.setAttribute("MODE",sMode);
		database.appendChild(st);
        //Report details
		database=doc.createElement("REPORT");
		ATCSNode.appendChild(database);	
		int cc=0;
		// Writes exactly two REPORT entries, from slots 0 and 1. Shorter arrays set through
		// modifyReportDetails raise ArrayIndexOutOfBoundsException, which is rethrown and turned
		// into false by saveXml.
		for(cc=0;cc<2;cc++)
		{
		Element rep=doc.createElement("REPORT");
			rep.setAttribute("LOGOID",slogoId[cc]);
			rep.setAttribute("LOGOPATH",slogoPath[cc]);
			database.appendChild(rep);
		}


		}
		catch(Exception e)
		{
		throw e;
		}
	}
    
	//Configuration Related Functions:
	public boolean addIntersection(String sIntersectionName, String sIP, int nPort, int nMaximumCycleTime, 
								int nMinimumCycleTime, int nTotalNoStages, String sTypeofIntersection) throws Exception
	{
		// Adds an intersection only when no intersection has that exact name, the IP passes
		// validateIPAddress and the port passes validatePort; any other case, or any exception,
		// returns false. The new object goes only into olIntersections; the IP, port and corridor
		// lookup tables filled during loading are left unchanged.
		boolean fgValidIP=false;
		boolean fgValidPort=false;
		boolean fgAddInt=false;
		
		
		try
		{
			Intersection oInter=getIntersection(sIntersectionName);
			if(oInter != null)
			{
				fgAddInt=false;
			}
			else
			{
				try
				{
					fgValidIP = validateIPAddress(sIP);
					fgValidPort = validatePort(nPort);
				}
				catch(Exception e)
				{
					throw e;
				}
				// Both flags were already computed above, so the non-short-circuit & changes
				// nothing here.
				if(fgValidIP&fgValidPort)
				{
					Intersection oIntersection=new Intersection(); //if New we shud add to the collection
					oIntersection.sIntersectionName=sIntersectionName;
					oIntersection.sIP=sIP;
					oIntersection.nPort=nPort;
					oIntersection.nMaximumCycleTime=nMaximumCycleTime;
					oIntersection.nMinimumCycleTime=nMinimumCycleTime;
					oIntersection.nTotalNoStages=nTotalNoStages;
					oIntersection.sTypeofIntersection=sTypeofIntersection;
					olIntersections.add(oIntersection);
					fgAddInt=true;
				}	
				else
				{
					fgAddInt=false;
				}
			}
		}
		catch(Exception e)
		{
			fgAddInt=false;
		}
		return fgAddInt;	
	}//end of boolean addIntersection()
	
	/**
	 * Removes the intersection, then removes every CJunction naming it from each corridor's
	 * olCJunctions. An unknown name makes getIntersection return null, and removing null takes
	 * nothing out of the list, so only the corridor pass has any effect.
	 */
	public void deleteIntersection(String sIntersectionName) throws Exception
	{
		try
		{
			Intersection oInter=getIntersection(sIntersectionName); //delete the Intersection
			olIntersections.remove(oInter);
		}
		catch(Exception ex)
		{
			throw ex;
		}
		try						
		{							//delete all corridor intersections for the deleted intersection
			Vector vCorridorNames=getCorridorNames();
			for(int i=0;i<vCorridorNames.size();i++)
			{
				Corridor oCorridor=getCorridor((String)vCorridorNames.elementAt(i));
				Vector vCJunctionNames=oCorridor.getCorridorIntersectionNames();
				for(int j=0;j<vCJunctionNames.size();j++)
				{
					CJunction oCJunction=oCorridor.getCJunction((String)vCJunctionNames.elementAt(j));
					// The null check covers a name that getCJunction cannot resolve.
					if((oCJunction!=null)&&(sIntersectionName.compareTo(oCJunction.sIntersectionName)==0))
					{
						oCorridor.olCJunctions.remove(oCJunction);
					}
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
	}// end of void deleteIntersection()

	/**
	 * Validates IP and port first and returns false if either fails. The intersection is found by
	 * exact name and changed in place, and its name cannot be changed here. An unknown name causes
	 * a NullPointerException, which is caught and reported as false.
	 */
	public boolean modifyIntersection(String sIntersectionName, String sIP, int nPort, int nMaximumCycleTime, 
								int nMinimumCycleTime, int nTotalNoStages, String sTypeofIntersection) throws Exception
	{
		boolean fgValidIP=false;
		boolean fgValidPort=false;
		boolean fgModifyFlag=false;
		try
		{
			fgValidIP=validateIPAddress(sIP);
			fgValidPort=validatePort(nPort);
		}
		catch(Exception ex)
		{
			throw ex;
		}
		try
		{
			if(fgValidIP & fgValidPort)
			{
				Intersection oIntersection=getIntersection(sIntersectionName);//modify the instance which is referred by the CJunctions
				oIntersection.sIP=sIP;
				oIntersection.nPort=nPort;
				oIntersection.nMaximumCycleTime=nMaximumCycleTime;
				oIntersection.nMinimumCycleTime=nMinimumCycleTime;
				oIntersection.nTotalNoStages=nTotalNoStages;
				oIntersection.sTypeofIntersection=sTypeofIntersection;
				fgModifyFlag=true;
			}
			else
			{
				fgModifyFlag=false;
			}
		}
		catch(Exception e)
		{
			fgModifyFlag=false;
		}
		return fgModifyFlag;	
	}//!boolean modifyIntersection(String sIntersectionName, String sIP, int nPort, int nMaximumCycleTime, int nMinimumCycleTime, int nTotalNoStages, String sTypeofIntersection)

	/**
	 * Adds a corridor only when no corridor has the same exact name, and returns whether it did;
	 * exceptions from the lookup are rethrown. The new corridor is not put into
	 * corridornameObjects or interCorridornames.
	 */
	public boolean addCorridor(String sCorridorName, int nAllocatedCorridorCycleTime, 
								  Date nTrafficControlStartTime, Date nTrafficControlEndTime, int nDefaultRoute ,int nMaxICT, int nMinICT) throws Exception
	{                                                                   
		boolean fgAddCorridor=false;
		try
		{
			Corridor oCor=getCorridor(sCorridorName);
			if(oCor == null)		//if the particular corridor name is not exist
			{
				Corridor oCorridor=new Corridor();
				oCorridor.olCorridorSpeeds.clear();
				oCorridor.sCorridorName=sCorridorName;
				oCorridor.nCorridorCycleTime=nAllocatedCorridorCycleTime;
				oCorridor.tStartTime=nTrafficControlStartTime;
				oCorridor.tEndTime=nTrafficControlEndTime;
				oCorridor.nDefaultRoute = nDefaultRoute;
				oCorridor.nMaxICT = nMaxICT;
				oCorridor.nMinICT = nMinICT;
				olCorridors.add(oCorridor);
				fgAddCorridor = true;
			}
			else
				fgAddCorridor = false;
		}
		catch(Exception e)
		{
			throw e;
		}
		return fgAddCorridor;
	}//end of boolean addCorridor()

	/**
	 * Overwrites the scheduling values of the corridor with this name in place and empties its
	 * olCorridorSpeeds list on every call; returns false when no corridor has the name.
	 */
	public boolean ModifyCorridor(String sCorridorName, int nAllocatedCorridorCycleTime, 
								  Date nTrafficControlStartTime, Date nTrafficControlEndTime, int nDefaultRoute ,int nMaxICT, int nMinICT) throws Exception
	{
		boolean fgModifyCorridor=false;
		try
		{
			Corridor oCorridor=getCorridor(sCorridorName);   //if the particular corridor name exists then modify them.
			if(oCorridor!=null)
			{
				oCorridor.olCorridorSpeeds.clear();
				oCorridor.sCorridorName=sCorridorName;
				oCorridor.nCorridorCycleTime=nAllocatedCorridorCycleTime;
				oCorridor.tStartTime=nTrafficControlStartTime;
				oCorridor.tEndTime=nTrafficControlEndTime;
				oCorridor.nDefaultRoute=nDefaultRoute;
				oCorridor.nMaxICT = nMaxICT;
				oCorridor.nMinICT = nMinICT;
				fgModifyCorridor = true;
			}
			else
				fgModifyCorridor = false;
		}
		catch(Exception e)
		{
			throw e;
		}
		return fgModifyCorridor;
	}//end of boolean ModifyCorridor()

	/**
	 * An unknown name makes getCorridor return null, and nothing is removed. The corridor's
	 * entries in corridornameObjects and interCorridornames stay, and no junction list is touched.
	 */
	public void deleteCorridor(String sCorridorName) throws Exception
	{
		try
		{
			Corridor oCorridor=getCorridor(sCorridorName); //delete the Corridor
			olCorridors.remove(oCorridor);	
		}
		catch(Exception e)
		{
			throw e;
		}
	}// end of void deleteCorridor()

	/**
	 * Overwrites the seven limit fields of the shared oDOSLimits object in place instead of adding
	 * a new one. The result is true unless the assignments throw, for example when oDOSLimits has
	 * been set to null.
	 */
	public boolean addDOSLimit
	(
	    int nOSCycleDOS,
	    int nUSCycleDOS,
	    int nDCDOSUpperLimit,
	    int nDCDOSLowerLimit,
	    int nIIUpperLimit,
	    int nIILowerLimit,
	    int nOSStageDOSLimit
	) throws Exception 
	{
		boolean fgAddStageDOS=false;
		try
		{
					oDOSLimits.nOSCycleDOS=nOSCycleDOS;
					oDOSLimits.nUSCycleDOS=nUSCycleDOS;
					oDOSLimits.nDCDOSUpperLimit=nDCDOSUpperLimit;
					oDOSLimits.nDCDOSLowerLimit=nDCDOSLowerLimit;
					oDOSLimits.nIIUpperLimit=nIIUpperLimit;
					oDOSLimits.nIILowerLimit=nIILowerLimit;
					oDOSLimits.nOSStageDOSLimit=nOSStageDOSLimit;	
					fgAddStageDOS= true;
		}
		catch(Exception e)
		{
			fgAddStageDOS = false;
		}
		return fgAddStageDOS;
	}//end of boolean addDOSLimit(int a..int i)  throws Exception


	/**
	 * Login names may repeat as long as the user name differs from that of the first user already
	 * holding the login. Example: with (A, op) stored, adding (A, op) returns false and (B, op) is
	 * added; a later (B, op) is compared only with A and so is added again.
	 */
	public boolean addUser(String sUsername, String sLoginname, String sPassword, byte bPrivilege) throws Exception
	{                                                                   
		boolean fgAddUser=false;
		try
		{
			//multiuser login
			ATCSUser oATCSUserExists = getUser(sLoginname);
			if(oATCSUserExists == null)		//if the particular Loginname is not exist
			{
				ATCSUser oATCSUser=new ATCSUser();
					oATCSUser.sUsername=sUsername;
					oATCSUser.sLoginname=sLoginname;
					oATCSUser.sPassword=sPassword;
					oATCSUser.bPrivilege=bPrivilege;
					olUsers.add(oATCSUser);
					fgAddUser=true;
				
			}	
			else  if(oATCSUserExists.sUsername.equals(sUsername))
				fgAddUser = false;
			else 
			{
				//adding user for the multiuser
				ATCSUser oATCSUser=new ATCSUser();
					oATCSUser.sUsername=sUsername;
					oATCSUser.sLoginname=sLoginname;
					oATCSUser.sPassword=sPassword;
					oATCSUser.bPrivilege=bPrivilege;
					olUsers.add(oATCSUser);
					fgAddUser=true;
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		return fgAddUser;
	}//end of boolean addUser()
	
	/**
	 * Removes only the first user with this login; an unknown login removes nothing.
	 */
	public void deleteUser(String sLoginName) throws Exception
	{
		try
		{
			ATCSUser oATCSUser=getUser(sLoginName); //delete the user
			olUsers.remove(oATCSUser);
		}
		catch(Exception e)
		{
			throw e;
		}
	}// end of void deleteUser()

		
	/**
	 * Updates the password and privilege of the first user with this login; an unknown login gives
	 * a NullPointerException, which is rethrown.
	 */
	public void modifyUser(String sUsername, String sLoginname, String sPassword, byte bPrivilege) throws Exception
	{
		try
		{
			ATCSUser oATCSUser=getUser(sLoginname);   //if the particular user name exists then modify them.
				oATCSUser.sLoginname=sLoginname;
				oATCSUser.sPassword=sPassword;
				oATCSUser.bPrivilege=bPrivilege;
		}
		catch(Exception e)
		{
			throw e;
		}
	}//end of void modifyUser()


	
	/**
	 * Sets the values directly, without the "ATCS" fallback that loading applies to the client
	 * name.
	 */
	public void modifyATCSProperty(String sATCSName, int nOffsetCorrectionFactor, int nFullVANoOfCycle) throws Exception
	{
		try
		{
			sClientName=sATCSName;   
			nOffsetErrorCorrectionFactor=nOffsetCorrectionFactor;
			nNoOfCyclesInFullVA=nFullVANoOfCycle;	
	    }
		catch(Exception e)
		{
			throw e;
		}
	}//end of void modifyATCSProperty()

	/**
	 * sConnection is stored as the database type, which getDBConnectionString puts first in the
	 * connection string.
	 */
	public void modifyDatabaseDetails(String sServerName, int nPort, String SID, String sUserName,
									  String sPassword, String sConnection, String sDriver) throws Exception
	{
		try
		{
			sDBServerName=sServerName;
			sDBSID=SID;
			sDBUserName=sUserName;
			sDBPassword=sPassword;
			nDBPort=nPort;
			sDBDatabaseType=sConnection;
			sDBDriver = sDriver;
		}
		catch(Exception e)
		{
			throw e;
		}
	}

/**
 * Stored as given; ConstructNEWXMLDATA writes both as attributes of the inner SERVERTYPE element.
 */
public void modifyServerTypeDetails(String serverType, String mode) throws Exception
	{
		try
		{
			sServerType=serverType;
			sMode = mode;
		}
		catch(Exception e1)
		{
			throw e1;
		}
	}
	/**
	 * Both periods are saved as integer attributes of the inner HOUSEKEEPING element.
	 */
	public void modifyDatabaseClearTime(int nDBTables, int nLogFile) throws Exception
	{
		try
		{
			nDBClearancePeriod=nDBTables;
			nLogFilesClearancePeriod=nLogFile;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	public boolean validateIPAddress(String sIP) throws Exception // added to validate the IP Address
	{
		String sIPAddr="";
		String sTempAddr="";
		int nIndex=0;
		int nPos=0;
		boolean fgValidIP=true;

		sIPAddr=sIP;
		try
		{
			if(sIP.compareTo("")!=0)
			{
				// The > 0 test stops the loop at a dot in first position and leaves that dot in
				// the remainder, where parseInt then fails; "1..2.3" is rejected this way.
				while((nPos=sIPAddr.indexOf("."))>0)
				{
					sTempAddr=sIPAddr.substring(0,nPos); 
					if((Integer.parseInt(sTempAddr)) > 255 || (Integer.parseInt(sTempAddr)) < 0)
					{
						fgValidIP=false;
						break;
					}
					sIPAddr=sIPAddr.substring(nPos+1,sIPAddr.length());		
					nIndex++;
				}
		
				if(sIPAddr.compareTo("")!=0)
				{
					if((Integer.parseInt(sIPAddr)) > 255 || (Integer.parseInt(sIPAddr)) < 0)
					{
						fgValidIP=false;
					}
					
				}
				else
				{
					fgValidIP=false;
				}
			}
			else
			{
				fgValidIP=false;
			}
			// nIndex counts the dots consumed, so this rejects any count other than three,
			// including when the loop stopped early on a rejected part.
			if(nIndex<3 || nIndex>3 || nIndex==0)
			{
				fgValidIP=false;
			}
		}
		catch(Exception e)
		{
			return false;  // Invalid IP-Adddress
		}
		return fgValidIP;
	}//end of boolean validateIPAddress(String sIP)


	/**
	 * Stores the given arrays themselves as slogoId and slogoPath; saving reads their slots 0 and
	 * 1.
	 */
	public void modifyReportDetails(String[] logid, String[] logpath) throws Exception
	{
		try
		{
			slogoId=logid;
			slogoPath=logpath;
		}
		catch(Exception e1)
		{
			throw e1;
		}
	}

	/**
	 * Inclusive range: 8000 and 15000 pass, while 7999 and 15001 fail.
	 */
	public boolean validatePort(int nPort) //added to validate the portno.
	{
		if(((nPort>=8000)&(nPort<=15000))==true)
			return true;
		else
			return false;		
	}// end of boolean validatePort(int i)


}//end of class ATCS
