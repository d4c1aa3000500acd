/*
 * Narrows a list of NFS mounts to those whose mount options meet the constraint string from
 * VDMUtil.getNFSOptionsRegExp, then hands the survivors to SharedStrategy.findShared for the
 * sharing check. The string is split on commas into terms that must all hold. Within a term, | is
 * split before &, so & groups tighter. Each leaf either requires an option to be present or
 * compares its numeric value using <=, >=, <, > or =. The mount under test and the message buffer
 * live in fields that findShared sets for each mount, so the helper methods depend on being called
 * from its loop.
 */
package oracle.ops.verification.framework.storage;

import java.util.Iterator;
import java.util.Vector;
import java.util.regex.PatternSyntaxException;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Shared filesystem verification 
 */

public class NFSSharedStrategy extends SharedStrategy
{

  /**
   * Message source for the check texts appended to m_msgXmlChecks; those texts are only written to
   * the trace.
   */
  private MessageBundle m_msgBundle = VerificationUtil.getMessageBundle("Prvf");
  /**
   * Text describing the current check; it is replaced with a fresh buffer for each mount and for
   * each comma-separated term.
   */
  private StringBuffer m_msgXmlChecks; 
  /**
   * Mount options of the NFSInfo under test. findShared sets this before matchesXmlConstraints and
   * resets it to null afterwards; the option parsers read it.
   */
  private String m_mountOpts;

/**
 * findShared - 
 * 
 * Keeps only the NFS storage whose mount options satisfy the
 * constraints from the XML configuration, then lets the super class
 * do the shared filtering on those.
 */
  public void findShared(Vector stList, 
                         Vector superSet )
         throws StorageException, MultiNodeException
  {

     // step 0. declarations
     Vector okPaths = new Vector();
     Trace.out("Checking for NFS Shared storage.. ");
     // Server, path on server and mount point, in that order, used as the arguments for message
     // 7022.
     String[] nfspath = new String[3];
     MultiNodeException mne = new MultiNodeException();
     boolean nfspath_failure = false;
     NFSInfo nfsInfo;

     // step 1. Copy compatible nfs storage from stList to okPaths   
     for (Iterator iter = stList.iterator(); iter.hasNext();) {
        m_msgXmlChecks = new StringBuffer();
        // Every element of stList must be an NFSInfo; any other type fails this cast.
        nfsInfo = (NFSInfo) iter.next();
        
        nfspath[0] = nfsInfo.getServer();
        nfspath[1] = nfsInfo.getPathOnServer();
        nfspath[2] = nfsInfo.getMountPoint();
        Trace.out("Checking nfs options on: "+
              nfsInfo.getServer() +":"+
              nfsInfo.getPathOnServer() + "mounted on:" +
              nfsInfo.getMountPoint());
        m_msgXmlChecks.append(m_msgBundle.getMessage("7022",false,nfspath));
        // Publishes this mount's options to the helper methods before matching.
        m_mountOpts = nfsInfo.getMountOpts();
        if(matchesXmlConstraints()) {
          // Only mounts that pass every term reach the super class; the rest are traced and
          // dropped.
          okPaths.add(nfsInfo);
        } else {
          Trace.out("This NFSInfo didn't qualify " + nfsInfo);
        }
        // reset mount opts
        m_mountOpts = null;
     }
     //     
     // Step 2. Call super class to do the filtering
     super.findShared(okPaths, superSet);
 
     if(nfspath_failure == true) {
        throw(mne);
     }
       
  } // end find Shared

  /**
   * Treats the configured string as comma-separated terms that must all hold, and stops at the
   * first term that fails. For example, "hard,rsize>=32768" needs the option hard present and an
   * rsize of at least 32768. Because of this split, a | or & expression cannot contain a comma.
   */
  private boolean matchesXmlConstraints() {
    String xmlOptions = VDMUtil.getNFSOptionsRegExp();
    String[] xmlOptionsArray = xmlOptions.split(",");
    for(int i=0;i<xmlOptionsArray.length;i++) {
    // Each term starts a new buffer, so the trace shows only the messages for the failing term.
    m_msgXmlChecks = new StringBuffer();
    if(!validateConstraints(xmlOptionsArray[i])) {
      Trace.out("XML options check message: "+m_msgXmlChecks);
      return false;
    }
    m_msgXmlChecks = null;
  }
  Trace.out("XML options check message: "+m_msgXmlChecks);  
  return true;
}

