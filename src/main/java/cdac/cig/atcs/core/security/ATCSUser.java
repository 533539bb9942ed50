/*
 * Loads and saves one user's name, login, password and privilege in the shared DOM document
 * ATCS.doc, either as child elements or as attributes of a USER element. The read methods pick the
 * node at an index in a list the caller supplies, and the write methods append a new USER under
 * the last element with the given tag. Passwords go through Encryption: decrypted when read,
 * encrypted when written. Data written by one write method should be read back with its matching
 * read method, since the two layouts differ.
 */
package cdac.cig.atcs.core.security;

import cdac.cig.atcs.core.ATCS;

import java.io.Serializable;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ATCSUser implements Serializable
{
	public	String sUsername;
	public  String sLoginname;
	public  String sPassword;
	public 	byte bPrivilege;

	Encryption Encrypt = new Encryption();


	/**
	 * Each child of the user node must be an element, because of the cast below; a text node such
	 * as whitespace makes the cast fail and the exception propagates. A field whose element is
	 * absent or empty keeps its previous value.
	 */
	public void readUserProperty(NodeList UserInfoNodesList, int nUserCount) throws Exception
	{
		NodeList UserChildList = null;

		try
		{
				Node UserNode = UserInfoNodesList.item(nUserCount);

				UserChildList = UserNode.getChildNodes();

				for( int i=0; i<UserChildList.getLength(); i++)
				{
					Element UserChildNode = (Element) UserChildList.item (i);

					NodeList childNodeList = UserChildNode.getChildNodes();

					// If an element holds several child nodes, each is assigned in turn, so the
					// last one wins.
					for(int k=0; k<childNodeList.getLength();k++)
					{
						try
						{
							Node innerChildNode = childNodeList.item(k);

							if(UserChildNode.getTagName().compareTo("USERNAME")==0)
							{
								sUsername = innerChildNode.getNodeValue();
							}
							if(UserChildNode.getTagName().compareTo("LOGINNAME")==0)
							{
								sLoginname = innerChildNode.getNodeValue();
							}
							if(UserChildNode.getTagName().compareTo("PASSWORD")==0)
							{
								sPassword = Encrypt.Decrypt(innerChildNode.getNodeValue());
							}
							if(UserChildNode.getTagName().compareTo("PRIVILEGE")==0)
							{
								// The cast to byte keeps only the low eight bits: 300 becomes 44,
								// and 200 becomes -56.
								int nPrivilege = Integer.parseInt(innerChildNode.getNodeValue());
								bPrivilege = (byte)nPrivilege;
							}
						}
						catch(Exception ex)
						{
							throw ex;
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
	 * Same mapping as readUserProperty, but taken from attributes of the user node; attribute
	 * names are matched case-sensitively, and unknown ones are skipped.
	 */
	public void readUserAttributes(NodeList UserInfoNodesList, int nUserCount) throws Exception
	{
		try
		{
				Node UserNode = UserInfoNodesList.item(nUserCount);

				NamedNodeMap attributes = UserNode.getAttributes();

				for( int i=0; i<attributes.getLength(); i++)
				{
					Node attribute = attributes.item (i);
					if("USERNAME".equals(attribute.getNodeName()))
					{
						sUsername = attribute.getNodeValue();
					}
					if("LOGINNAME".equals(attribute.getNodeName()))
					{
						sLoginname = attribute.getNodeValue();
					}
					if("PASSWORD".equals(attribute.getNodeName()))
					{
						sPassword = Encrypt.Decrypt(attribute.getNodeValue());
					}
					if("PRIVILEGE".equals(attribute.getNodeName()))
					{
						int nPrivilege = Integer.parseInt(attribute.getNodeValue());
						bPrivilege = (byte)nPrivilege;
					}
				}
			}
		catch(Exception ex)	{
			throw ex;
		}
	}

	/**
	 * Creates a USER element with one child element per field, after attaching it to the parent.
	 */
	public void writeUserProperty(String sParentNode) throws Exception
	{
		try
		{
			NodeList rootNodeLst = ATCS.doc.getElementsByTagName(sParentNode);

			//Creating USER element
			Element root = ATCS.doc.createElement("USER");

			// find nodes with the specified name and append to the last one
			try
			{
				// If no element has tag sParentNode, the index is -1, item returns null and
				// appendChild throws a NullPointerException that reaches the caller.
				Node UserNode = rootNodeLst.item(rootNodeLst.getLength()-1);
				UserNode.appendChild(root);
			}
			catch(Exception e)
			{
				throw e;
			}

			Element item1;

			// USER name
				item1 = ATCS.doc.createElement("USERNAME");
				item1.appendChild(ATCS.doc.createTextNode(sUsername));
				root.appendChild(item1);

			// LOGIN name
				item1 = ATCS.doc.createElement("LOGINNAME");
				item1.appendChild(ATCS.doc.createTextNode(sLoginname));
				root.appendChild(item1);

			// PASSWORD
				String sPasswd = Encrypt.Encript(sPassword);
				item1 = ATCS.doc.createElement("PASSWORD");
				item1.appendChild(ATCS.doc.createTextNode(sPasswd));
				root.appendChild(item1);

			// PRIVILEGE
				item1 = ATCS.doc.createElement("PRIVILEGE");
				// Byte.toString writes the signed value, so a privilege read as 200 is saved as
				// -56.
				item1.appendChild(ATCS.doc.createTextNode(Byte.toString(bPrivilege)));
				root.appendChild(item1);

		}
		catch(Exception e)
		{
			throw e;
		}
	}

	/**
	 * Writes the same four fields as attributes of a single USER element instead of child
	 * elements.
	 */
	public void writeUserAttributes(String sParentNode) throws Exception
	{
		try
		{
			NodeList rootNodeLst = ATCS.doc.getElementsByTagName(sParentNode);

			//Creating USER element
			Element root = ATCS.doc.createElement("USER");

			// find nodes with the specified name and append to the last one
			try
			{
				Node UserNode = rootNodeLst.item(rootNodeLst.getLength()-1);
				UserNode.appendChild(root);
			}
			catch(Exception e)
			{
				throw e;
			}


			// USER name
			root.setAttribute("USERNAME",sUsername);

			// LOGIN name
			root.setAttribute("LOGINNAME",sLoginname);

			// PASSWORD
				String sPasswd = Encrypt.Encript(sPassword);
				// The stored attribute holds the encrypted form, which readUserAttributes
				// decrypts.
				root.setAttribute("PASSWORD",sPasswd);

			// PRIVILEGE
				root.setAttribute("PRIVILEGE",Byte.toString(bPrivilege));

		}
		catch(Exception e)
		{
			throw e;
		}
	}


}
