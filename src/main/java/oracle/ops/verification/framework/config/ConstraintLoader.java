/*
 * Builds a ConstraintDataSegment by parsing the constraint specification XML, grouping Constraint
 * objects under each BranchConstraint's Name attribute. createSegment drives the pass: it checks
 * that the file exists and parses it. For each Constraint element it calls readConstraint to turn
 * the attributes and the KeyData/RefData text into a Hashtable, then createConstraint to pick the
 * subtype whose constructor validates that table. Constraints whose Condition evaluates false, or
 * whose KeyData resolves blank, are dropped, and KeyData starting with "$" is resolved through
 * getDynamicData from ParamManager arguments, defaults or environment variables. The file name and
 * the ParamManager are static, so they are shared by every instance and every call.
 */
package oracle.ops.verification.framework.config;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.param.Argument;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * ConstraintLoader is used to create a ConstraintDataSegment from the
 * contents of the constraint specification XML file
 */

/* package */ class ConstraintLoader
{

  // xml tags
  static final String TAG_ROOTCONSTRAINT   = "RootConstraint";
  static final String TAG_BRANCHCONSTRAINT = "BranchConstraint";
  static final String TAG_CONSTRAINT       = "Constraint";
  static final String TAG_TYPE             = "Type";
  static final String TAG_QUALIFIER        = "Qualifier";
  static final String TAG_FBACTION         = "FallbackAction";
  static final String TAG_KEYDATA          = "KeyData";
  static final String TAG_REFDATA          = "RefData";
  static final String TAG_CONDITION        = "Condition";

  // other strings
  static final String CHAR_INDIRECTION     = "$";
  
  /**
   * Names that may follow "$" in KeyData; getDynamicData resolves these four specially before
   * falling back to a plain environment lookup.
   */
  static final String USER_ORACLE = "CV_USER_ORACLE";
  static final String GROUP_ORAINV = "CV_GROUP_ORAINV";
  static final String GROUP_OSDBA = "CV_GROUP_OSDBA";
  static final String TMP_LOC     = "CV_TMP";

  /**
   * Environment variables tried, in this order, to resolve CV_TMP before the default temp
   * directory is used.
   */
  static final String VAR_TMP  = "TMP";
  static final String VAR_TEMP = "TEMP";

  // constraint data file
  private static String m_conDataFile = VDMUtil.getConstraintDataFilename();

  // Param Manager
  private static ParamManager m_paramMgr = null;
  
  /**
   * Leaves the static file name as it is: the value from VDMUtil.getConstraintDataFilename(), or
   * whatever an earlier ConstraintLoader(String) stored.
   */
  ConstraintLoader() 
  {
    // use default constraint specification file
  }


  /**
   * Optional constructor, allows for constraint specification file
   * to be specified
   * @param filename constraint specification file
   */
  ConstraintLoader(String filename) 
  {
    // The field is static, so this replaces the file name for every later createSegment call, not
    // only for calls made through this instance.
    m_conDataFile = filename;
  }


  /**
   * Creates a ConstraintDataSegment instance by parsing the contents of
   * the constraint specification XML file
   * @return A ConstraintDataSegment containing the entire contents of the 
   *         constraint data file
   * @exception InvalidConstraintDataException, if an error occurred during
   *            the reading/parsing process
   */
  static final ConstraintDataSegment createSegment() 
    throws InvalidConstraintDataException 
  {
    ConstraintDataSegment cds = new ConstraintDataSegment("constraint_data");

    // ClusterCmd is used only for the existence check below; its ClusterException gets its own
    // message in the last catch.
    ClusterCmd cmd = new ClusterCmd();
    try 
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance(); 
      // With validation on and a DefaultHandler as error handler, validity errors and warnings are
      // ignored and only fatal parse errors raise SAXException, so a well-formed document that
      // breaks its DTD still loads.
      factory.setValidating(true);
      DocumentBuilder parser = factory.newDocumentBuilder();

      ErrorHandler handler = new DefaultHandler();
      parser.setErrorHandler(handler);

      // Checked before parsing so that a missing file gives a "File not found" message naming the
      // file.
      if (cmd.fileExists(m_conDataFile) == false) 
        throw new InvalidConstraintDataException("File not found '"+ m_conDataFile +"'");
      
      Document doc = parser.parse(new File(m_conDataFile));

      Trace.out("Parser validation set to: " + parser.isValidating());
      Trace.out(m_conDataFile + " is well-formed");

      Element relm = doc.getDocumentElement();
      
      String rootElm = relm.getTagName();
      // The root tag is matched ignoring case, so "rootconstraint" is accepted, while constraint
      // types are later matched exactly.
      if (rootElm.equalsIgnoreCase(TAG_ROOTCONSTRAINT) == false)
      {
        Trace.out("ERROR: Invalid root element");
        throw new InvalidConstraintDataException("Invalid root element '"+ rootElm +"'");
      }

      // getElementsByTagName returns every descendant with this tag in document order, not only
      // direct children of the root.
      NodeList branches = relm.getElementsByTagName(TAG_BRANCHCONSTRAINT);

      // process branches
      for (int k=0; k < branches.getLength(); k++)
      {
        Element branch = (Element) branches.item(k);
        // getAttribute returns an empty string when Name is absent, so such a branch is added
        // under "".
        String brnName = branch.getAttribute("Name");

        Trace.out("Branch Name: "+ brnName + "[index="+ k +"]");

        NodeList constraints = branch.getElementsByTagName(TAG_CONSTRAINT);
        Trace.out("This branch has " + constraints.getLength()+" Constraints");

        Vector conVec = new Vector();

        // process constraints
        for (int i=0; i < constraints.getLength(); i++)
        {
          Hashtable ht = readConstraint((Element) constraints.item(i));
          // A null table means readConstraint filtered the constraint out by its Condition or by
          // blank KeyData, and it is skipped. createConstraint may still throw, which aborts the
          // whole load.
          if (ht != null)
          {
            Constraint aCon = createConstraint(ht);
            conVec.add(aCon);
            Trace.out("==== Constraint added: "+ aCon);
          }
        }

        // The vector is empty when every constraint in the branch was skipped; the branch is added
        // anyway.
        cds.addBranch(brnName, conVec);
      } 

      // all done
      return cds;
    }
    catch(SAXException e)
    {
      // Since the handler ignores non-fatal errors, a SAXException here comes from a fatal parse
      // error such as malformed XML.
      String errtxt = "'"+ m_conDataFile +" is not well-formed. ";
      throw new InvalidConstraintDataException(errtxt+ e.getMessage());
    }
    catch(IOException e)
    {
      throw new InvalidConstraintDataException(e.getMessage());
    }
    catch(FactoryConfigurationError e)
    {
      throw new InvalidConstraintDataException(e.getMessage());
    }
    catch(ParserConfigurationException e)
    {
      throw new InvalidConstraintDataException(e.getMessage());
    } 
    catch (ClusterException e) 
    {
      String errtxt = "Existance check for '"+ m_conDataFile + "' failed. \n";
      Trace.out(errtxt+e.getMessage());
      throw new InvalidConstraintDataException(errtxt+ e.getClass().getName() 
                                               + ":"+ e.getMessage());
    }
  }

  
  /**
   * Creates the appropriate instance of a constraint subtype 
   * based on type specified in the given hashtable
   * @param ht hashtable containing properties as key/value pairs
   */
  private static Constraint createConstraint(Hashtable ht) 
    throws InvalidConstraintDataException 
  {
    Constraint con = null;
    // readConstraint always stores Type, as an empty string when the attribute is absent, and an
    // empty type falls through to the unknown-type branch.
    String con_type = (String)ht.get(TAG_TYPE);

    Trace.out("==== Type of Constraint: "+ con_type);

    // Matching is exact and case-sensitive, so "ospatch" is rejected. Each subtype constructor
    // validates the table itself and may throw InvalidConstraintDataException.
    if (con_type.equals("SPACE")) 
    {
      con = new SpaceConstraint(ht);
    }
    else if (con_type.equals("TOTALMEM")) 
    {
      con = new TotalMemConstraint(ht);
    }
    else if (con_type.equals("SWAP")) 
    {
      con = new SwapConstraint(ht);
    }
    else if (con_type.equals("ARCHITECTURE")) 
    {
      con = new ArchitectureConstraint(ht);
    }
    else if (con_type.equals("OSVER")) 
    {
      con = new OsVerConstraint(ht);
    }
    else if (con_type.equals("OSPATCH")) 
    {
      con = new OsPatchConstraint(ht);
    }
    else if (con_type.equals("PACKAGE")) 
    {
      con = new PackageConstraint(ht);
    }
    else if (con_type.equals("KRNPARAM")) 
    {
      con = new KernelParamConstraint(ht);
    }
    else if (con_type.equals("ALIVE")) 
    {
      con = new DaemonAliveConstraint(ht);
    }
    else if (con_type.equals("USER")) 
    {
      con = new UserConstraint(ht);
    }
    else if (con_type.equals("GROUP")) 
    {
      con = new GroupConstraint(ht);
    }
    else if (con_type.equals("REGENTRY")) 
    {
      con = new RegKeyConstraint(ht);
    }
    else if (con_type.equals("KRNVER")) 
      con = new KernelVersionConstraint(ht);
    else 
    {
      throw new InvalidConstraintDataException("Unknown Constraint type.");
    }

    return con;
  }

  
  /**
   * Reads a constraint node and puts its properties in a hashtable
   * @param con constraint node
   */
  private static Hashtable readConstraint(Element con)
  {
    // The table always holds Type, FallbackAction and Qualifier, as empty strings when the
    // attributes are absent. KeyData and RefData are added only when found, so the size is 3, 4 or
    // 5.
    Hashtable ht = new Hashtable();

    String type = con.getAttribute(TAG_TYPE);
    ht.put(TAG_TYPE, type);
    String fbact = con.getAttribute(TAG_FBACTION);
    ht.put(TAG_FBACTION, fbact);
    String quali = con.getAttribute(TAG_QUALIFIER);
    ht.put(TAG_QUALIFIER, quali);

    
    // "Condition" is optional. 
    String cond = con.getAttribute(TAG_CONDITION);
    
    // if non-null and non-empty, we eval cond
    if (cond != null && cond.length() != 0)
    {
      Trace.out("Value of 'cond' for constraint type '"+ type 
                +"' = '"+ cond +"'");
    }

    // An absent Condition yields an empty string and keeps the constraint; a present one keeps it
    // only when VerificationUtil.evaluateCondition returns true.
    if (cond != null && cond.length() != 0 
        && VerificationUtil.evaluateCondition(cond) == false)
    {
      return null; // skip this constraint
    }

    // Only the first KeyData element is used, and within it the first text node decides. For
    // example, "$CV_TMP" is stripped to "CV_TMP" and resolved; a non-blank result is stored and
    // the scan stops, while a blank or null result drops the whole constraint. A KeyData without
    // any text node adds nothing and does not skip the constraint.
    NodeList kdlist = con.getElementsByTagName(TAG_KEYDATA);
    int kdnum = kdlist.getLength();
    if (kdnum > 0)
    {
      Node kdnode = kdlist.item(0);
      NodeList kdnlist = kdnode.getChildNodes();
      for (int j=0; j < kdnlist.getLength(); j++)
      {
        if (Node.TEXT_NODE == kdnlist.item(j).getNodeType())
        {
          String keydata = kdnlist.item(j).getNodeValue();
       
          if (keydata.startsWith(CHAR_INDIRECTION))
          {
           keydata = getDynamicData(keydata.substring(CHAR_INDIRECTION.length()));  
          }
          
          // skip the constraint if the key data is blank, e.g. when
          // a redirecting environment variable is null or zero length
          if (keydata != null && keydata.trim().length() > 0)
          {
            ht.put(TAG_KEYDATA,keydata);
            break;
          }
          else
          {
            Trace.out("==== Constraint skipped due to null keydata");
            return null;
          }
        }
      }
    }
    // The text of every RefData element, in document order, is collected into one Vector, and a
    // RefData with several text nodes contributes each of them. The key is stored only when at
    // least one value was found.
    NodeList rdlist = con.getElementsByTagName(TAG_REFDATA);  
    int rdnum = rdlist.getLength();
    Vector rdVec = new Vector(rdnum);
    for (int k = 0; k < rdnum; k++)
    {
      Node rdnode = rdlist.item(k);
      NodeList rdnlist = rdnode.getChildNodes();
      for (int j=0; j < rdnlist.getLength(); j++)
      {
        if (Node.TEXT_NODE == rdnlist.item(j).getNodeType()) 
        {
          String refdata = rdnlist.item(j).getNodeValue();
          rdVec.add(refdata); 
        }
      }
    }
    if (rdVec.isEmpty() == false)
      ht.put(TAG_REFDATA,rdVec);

    return ht;

  }

  /**
   * Resolves a KeyData name already stripped of its "$". The user and group names take the
   * ParamManager argument and fall back to VerificationUtil defaults when it is null or blank.
   * CV_TMP tries TMP, then TEMP, then VDMUtil.getDefaultTmpDir(). Any other name is looked up as
   * an environment variable, and the result may be null.
   */
  private static String getDynamicData(String var) 
  {
    Trace.out("==== Seeking redirection for " + var);
    
    // The ParamManager is fetched once and cached in the static field for all later calls.
    if (m_paramMgr == null)
    {
      try
      {
        m_paramMgr = ParamManager.getInstance();
      }
      catch (UninitializedParamManagerException e)
      {
        // !!!! CAN NOT BE RULED OUT !!!!
        e.printStackTrace();
      } 
    }
    
    // cover the case of 'user_oracle' first
    
    if (var.equals(USER_ORACLE))  
    {
      String orauser = m_paramMgr.getSinglePartArgVal(Argument.ARG_USER_ORACLE);
      Trace.out("==== ParamManager reports '" + orauser + "' as orauser");
      if (orauser == null || orauser.trim().length() <= 0)
      {
        orauser = VerificationUtil.getDefaultOracleUser();
        Trace.out("==== Using default oracle user '" + orauser +"'");
        
      }
      return orauser;
    }
    
    // next, osdba (DBA group)
    else if (var.equals(GROUP_OSDBA))
    {
      String dbagroup = m_paramMgr.getSinglePartArgVal(Argument.ARG_GROUP_OSDBA);
      Trace.out("==== ParamManager reports '" + dbagroup + "' as osdba");
      if (dbagroup == null || dbagroup.trim().length() <= 0)
      {
        dbagroup = VerificationUtil.getDefaultDbaGroup();
        Trace.out("==== Using default DBA group '" + dbagroup +"'");
      }
      return dbagroup;
    }
    
    // next 'orainv' (oracle Inventory group, specifically)
    else if (var.equals(GROUP_ORAINV))
    {
      String invgroup = m_paramMgr.getSinglePartArgVal(Argument.ARG_GROUP_ORAINV);
      Trace.out("==== ParamManager reports '" + invgroup + "' as orainv");
      if (invgroup == null || invgroup.trim().length() <= 0)
      {
        invgroup = VerificationUtil.getDefaultOraInvGroup();
        Trace.out("==== Using default ORAINV group '" + invgroup +"'");
      }
      return invgroup;
    }
    
    // temp var
    else if (var.equals(TMP_LOC))
    {
      /*  First check for 'TMP', then 'TEMP'
       *  If both are unsuccessful, then use the default temp directory
       */

      String tmploc = null;
      // Only a null value moves on to the next choice; any non-null value is returned as is,
      // unlike the blank check used for users and groups.
      tmploc = VerificationUtil.getEnv(VAR_TMP);
      if (tmploc != null)
      {
        Trace.out("==== Found variable: "+ VAR_TMP +"="+ tmploc);
        return tmploc;
      }
      
      tmploc = VerificationUtil.getEnv(VAR_TEMP);
      if (tmploc != null)
      {
        Trace.out("==== Found variable: "+ VAR_TEMP +"="+ tmploc);
        return tmploc;
      }
      
      tmploc = VDMUtil.getDefaultTmpDir();
      Trace.out("==== Default temp variable="+ tmploc);
      return tmploc;
    }

    // if all else fails, check if its an env var in the VM
    String varval = VerificationUtil.getEnv(var);
    Trace.out("==== Environment variable is " + var + "=" + varval);

    return varval;
  }

} // ConstraintLoader