  /**
   * Evaluates one term recursively. It splits at the first |, and only if there is none does it
   * split at the first &; in both cases the left side short-circuits. Since | is split first,
   * "hard|soft&intr" reads as hard OR (soft AND intr). Message 7024 is appended between the two
   * sides only when the right side gets evaluated.
   */
  private boolean validateConstraints(String xmlOptionsStr) {
    Trace.out("Validating constraint from xml:  "+xmlOptionsStr);

    String[] condsArray = new String[2];
    //handle |
    if(xmlOptionsStr.indexOf("|") != -1) {
	  Trace.out("Found an OR constraint..");
      // Limit 2 keeps any further | operators in the right half for the recursive call.
      condsArray = xmlOptionsStr.split("\\|",2);
      boolean lvalue = validateConstraints(condsArray[0]);
      if(lvalue) {
        return true;
    }
      m_msgXmlChecks.append(m_msgBundle.getMessage("7024",false));
      boolean rvalue = validateConstraints(condsArray[1]);
      if(rvalue) {
        return true;
  }
       return false; 
    }

    //handle &
    if(xmlOptionsStr.indexOf("&") != -1) {
	  Trace.out("Found an AND constraint..");
      condsArray = xmlOptionsStr.split("\\&",2);
      boolean lvalue = validateConstraints(condsArray[0]);
      if(!lvalue) {
        return false;
}
      m_msgXmlChecks.append(m_msgBundle.getMessage("7024",false));      
      boolean rvalue = validateConstraints(condsArray[1]);
      if(!rvalue) {
        return false;
 }
       return true;
    }
    //Base case
    boolean retvalue = validateOptionValue(xmlOptionsStr);
	// A satisfied leaf ends its message with a newline; a failed leaf does not.
	if(retvalue) {
	  m_msgXmlChecks.append("\n");
	}
	  return retvalue;
    }

  /**
   * Checks one leaf such as "rsize>=32768". The key before the operator is looked up as a whole
   * option in m_mountOpts, and its value after = is compared with the number after the operator.
   * The two-character operators are tested before < and >, and = comes last, because the shorter
   * tests would also match them. A -1 on either side, meaning absent or not numeric, fails the
   * comparison. A leaf with no operator passes when the key is present.
   */
  private boolean validateOptionValue(String xmlOption) {
    int xmlOptionValue = -1;
    int nfsOptionValue = -1;
    m_msgBundle = VerificationUtil.getMessageBundle("Prvf");
    
    System.getProperty("line.separator");
	String optionKey = extractOptionKey(xmlOption);
    String[] nfsoption = new String[1];
    nfsoption[0] = optionKey;
    m_msgXmlChecks.append(m_msgBundle.getMessage("7023",false,nfsoption));
    // Mount options are always parsed as key=value, whatever operator the term uses.
    nfsOptionValue = extractOptionValue(m_mountOpts,optionKey,"=");
    // A key that is not present as a whole option fails every form of term, before any operator is
    // examined.
    if(findOptionIndex(m_mountOpts, optionKey) == -1) {
      m_msgXmlChecks.append(m_msgBundle.getMessage("7027",false,nfsoption));
  return false;
}
    if(xmlOption.indexOf("<=") != -1) {
	  // Trace: mount "rw,rsize=65536" with term "rsize<=32768" gives 65536 and 32768, so the test
	  // fails.
	  optionKey = xmlOption.split("<=")[0].trim();
	  xmlOptionValue = extractOptionValue(xmlOption,optionKey,"<=");
      nfsoption[0] = new Integer(xmlOptionValue).toString();         
      if(nfsOptionValue != -1 && xmlOptionValue != -1) {
        if(nfsOptionValue <= xmlOptionValue)
        {
          m_msgXmlChecks.append(m_msgBundle.getMessage("7033",false,nfsoption));
          return true;	
        }
        m_msgXmlChecks.append(m_msgBundle.getMessage("7030",false,nfsoption));
      } else {
		m_msgXmlChecks.append(m_msgBundle.getMessage("7027",false,nfsoption));
      }
    } else if(xmlOption.indexOf(">=") != -1) {
	  optionKey = xmlOption.split(">=")[0].trim();
	  xmlOptionValue = extractOptionValue(xmlOption,optionKey,">=");
      nfsoption[0] = new Integer(xmlOptionValue).toString();         
      if(nfsOptionValue != -1 && xmlOptionValue != -1) {
        if(nfsOptionValue >= xmlOptionValue)
        {
          nfsoption[0] = new Integer(xmlOptionValue).toString();         
          m_msgXmlChecks.append(m_msgBundle.getMessage("7031",false,nfsoption));
          return true;	
        }
        m_msgXmlChecks.append(m_msgBundle.getMessage("7032",false,nfsoption));
      } else {
        m_msgXmlChecks.append(m_msgBundle.getMessage("7027",false,nfsoption));
      }
    } else if(xmlOption.indexOf("<") != -1) {
      optionKey = xmlOption.split("<")[0].trim();
	  xmlOptionValue = extractOptionValue(xmlOption,optionKey,"<");
      nfsoption[0] = new Integer(xmlOptionValue).toString();         
      if(nfsOptionValue != -1 && xmlOptionValue != -1) {
        if(nfsOptionValue < xmlOptionValue)
        {
          nfsoption[0] = new Integer(xmlOptionValue).toString();         
          m_msgXmlChecks.append(m_msgBundle.getMessage("7032",false,nfsoption));
          return true;	
        }
        m_msgXmlChecks.append(m_msgBundle.getMessage("7031",false,nfsoption));
      } else {
        m_msgXmlChecks.append(m_msgBundle.getMessage("7027",false,nfsoption));
      }
    } else if(xmlOption.indexOf(">") != -1) {
      optionKey = xmlOption.split(">")[0].trim();
	  xmlOptionValue = extractOptionValue(xmlOption,optionKey,">");
      nfsoption[0] = new Integer(xmlOptionValue).toString();         
      if(nfsOptionValue != -1 && xmlOptionValue != -1) {
        if(nfsOptionValue > xmlOptionValue)
        {
          nfsoption[0] = new Integer(xmlOptionValue).toString();         
          m_msgXmlChecks.append(m_msgBundle.getMessage("7030",false,nfsoption));
          return true;	
        }
        m_msgXmlChecks.append(m_msgBundle.getMessage("7033",false,nfsoption));
      } else {
        m_msgXmlChecks.append(m_msgBundle.getMessage("7027",false,nfsoption));
      }
    } else if(xmlOption.indexOf("=") != -1) {
      optionKey = xmlOption.split("=")[0].trim();
	  xmlOptionValue = extractOptionValue(xmlOption,optionKey,"=");
      nfsoption[0] = new Integer(xmlOptionValue).toString();         
      if(nfsOptionValue != -1 && xmlOptionValue != -1) {
        if(nfsOptionValue == xmlOptionValue)
        {
          nfsoption[0] = new Integer(xmlOptionValue).toString();         
          m_msgXmlChecks.append(m_msgBundle.getMessage("7028",false,nfsoption));
          return true;	
        }
        m_msgXmlChecks.append(m_msgBundle.getMessage("7029",false,nfsoption));
      }  else {
        m_msgXmlChecks.append(m_msgBundle.getMessage("7027",false,nfsoption));
      }
    } else {
      // Bare option name, where presence is the whole test; for example, "hard" passes for
      // "rw,hard,intr".
      optionKey = xmlOption;
      Trace.out("Checking for XML option key: "+optionKey + ", nfs options = "+m_mountOpts);
      if(-1 != findOptionIndex(m_mountOpts, optionKey)){
	m_msgXmlChecks.append(m_msgBundle.getMessage("7026",false,nfsoption));
        return true;
}
      m_msgXmlChecks.append(m_msgBundle.getMessage("7027",false,nfsoption));
}
    return false;  
  }

