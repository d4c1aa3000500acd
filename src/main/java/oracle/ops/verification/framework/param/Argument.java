package oracle.ops.verification.framework.param;

import java.util.Vector;

/**
 * encapsulates various arguments used in VerifyData
 */
public class Argument
{
  static final String LSEP = System.getProperty("line.separator");
  public static int ARG_UNDEFINED        = -1;
  public static int ARG_NODELIST         = 1;
  public static int ARG_INTERFACELIST    = 2;
  public static int ARG_FILESYSTEM       = 3;
  public static int ARG_STORAGEIDLIST    = 4;
  public static int ARG_IPLIST           = 5;
  public static int ARG_CRSPORTS         = 6;
  public static int ARG_RELEASE          = 7;
  public static int ARG_PRODUCT          = 8;
  public static int ARG_ARCHITECTURE     = 9;
  public static int ARG_ORACLEHOME       = 10;
  public static int ARG_OPERATION        = 11;
  public static int ARG_OCRLOCATION      = 12;
  public static int ARG_DISKSPACE        = 13;
  public static int ARG_STORAGELOCATION  = 14;
  public static int ARG_REFNODE          = 15;
  public static int ARG_GROUP_OSDBA      = 16;
  public static int ARG_GROUP_ORAINV     = 17;
  public static int ARG_USER_ORACLE      = 18;
  public static int ARG_SRCNODE          = 19;
  public static int ARG_CRSHOME          = 20;
  public static int ARG_VOTINGDISK       = 21;
  public static int ARG_CLUVFY_OH        = 22;

  private int lowerRange = 1;
  private int upperRange = 22;
  private int argType = ARG_UNDEFINED;
  private Vector argList = new Vector();
  private boolean all = false;
  private boolean local = false;
  
  public Argument(int argType)
   throws IllegalArgumentException
  {
    // Accepted types run from 1 to 22 inclusive, matching the ARG_ constants; ARG_UNDEFINED (-1)
    // and anything outside that range are rejected.
    if( argType < lowerRange || argType > upperRange )
     throw new IllegalArgumentException("Invalid argument type "+argType);
    this.argType = argType;
  }
  
  /**
   * get the type of the argument
   */
  public int getArgType() {
    return argType;
  }
  
  /**
   * get the values associated with an argument
   */
  public String [] getArgList() {
    // argList is created at construction and never reassigned here, so this returns an array,
    // empty when no values were added, rather than null.
    if(argList != null) {
      String [] buf = new String[argList.size()];
      return (String[])argList.toArray(buf);
    } else {
      return null;
    }
  }


  /**
   * check if all is specifed for an argument
   *
   * @return boolean  indicate whether "all" option is specified 
   */
  public boolean isAllSpecified() {
    return all;
  }

 /**
  * set the boolean Argument.all to point whether 
  * the argument was found on command line 
  */
  public void setAll(boolean bValue) {
    all = bValue;
  }


  /**
   * check if -local is specifed for an argument
   */
  public boolean isLocalSpecified() {
    return local;
  } 
 
 /**
  * set the boolean Argument.local to point whether 
  * the argument was found on command line 
  */ 
  public void setLocal() {
    local = true;
  } 
    
  /**
   * Add a token to the argument list. 
   * Delimiter will be used to separate individual arguments in the string to be tokenised.
   */
  public void setArgList(String lst) {
    int dlmPos = 0;
    int index = 0;
    // Splits on CLSyntax.DELIMETER, skipping empty tokens. With a single-character delimiter,
    // ",a,,b" yields "a" and "b". Values are appended, so repeated calls accumulate.
    while(index < lst.length()) {
      dlmPos = lst.indexOf(CLSyntax.DELIMETER, index);
      if(dlmPos == -1) {
        //handle last token
        argList.add(lst.substring(index));
        break;
      } else {
        // A delimiter at the current index means an empty token (leading or doubled delimiter), so
        // it is skipped instead of being added as "".
        if(dlmPos == index) {
         //handle consecutive delimeters by skipping them
         index++;
         continue;
        }
        // index moves one past the delimiter, which assumes the delimiter is a single character.
        argList.add(lst.substring(index, dlmPos));
        index = dlmPos + 1;
      }
    }
  }
  
  /**
   * Overrides the toString() method of the Object method. 
   * This need to override to print the output in a readable form.
   * 
   * @return String
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(LSEP+"\tType: "+argType);
    sb.append(LSEP+"\tLocal: "+local);
    sb.append(LSEP+"\tAll: "+all);
    for(int i = 0; i < argList.size(); i++ ) {
      sb.append(LSEP+"\t\t"+argList.elementAt(i).toString());
    }
    
    return sb.toString();
  }
}
