/*
 * Parses an inventory XML file into a single shared object that holds at most one CRS home and a
 * table of other homes keyed by their NAME attribute, each with its list of node names.
 * getInstance(String) must succeed once before getInstance() is called, or an
 * IllegalStateException is thrown. Only the first HOME_LIST is read, and homes marked REMOVED="T"
 * are skipped. A home whose CRS attribute equals "true" becomes the CRS home. The query methods
 * answer from this parsed data, comparing locations without regard to case, and comparing node
 * names both with and without a domain part.
 */
package oracle.ops.verification.framework.util;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import oracle.ops.mgmt.trace.Trace;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/*
 * This  class parses the OUI inventory XML file and provides methods 
 * to access the contents.
 */
public class OUIData {

static final String TAG_INVENTORY_ROOT  = "INVENTORY";
static final String TAG_HOMELIST        = "HOME_LIST";
static final String TAG_HOME            = "HOME";
static final String TAG_NODELIST        = "NODE_LIST";
static final String TAG_NODE            = "NODE";
static final String TAG_NAME            = "NAME";
static final String TAG_LOC             = "LOC";
static final String TAG_CRS             = "CRS";
static final String TAG_TYPE            = "TYPE";
static final String TAG_REMOVED         = "REMOVED";

/**
 * Static flag that turns true only after a constructor call has parsed the file without throwing;
 * getInstance() checks it.
 */
private static boolean m_valid = false;
private String m_invFile;
private Hashtable m_oraHomes          = new Hashtable();
private OraInvHome m_crsHome          = null;
private static OUIData m_thisInstance = null;

/**
 * OUIData singleton class constructor.
 */
private OUIData(String filename)
        throws InvalidOUIInventoryDataException
{
    m_invFile = filename;
    readInventoryData();
}

/**
 * Returns OUIData instance.
 */
public static OUIData getInstance() 
{
    if (!m_valid)
        throw new IllegalStateException("OUIData has not been initialized");
    return m_thisInstance;
}

/**
 * Returns OUIData instance when parsing the inventory file 
 * given by 'filename'.
 */

public static OUIData getInstance(String filename) 
        throws InvalidOUIInventoryDataException
{
    // Once an instance exists, the filename argument is ignored. If parsing throws, m_thisInstance
    // stays null, so a later call with another file tries again.
    if (m_thisInstance != null)
        return m_thisInstance;
    m_thisInstance = new OUIData(filename);
    m_valid = true;
    return m_thisInstance;
}

/**
 * Returns true if CRS is installed.
 */
public boolean isCRSInstalled()
{
    return (m_crsHome != null);
}

/**
 * Returns CRS home location.
 */
public String getCRSHomeLocation()
{
    if (m_crsHome == null)
       return null;
    else
       return m_crsHome.getLocation();
}

/**
 * Returns Oracle home locations.
 */
public String [] getOracleHomeLocations()
{
    if (m_oraHomes == null)
        return null;
    
    // The locations come out in Hashtable enumeration order, not in the order the homes appear in
    // the file.
    String location[] = new String[m_oraHomes.size()];

    Enumeration e = m_oraHomes.elements();
    int i=0;
    while (e.hasMoreElements()) 
    {
        location[i] = ((OraInvHome)e.nextElement()).getLocation();
        i++;
    }
    return location;
}

/**
 * Returns true if CRS is installed on node 'node'.
 */
public boolean isCRSInstalledOnNode(String node)
{
    if (m_crsHome == null)
        return false;

    boolean found = false;
    String [] nodelist = getNodesAsStrArr(m_crsHome);
    
    // fullname (with domain) + non fullnames
    int dotIdx = node.indexOf(".");
    // A domain name is cut at its first dot, so "host1.dom" is also compared as "host1". A listed
    // node matches on an exact, case-insensitive name, on the short form of the argument, or on
    // the short form returned by getShortHostname for the listed name.
    String nodeNoDomain = node;
    if (dotIdx != -1) nodeNoDomain = node.substring(0,dotIdx);

    for (int i=0; i < nodelist.length; i++)
    {
        String crsNdWODmn = VerificationUtil.getShortHostname(nodelist[i]); 
        
        if (node.equalsIgnoreCase(nodelist[i]) ||
            nodeNoDomain.equalsIgnoreCase(nodelist[i]) ||
            nodeNoDomain.equalsIgnoreCase(crsNdWODmn))
        {
            found = true;
            Trace.out("==== CRS is installed on "+node);
            break;
        }
    }
    return found;
}

/**
 * Returns crs nodes as a String array.
 */
public String [] getCRSNodes()
{
    return getNodesAsStrArr(m_crsHome); 
}

/**
 * Returns true if given Oracle home, 'loc', is part of CRS inventory.
 */
public boolean isaCRSHome(String loc)
{
    // Only the CRS home's location is compared, ignoring case; other homes never match here.
    return ((m_crsHome != null) && 
            (m_crsHome.getLocation().equalsIgnoreCase(loc)));
}

/**
 * Returns true if given Oracle home, 'loc' is part of OUI inventory.
 */
public boolean isaOracleHome(String loc)
{
    if (m_oraHomes == null)
        return false;
    
    boolean matched = false;

    Enumeration e = m_oraHomes.elements();
    while (e.hasMoreElements()) 
    {
        OraInvHome home = (OraInvHome)e.nextElement();
        if (home.getLocation().equalsIgnoreCase(loc))
        {
            matched = true;
            break;
        }
    }

   return matched;
}

/**
 * Turns off resolution of external entities and DTDs; features the
 * parser does not support are skipped.
 */
private static void disableExternalEntities(DocumentBuilderFactory factory)
{
    // Each feature is set on its own, so a parser that rejects one only traces it and still
    // applies the rest. External general and parameter entities and loading of external DTDs are
    // turned off, and entity references are not expanded.
    String[] features = {
        "http://xml.org/sax/features/external-general-entities",
        "http://xml.org/sax/features/external-parameter-entities",
        "http://apache.org/xml/features/nonvalidating/load-external-dtd" };
    for (int f = 0; f < features.length; f++)
    {
        try {
            factory.setFeature(features[f], false);
        } catch (ParserConfigurationException e) {
            Trace.out("==== XML feature not supported: "+features[f]);
        }
    }
    factory.setExpandEntityReferences(false);
}

/**
 * Parses OUI Inventory.xml. 
 */
private void readInventoryData() 
                throws InvalidOUIInventoryDataException
{
    try 
    {
        // Create a document builder factory
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // The factory is configured before newDocumentBuilder is called, so the builder picks up
        // these settings.
        disableExternalEntities(factory);
        // Create document builder
        DocumentBuilder parser = factory.newDocumentBuilder();

        ErrorHandler handler = new DefaultHandler();

        // Set the parser's error handler
        parser.setErrorHandler(handler);

        // Parse the input file
        Document doc = parser.parse(m_invFile); 

        Element rootElm = doc.getDocumentElement();
        String rootElmStr = rootElm.getTagName();

        // The root tag is compared to INVENTORY without regard to case; any other root rejects the
        // whole file.
        if (! rootElmStr.equalsIgnoreCase(TAG_INVENTORY_ROOT))
        {
            Trace.out("ERROR: Invalid root element "+rootElmStr);
            throw new InvalidOUIInventoryDataException(
                    "Invalid root element '"+rootElmStr+"'");
        }

        NodeList all_homelist = rootElm.getElementsByTagName(TAG_HOMELIST);

        Trace.out("==== "+all_homelist.getLength()+"'"+TAG_HOMELIST+"' found in "+m_invFile);
        // A file without HOME_LIST is accepted and leaves both the CRS home and the table empty,
        // so isCRSInstalled then returns false.
        if (all_homelist.getLength() <= 0)
        {
            Trace.out("==== HOMELIST does not exist in "+m_invFile);
            return;
        }

        // Only the first HOME_LIST is read.
        {
            Element hmListElm = (Element)all_homelist.item(0);
            // getElementsByTagName matches HOME elements at any depth under the first HOME_LIST,
            // not only its direct children.
            NodeList allHomes = hmListElm.getElementsByTagName(TAG_HOME);
            Trace.out("==== "+allHomes.getLength()+"'"+TAG_HOME+"' found in "+m_invFile);
            for (int k=0; k<allHomes.getLength(); k++)
            {
                Element home = (Element)allHomes.item(k);
                String homeName = home.getAttribute(TAG_NAME);
                String homeLoc  = home.getAttribute(TAG_LOC);
                String homeRmStat = home.getAttribute(TAG_REMOVED);
                // A DOM getAttribute returns an empty string for a missing attribute, so a home
                // without REMOVED or CRS counts as not removed and not CRS.
                boolean isHomeRemoved = 
                    (homeRmStat.equalsIgnoreCase("T"))? true:false;

                // As of now, CRS home attribute cannot be other than false or 
                // unspecified, therefore 'equalsIgnoreCase("true")' should be 
                // enough.
                String homeCrs  = home.getAttribute(TAG_CRS);
                boolean isCrsHome =
                    (homeCrs.equalsIgnoreCase("true"))? true:false;
                
                Vector nodes_v = null;
                NodeList allNodelist = home.getElementsByTagName(TAG_NODELIST);
                // Even for CRS home, there may not be a NODE_LIST
                if (allNodelist.getLength() <= 0)
                {
                    // A home with no NODE_LIST still gets an empty vector instead of null.
                    nodes_v = new Vector(1);
                }
                else
                   nodes_v = getOraHomeNodes((Element)allNodelist.item(0));

                if (isHomeRemoved)
                {
                  Trace.out("==== ORACLE home marked 'removed'. Skipping : "+
                                homeLoc);
                }
                else
                {
                  OraInvHome oihome = null;
                  if (isCrsHome)
                  {
                      // home type 1: CRS home
                      oihome = new OraInvHome(homeName, homeLoc, 
                                      1, nodes_v);
                      // A later CRS home in the file replaces an earlier one, so only the last one
                      // is kept.
                      m_crsHome = oihome;
                      Trace.out("==== CRS home added: "+oihome);
                  }
                  else
                  {
                      // home type 2: Oracle home
                      oihome = new OraInvHome(homeName, homeLoc, 
                                      2, nodes_v);
                      // Homes are keyed by NAME, so two homes with the same name leave only the
                      // later one.
                      m_oraHomes.put(homeName,oihome);
                      Trace.out("==== ORACLE home added: "+oihome);

                  }
                }
            }
        }

    } catch (SAXException e) {
        // Malformed XML, I/O failures and parser setup failures are all wrapped in
        // InvalidOUIInventoryDataException, so the caller handles a single exception type.
        String errtxt = "'"+m_invFile+" is not well-formed. ";
        throw new InvalidOUIInventoryDataException(errtxt+e.getMessage());
    } catch (java.io.IOException e) {
        throw new InvalidOUIInventoryDataException(e.getMessage());
    } catch (FactoryConfigurationError e) {
        throw new InvalidOUIInventoryDataException(e.getMessage());
    } catch (ParserConfigurationException e) {
        throw new InvalidOUIInventoryDataException(e.getMessage());
    }
}

/**
 * Returns the node names listed in the given NODE_LIST element. 
 */
private Vector getOraHomeNodes(Element ndlist)
{
    Vector nodes = new Vector();
    NodeList allNodes = ndlist.getElementsByTagName(TAG_NODE);
    for(int i=0; i <allNodes.getLength(); i++)
    {
        Element aNode = (Element)allNodes.item(i);
        String nodename  = aNode.getAttribute(TAG_NAME);
        // A name is kept only if it has at least two characters after trimming, so "a" or " " is
        // dropped. The stored name itself is not trimmed.
        if (nodename != null && nodename.trim().length() > 1)
                nodes.add(nodename);
    }

    return nodes;
}

/**
 * Returns the nodes as a String array. 
 */
protected String [] getNodesAsStrArr(OraInvHome home)
{
    // With no CRS home this returns null, and getCRSNodes passes that null to its caller.
    if (home == null)
        return null;
    String [] nodes = home.getNodelistAsStrArr();
    return nodes;
}

/*****************************************************/
/*****************  MAIN *****************************/
/*****************************************************/
public static void main (String args[])
{
    // Command-line check: the first argument is the inventory file, and the fields are printed.
    if (args.length <= 0)
    {
       System.out.println("ERROR: Provide the OUI inventory file as the first arg");
       return;
    }
    try {
    	OUIData.getInstance(args[0]);
	// The no-argument getInstance works here only because the call just before it has already
	// parsed the file.
	OUIData ouiData = OUIData.getInstance();

        System.out.println("Is CRS installed? "+ouiData.isCRSInstalled());
        System.out.println("Get CRS home. "+ouiData.getCRSHomeLocation());
        System.out.println("Get CRS Nodes: ");
        String [] crsNodes = ouiData.getCRSNodes();
        for (int i=0; i < crsNodes.length; i++)
           System.out.println("\t"+crsNodes[i]);
        System.out.println("All OHs: ");
        String [] ohomes = ouiData.getOracleHomeLocations();
        for (int k=0; k < ohomes.length; k++)
           System.out.println("\t"+ohomes[k]);
    }
    catch(Exception e)
    {
       e.printStackTrace();
    }

}
}