  /**
   * Takes the text before the first operator and trims it. At a '<' or '>' the alternation tries
   * the two-character form first, so "timeo>=600" yields "timeo", and "hard" yields itself.
   */
  private String extractOptionKey(String xmlOption) {
    String optionKey = xmlOption.split("<=|>=|<|>|=",2)[0].trim();
    Trace.out("Verify Option key: XML option = " + xmlOption + ", key = "+optionKey);
    return optionKey;
  }

  /**
   * Returns the integer after condition in the option named optionKey. It returns -1 when the key
   * is missing, the operator is absent or the value is not a number. It reads from the key's
   * position up to the next comma, so for "rw,rsize=65536,hard" with key rsize and "=" it parses
   * "65536". Callers also pass the constraint term itself; for example, "rsize>=32768" with ">="
   * gives 32768. The condition is used as a split regex.
   */
  private int extractOptionValue(String mntOpts,String optionKey,String condition) {
    int optValue = -1;
    try {
      int startIndex = findOptionIndex(mntOpts, optionKey);
      if(startIndex == -1) return -1;
      int endIndex = mntOpts.indexOf(',',startIndex);
      // The option is last in the string, so its value runs to the end.
      if(endIndex == -1)
      {
        endIndex = mntOpts.length();
      } 
      String optionsString = new String(mntOpts.substring(startIndex,endIndex));
      // With no operator, the split yields one part, and reading optParts[1] lands in the
      // IndexOutOfBounds handler.
      String[] optParts = optionsString.split(condition,2);
      // A non-numeric value, like a missing operator, gives -1.
      optValue = (new Integer(optParts[1].trim()));
      Trace.out("Found nfs option, value: option ="+optionKey+",nfs value = "+optValue);
      return optValue;
    } catch(IndexOutOfBoundsException ioobe) {
      return -1;
    } catch(PatternSyntaxException pse) {
      return -1;
    } catch(NumberFormatException nfe) {
      return -1;
    }
  }

  /**
   * Finds key as a whole option. The match must start the string or follow a comma or whitespace.
   * It must also end the string or come before one of = < > , or whitespace. Example: key "ac" in
   * "rw,noac,ac" first hits index 5 inside noac, which is rejected because 'o' comes before it,
   * then hits index 8, which is returned.
   */
  private int findOptionIndex(String opts, String key) {
    int idx = opts.indexOf(key);
    while (idx != -1) {
      int end = idx + key.length();
      boolean startOk = idx == 0 || opts.charAt(idx - 1) == ','
                        || Character.isWhitespace(opts.charAt(idx - 1));
      boolean endOk = end == opts.length() || "=<>,".indexOf(opts.charAt(end)) != -1
                      || Character.isWhitespace(opts.charAt(end));
      if (startOk && endOk) return idx;
      // Advancing by one rather than by the key length lets overlapping candidates be tested.
      idx = opts.indexOf(key, idx + 1);
    }
    return -1;
  }
}
