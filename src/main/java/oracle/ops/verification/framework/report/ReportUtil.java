package oracle.ops.verification.framework.report;

import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * <code>ReportUtil</code> provides the basic facilities for formatting and
 * printing report output to stdout.
 * 
 */
public class ReportUtil 
{
  // message bundle
  //
  private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle(
      "Prvf");

  // Errors and warnings
  public static String ERROR = s_msgBundle.getMessage("8504", false);
  public static String WARNING = s_msgBundle.getMessage("8503", false);

  // Contents of cells should be just as in the messages library
  public static String UNKNOWN = s_msgBundle.getMessage("8200", false);
  public static String PASSED = s_msgBundle.getMessage("8201", false);
  public static String FAILED = s_msgBundle.getMessage("8202", false);
  public static String IGNORED = s_msgBundle.getMessage("8216", false);
  public static String SUCCESSFUL = s_msgBundle.getMessage("8203", false);
  public static String PARTIALLY_SUCCESSFUL = s_msgBundle.getMessage("8204", false);
  public static String MATCHED = s_msgBundle.getMessage("8217", false);
  public static String MISMATCHED = s_msgBundle.getMessage("8218", false);

  public static String INSTALLED = s_msgBundle.getMessage("8205", false);
  public static String MISSING = s_msgBundle.getMessage("8206", false);
  public static String ALIVE = s_msgBundle.getMessage("8207", false);
  public static String NOTALIVE = s_msgBundle.getMessage("8208", false);
  public static String EXIST = s_msgBundle.getMessage("8209", false);
  public static String NOTEXIST = s_msgBundle.getMessage("8210", false);
  public static String YES = s_msgBundle.getMessage("8212", false);
  public static String NO = s_msgBundle.getMessage("8213", false);
  public static String ON = s_msgBundle.getMessage("8214", false);
  public static String OFF = s_msgBundle.getMessage("8215", false);
  public static String NOT_APPLICABLE = s_msgBundle.getMessage("8211", false);

  // Column Headers
  public static String STATUS = s_msgBundle.getMessage("8018", false);
  public static String REF_STATUS = s_msgBundle.getMessage("8021", false);
  public static String COMMENT = s_msgBundle.getMessage("8001", false);
  public static String AVAILABLE = s_msgBundle.getMessage("8012", false);
  public static String APPLIED = s_msgBundle.getMessage("8028", false);
  public static String CONFIGURED = s_msgBundle.getMessage("8023", false);
  public static String REQUIRED = s_msgBundle.getMessage("8019", false);
  public static String NODENAME = s_msgBundle.getMessage("8000", false);
  public static String CRS_OK = s_msgBundle.getMessage("8002", false);
  public static String RUNNING = s_msgBundle.getMessage("8003", false);
  public static String DESTINATION_NODE = s_msgBundle.getMessage("8004", false);
  public static String REACHABLE = s_msgBundle.getMessage("8005", false);
  public static String SOURCE = s_msgBundle.getMessage("8006", false);
  public static String DESTINATION = s_msgBundle.getMessage("8007", false);
  public static String CONNECTED = s_msgBundle.getMessage("8008", false);
  public static String INTERFACE_NAME = s_msgBundle.getMessage("8009", false);
  public static String IPADDR = s_msgBundle.getMessage("8010", false);
  public static String SUBNET = s_msgBundle.getMessage("8011", false);
  public static String USER_EXISTS = s_msgBundle.getMessage("8013", false);
  public static String GROUP_ID = s_msgBundle.getMessage("8017", false);
  public static String GROUP_AND_GID = s_msgBundle.getMessage("8022", false);
  public static String GROUP_EXISTS = s_msgBundle.getMessage("8014", false);
  public static String USER_IN_GROUP = s_msgBundle.getMessage("8015", false);
  public static String PRIMARY = s_msgBundle.getMessage("8016", false);
  public static String DAEMON = s_msgBundle.getMessage("8020", false);
  public static String OS_PATCH = s_msgBundle.getMessage("8024", false);
  public static String PACKAGE = s_msgBundle.getMessage("8025", false);
  public static String OSVER = s_msgBundle.getMessage("8027", false);
  public static String KRNVER = s_msgBundle.getMessage("8032", false);
  public static String VERSION = s_msgBundle.getMessage("8029", false);
  public static String FILESIZE = s_msgBundle.getMessage("8030", false);
  public static String RUNLEVEL = s_msgBundle.getMessage("8031", false);

  // Format types for unitize argument
  public final static int FORMAT_NO_KB = 1;
  public final static int FORMAT_ADD_KB = 2;
 
  // constants
  //
  private static long KILO_BYTE = 1024;
  private static long MEGA_BYTE = KILO_BYTE * KILO_BYTE;
  private static long GIGA_BYTE = MEGA_BYTE * KILO_BYTE;

  /**
   * This holds 75 spaces, and it bounds getPaddedStr. A pad wider than 75, including a null cell
   * with width above 75, makes substring throw StringIndexOutOfBoundsException.
   */
  private static String SPACES = "                                                                           ";

  /**
   * This holds 75 dashes, so getHdrSep accepts widths from 0 to 75 only. Every column width below
   * must stay within that range.
   */
  private static String SEPARATOR = "---------------------------------------------------------------------------";

  private static int SPACE_2 = 2;

  private static int SPACE_4 = 4;

  private static int SPACE_8 = 8;

  private static int WOFCOL1 = 12;

  private static int WOFCOL2 = 24;

  private static int WOFCOL3 = 24;

  private static int WOFCOL4 = 10;

  private static int COLW_8 = 8;

  private static int COLW_12 = 12;

  private static int COLW_16 = 16;

  private static int COLW_20 = 20;

  private static int COLW_24 = 24;

  private static int COLW_30 = 30;

  private static int COLW_36 = 36;

  private static int COLW_40 = 40;

  /**
   * In the equal-column layout each row takes 2 + 32 + 8 + 32 = 74 characters.
   */
  private static int COLW_1OF2_EQUAL = 32;

  private static int COLW_2OF2_EQUAL = 32;

  /**
   * This stays null if ParamManager was not initialised when the class loaded. In that case every
   * method that reads pm, including isVerbose and every write/print variant without the "sure"
   * prefix, throws NullPointerException.
   */
  private static ParamManager pm = null;

  // Methods
  //
  static {
    // ParamManager has to be initialised before anything touches ReportUtil. The failure is only
    // traced and printed, not rethrown, so class loading still succeeds and the problem shows up
    // later as a NullPointerException on pm.
    try {
      pm = ParamManager.getInstance();
    } catch (UninitializedParamManagerException e) {
      Trace.out(e);
      System.out.println("ERROR: " + e.getMessage());
    }
  }

  /**
   * Convenience method to find out whether the verbose argument was set
   * 
   * @return <b>true</b> if the verbose argument was defined on the command-line
   *         <b>false</b> if the verbose argument was NOT defined on the
   *         command-line
   */
  public static boolean isVerbose() {
    // Every non-"sure" output method is gated on this check, while the "sure" variants print
    // regardless of the verbose flag.
    return pm.checkArgVerbose();
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void writeColHeaders(String hdr1) {
    // A header written here and a record written through the matching writeRecord form a column
    // set. Both are suppressed together when not verbose, so mixing a "sure" header with a gated
    // record gives orphaned output.
    if (isVerbose()) {
      surewriteColHeaders(hdr1);
    }
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void surewriteColHeaders(String hdr1) {
    // The one-column layout is a 2-space indent followed by a 36-wide cell, and the underline is
    // exactly the same 36 characters.
    String spacer = getPaddedStr("", SPACE_2);
    int col1 = COLW_36;

    sureprint(spacer);
    sureprintln(getPaddedStr(hdr1, col1));

    sureprint(spacer);
    sureprintln(getHdrSep(col1));
  }

  /**
   * Convenience method for writing the record
   */
  public static void writeRecord(String col1) {
    if (isVerbose()) {
      surewriteRecord(col1);
    }
  }

  /**
   * Convenience method for writing the record
   */
  public static void surewriteRecord(String col1) {
    String spacer = getPaddedStr("", SPACE_2);

    sureprint(spacer);
    sureprintln(getPaddedStr(col1, COLW_36));
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void writeColHeaders(String hdr1, String hdr2) {
    if (isVerbose()) {
      surewriteColHeaders(hdr1, hdr2);
    }
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void surewriteColHeaders(String hdr1, String hdr2) {
    // Header and record widths must match the ones used in surewriteRecord(String, String),
    // otherwise the rows stop lining up under the dashes.
    String spacer = getPaddedStr("", SPACE_2);
    int col1 = COLW_36;
    int col2 = COLW_24;

    sureprint(spacer);
    sureprint(getPaddedStr(hdr1, col1) + spacer);
    sureprintln(getPaddedStr(hdr2, col2));

    sureprint(spacer);
    sureprint(getHdrSep(col1) + spacer);
    sureprintln(getHdrSep(col2));
  }

  /**
   * Convenience method for writing the record
   */
  public static void writeRecord(String col1, String col2) {
    if (isVerbose()) {
      surewriteRecord(col1, col2);
    }
  }

  /**
   * Convenience method for writing the record
   */
  public static void surewriteRecord(String col1, String col2) {
    String spacer = getPaddedStr("", SPACE_2);

    sureprint(spacer);
    sureprint(getPaddedStr(col1, COLW_36) + spacer);
    sureprintln(getPaddedStr(col2, COLW_24));
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void writeEqualColHeaders(String hdr1, String hdr2) {
    if (isVerbose()) {
      surewriteEqualColHeaders(hdr1, hdr2);
    }
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void surewriteEqualColHeaders(String hdr1, String hdr2) {
    String spacer_2 = getPaddedStr("", SPACE_2);
    String spacer_8 = getPaddedStr("", SPACE_8);
    int col1 = COLW_1OF2_EQUAL;
    int col2 = COLW_2OF2_EQUAL;

    sureprint(spacer_2);
    sureprint(getPaddedStr(hdr1, col1) + spacer_8);
    sureprintln(getPaddedStr(hdr2, col2));

    sureprint(spacer_2);
    sureprint(getHdrSep(col1) + spacer_8);
    sureprintln(getHdrSep(col2));
  }

  /**
   * Convenience method for writing the record
   */
  public static void writeEqualRecord(String col1, String col2) {
    if (isVerbose()) {
      surewriteEqualRecord(col1, col2);
    }
  }

  /**
   * Convenience method for writing the record
   */
  public static void surewriteEqualRecord(String col1, String col2) {
    String spacer_2 = getPaddedStr("", SPACE_2);
    String spacer_8 = getPaddedStr("", SPACE_8);

    sureprint(spacer_2);
    sureprint(getPaddedStr(col1, COLW_1OF2_EQUAL) + spacer_8);
    sureprintln(getPaddedStr(col2, COLW_2OF2_EQUAL));
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void writeColHeaders(String hdr1, String hdr2, String hdr3,
      String hdr4) {
    if (isVerbose()) {
      surewriteColHeaders(hdr1, hdr2, hdr3, hdr4);
    }
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void surewriteColHeaders(String hdr1, String hdr2, String hdr3,
      String hdr4) {
    // Four-column layout: widths 12, 24, 24 and 10, separated by 2 spaces. surewriteRecord with
    // four arguments repeats these exact widths.
    String spacer_2 = getPaddedStr("", SPACE_2);

    sureprint(spacer_2);
    sureprint(getPaddedStr(hdr1, WOFCOL1) + spacer_2);
    sureprint(getPaddedStr(hdr2, WOFCOL2) + spacer_2);
    sureprint(getPaddedStr(hdr3, WOFCOL3) + spacer_2);
    sureprintln(getPaddedStr(hdr4, WOFCOL4));

    sureprint(spacer_2);
    sureprint(getHdrSep(WOFCOL1) + spacer_2);
    sureprint(getHdrSep(WOFCOL2) + spacer_2);
    sureprint(getHdrSep(WOFCOL3) + spacer_2);
    sureprintln(getHdrSep(WOFCOL4));
  }

  /**
   * Convenience method for writing the record
   */
  public static void writeRecord(String col1, String col2, String col3,
      String col4) {
    if (isVerbose()) {
      surewriteRecord(col1, col2, col3, col4);
    }
  }

  /**
   * Convenience method for writing the record
   */
  public static void surewriteRecord(String col1, String col2, String col3,
      String col4) {
    String spacer_2 = getPaddedStr("", SPACE_2);

    sureprint(spacer_2);
    sureprint(getPaddedStr(col1, WOFCOL1) + spacer_2);
    sureprint(getPaddedStr(col2, WOFCOL2) + spacer_2);
    sureprint(getPaddedStr(col3, WOFCOL3) + spacer_2);
    sureprintln(getPaddedStr(col4, WOFCOL4));
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void writeColHeaders(String hdr1, String hdr2, String hdr3) {
    if (isVerbose()) {
      surewriteColHeaders(hdr1, hdr2, hdr3);
    }
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void surewriteColHeaders(String hdr1, String hdr2, String hdr3) {
    // Three-column layout reusing the first three widths of the four-column one: 12, 24 and 24.
    String spacer_2 = getPaddedStr("", SPACE_2);

    sureprint(spacer_2);
    sureprint(getPaddedStr(hdr1, WOFCOL1) + spacer_2);
    sureprint(getPaddedStr(hdr2, WOFCOL2) + spacer_2);
    sureprintln(getPaddedStr(hdr3, WOFCOL3));

    sureprint(spacer_2);
    sureprint(getHdrSep(WOFCOL1) + spacer_2);
    sureprint(getHdrSep(WOFCOL2) + spacer_2);
    sureprintln(getHdrSep(WOFCOL3));
  }

  /**
   * Convenience method for writing the record
   */
  public static void writeRecord(String col1, String col2, String col3) {
    if (isVerbose()) {
      surewriteRecord(col1, col2, col3);
    }
  }

  /**
   * Convenience method for writing the record
   */
  public static void surewriteRecord(String col1, String col2, String col3) {
    String spacer_2 = getPaddedStr("", SPACE_2);

    sureprint(spacer_2);
    sureprint(getPaddedStr(col1, WOFCOL1) + spacer_2);
    sureprint(getPaddedStr(col2, WOFCOL2) + spacer_2);
    sureprintln(getPaddedStr(col3, WOFCOL3));
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void writeColHeaders_2eq(String hdr1, String hdr2, String hdr3) {
    if (isVerbose()) {
      surewriteColHeaders_2eq(hdr1, hdr2, hdr3);
    }
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void surewriteColHeaders_2eq(String hdr1, String hdr2,
      String hdr3) {
    // In the "_2eq" layout the first two columns are 30 wide each and the third is 16. Its records
    // must use the same widths.
    String spacer = getPaddedStr("", SPACE_2);

    sureprint(spacer);
    sureprint(getPaddedStr(hdr1, COLW_30) + spacer);
    sureprint(getPaddedStr(hdr2, COLW_30) + spacer);
    sureprintln(getPaddedStr(hdr3, COLW_16));

    sureprint(spacer);
    sureprint(getHdrSep(COLW_30) + spacer);
    sureprint(getHdrSep(COLW_30) + spacer);
    sureprintln(getHdrSep(COLW_16));
  }

  /**
   * Convenience method for writing the record
   */
  public static void writeRecord_2eq(String col1, String col2, String col3) {
    if (isVerbose()) {
      surewriteRecord_2eq(col1, col2, col3);
    }
  }

  /**
   * Convenience method for writing the record
   */
  public static void surewriteRecord_2eq(String col1, String col2, String col3) {
    String spacer = getPaddedStr("", SPACE_2);

    sureprint(spacer);
    sureprint(getPaddedStr(col1, COLW_30) + spacer);
    sureprint(getPaddedStr(col2, COLW_30) + spacer);
    sureprintln(getPaddedStr(col3, COLW_16));
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void writeColHeaders(String hdr1, String hdr2, String hdr3,
      String hdr4, String hdr5) {
    if (isVerbose()) {
      surewriteColHeaders(hdr1, hdr2, hdr3, hdr4, hdr5);
    }
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void surewriteColHeaders(String hdr1, String hdr2, String hdr3,
      String hdr4, String hdr5) {
    // Five-column layout: 16, then 12 three times, then 16.
    String spacer = getPaddedStr("", SPACE_2);

    sureprint(spacer);
    sureprint(getPaddedStr(hdr1, COLW_16) + spacer);
    sureprint(getPaddedStr(hdr2, COLW_12) + spacer);
    sureprint(getPaddedStr(hdr3, COLW_12) + spacer);
    sureprint(getPaddedStr(hdr4, COLW_12) + spacer);
    sureprintln(getPaddedStr(hdr5, COLW_16));

    sureprint(spacer);
    sureprint(getHdrSep(COLW_16) + spacer);
    sureprint(getHdrSep(COLW_12) + spacer);
    sureprint(getHdrSep(COLW_12) + spacer);
    sureprint(getHdrSep(COLW_12) + spacer);
    sureprintln(getHdrSep(COLW_16));
  }

  /**
   * Convenience method for writing the record
   */
  public static void writeRecord(String col1, String col2, String col3,
      String col4, String col5) {
    if (isVerbose()) {
      surewriteRecord(col1, col2, col3, col4, col5);
    }
  }

  /**
   * Convenience method for writing the record
   */
  public static void surewriteRecord(String col1, String col2, String col3,
      String col4, String col5) {
    String spacer = getPaddedStr("", SPACE_2);

    sureprint(spacer);
    sureprint(getPaddedStr(col1, COLW_16) + spacer);
    sureprint(getPaddedStr(col2, COLW_12) + spacer);
    sureprint(getPaddedStr(col3, COLW_12) + spacer);
    sureprint(getPaddedStr(col4, COLW_12) + spacer);
    sureprintln(getPaddedStr(col5, COLW_16));
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void writeColHeaders(String hdr1, String hdr2, String hdr3,
      String hdr4, String hdr5, String hdr6) {
    if (isVerbose()) {
      surewriteColHeaders(hdr1, hdr2, hdr3, hdr4, hdr5, hdr6);
    }
  }

  /**
   * Convenience method for writing the column headers
   */
  public static void surewriteColHeaders(String hdr1, String hdr2, String hdr3,
      String hdr4, String hdr5, String hdr6) {
    // Six-column layout: 16, then 12 five times.
    String spacer = getPaddedStr("", SPACE_2);

    sureprint(spacer);
    sureprint(getPaddedStr(hdr1, COLW_16) + spacer);
    sureprint(getPaddedStr(hdr2, COLW_12) + spacer);
    sureprint(getPaddedStr(hdr3, COLW_12) + spacer);
    sureprint(getPaddedStr(hdr4, COLW_12) + spacer);
    sureprint(getPaddedStr(hdr5, COLW_12) + spacer);
    sureprintln(getPaddedStr(hdr6, COLW_12));

    sureprint(spacer);
    sureprint(getHdrSep(COLW_16) + spacer);
    sureprint(getHdrSep(COLW_12) + spacer);
    sureprint(getHdrSep(COLW_12) + spacer);
    sureprint(getHdrSep(COLW_12) + spacer);
    sureprint(getHdrSep(COLW_12) + spacer);
    sureprintln(getHdrSep(COLW_12));
  }

  /**
   * Convenience method for writing the record
   */
  public static void writeRecord(String col1, String col2, String col3,
      String col4, String col5, String col6) {
    if (isVerbose()) {
      surewriteRecord(col1, col2, col3, col4, col5, col6);
    }
  }

  /**
   * Convenience method for writing the record
   */
  public static void surewriteRecord(String col1, String col2, String col3,
      String col4, String col5, String col6) {
    String spacer = getPaddedStr("", SPACE_2);

    sureprint(spacer);
    sureprint(getPaddedStr(col1, COLW_16) + spacer);
    sureprint(getPaddedStr(col2, COLW_12) + spacer);
    sureprint(getPaddedStr(col3, COLW_12) + spacer);
    sureprint(getPaddedStr(col4, COLW_12) + spacer);
    sureprint(getPaddedStr(col5, COLW_12) + spacer);
    sureprintln(getPaddedStr(col6, COLW_12));
  }

  // Returns a padded String
  //
  private static String getPaddedStr(String str, int width) {
    // A null cell becomes blank padding, so it never prints "null". Width must be 75 or less, the
    // length of SPACES.
    if (str == null) {
      return new String(SPACES.substring(0, width));
    } else if (str.length() >= width) {
      return str;
    } else {
      return new String(str + SPACES.substring(0, width - str.length()));
    }
  }

  // Returns HdrSeparator string
  //
  private static String getHdrSep(int hwidth) {

    // hwidth must lie between 0 and 75, the length of SEPARATOR.
    return SEPARATOR.substring(0, hwidth);

  }

  /**
   * Function to print without newline
   */
  public static void print(String str) {
    if (isVerbose()) {
      sureprint(str);
    }
  }

  /**
   * Function to print without newline
   */
  public static void sureprint(String str) {
    System.out.print(str);
  }

  /**
   * Function to print with newline
   */
  public static void println(String str) {
    if (isVerbose()) {
      sureprintln(str);
    }
  }

  /**
   * Function to print with newline
   */
  public static void sureprintln(String str) {
    System.out.println(str);
  }

  /**
   * Function to print blank lines
   */
  public static void blankln() {
    if (isVerbose()) {
      sureblankln();
    }
  }

  /**
   * Function to print blank lines
   */
  public static void sureblankln() {
    System.out.println("");
  }

  /**
   * Function to print blank lines
   */
  public static void blankln(int count) {
    if (isVerbose()) {
      // A count of zero or less prints nothing. Each line is also re-gated through blankln().
      for (int i = 0; i < count; i++) {
        blankln();
      }
    }
  }

  /**
   * Function to print blank lines
   */
  public static void sureblankln(int count) {
    for (int i = 0; i < count; i++) {
      sureblankln();
    }
  }

  /**
   * Returns unitized values for disk space attributes
   * 
   * @param value disk value in bytes
   * @param format argument to identify how the unitize function should modify
   *          the input
   * @return String indicating <code>value</code> in "GB or MB or KB or bytes"
   */
  public static String unitize(String value, int format) {
    // The value must be a whole number of bytes in long syntax. Anything else, such as "1.5",
    // "12K", an empty string or null, fails the parse and is returned unchanged.
    double val = 0;
    String fmttxt = null;
    String kbText = "";

    Trace.out("====Attempting to unitize '" + value + "'");

    try {
      val = Long.parseLong(value);
    } catch (NumberFormatException e) {
      Trace.out("Invalid long value '" + value + "'. Did not attempt to unitize");
      return value;
    }

    // Shows up to two fraction digits, drops trailing zeros, and shows no decimal point for whole
    // numbers. For example, 1.5 prints as "1.5", 2.0 as "2", and 1.256 rounds to "1.26".
    DecimalFormat numFormat = new DecimalFormat("###.##");
    numFormat.setMaximumFractionDigits(2);
    numFormat.setDecimalSeparatorAlwaysShown(false);

    // Only FORMAT_ADD_KB appends the KB total. FORMAT_NO_KB and any other value go through the
    // default branch, so kbText stays empty.
    switch (format) {
      case FORMAT_ADD_KB:
        // get the KB value
        long kbVal = (long) (val / KILO_BYTE);
        kbText = "(" + kbVal + "KB)";
        break;
      default:
        Trace.out("==== Invalid unitizing format. Proceeding with default");
        format = FORMAT_NO_KB;
        break;
    }

    // The largest unit wins. With FORMAT_ADD_KB, 3221225472 gives "3GB (3145728KB)", 1572864 gives
    // "1.5MB (1536KB)", and 1536 gives "1.5KB ". Note the trailing space after the unit.
    if (val >= GIGA_BYTE) {
      double dFinalval = val / GIGA_BYTE;
      Trace.out("==== " + val + " in GB: " + dFinalval);
      fmttxt = numFormat.format(dFinalval) + "GB " + kbText;
    } else if (val >= MEGA_BYTE) {
      double dFinalval = val / MEGA_BYTE;
      Trace.out("==== " + val + " in MB: " + dFinalval);
      fmttxt = numFormat.format(dFinalval) + "MB " + kbText;
    } else if (val >= KILO_BYTE) {
      double dFinalval = val / KILO_BYTE;
      Trace.out("==== " + val + " in KB: " + dFinalval);
      fmttxt = numFormat.format(dFinalval) + "KB ";
    } else {
      // Values below 1024 bytes, including zero and negative numbers, keep the caller's original
      // text. For example, "512" becomes "512 bytes".
      fmttxt = value + " bytes";
    }

    return fmttxt;
  }

  /**
   * Convenience method to unitize a value given in bytes
   */
  public static String unitizeByte(String value) {
    return unitize(value, FORMAT_ADD_KB);
  }

  /**
   * Function to print the copyright message
   */
  public static void printCopyright() {
    sureprintln(s_msgBundle.getMessage("0004", false));
  }

  /**
   * Function to print the report header depending upon the stage or component
   * and whether it's a pre or post check. Only stages or components are
   * supported.
   */
  public static void printReportHeader() {
    // Check if the passed argument is a component
    if (pm.checkArgComp()) {
      String compName = pm.getCompID();
      String compMsgID = getCompMsgID(compName);

      sureblankln();
      sureprintln(s_msgBundle.getMessage("8110", false,
          new String[]{s_msgBundle.getMessage(compMsgID, false)}));
    }
    // Check if the passed argument is a stage
    else if (pm.checkArgStage()) {
      boolean isPre = pm.checkArgPre();
      String stageHdrID = "";

      // The stage header message depends on whether this is a pre check or a post check.
      stageHdrID = isPre ? "8111" : "8112";

      String stageName = pm.getStageID();
      String stageMsgID = getStageMsgID(stageName);

      sureblankln();
      sureprintln(s_msgBundle.getMessage(stageHdrID, false,
          new String[]{s_msgBundle.getMessage(stageMsgID, false)}));
    }
    // The passed argument does not match either a stage or a component
    // Print error
    else {
      Trace.out("ERROR: Stage or comp was not defined");
      sureprintln("ERROR: Stage or comp can not be handled.");
    }
  }

  /**
   * Support method to return the ID of each component.
   * 
   * @param compName name of the component
   * @return the message ID of the component, or null if it is not known
   */
  public static String getCompMsgID(String compName) {
    // compName must not be null, since equals is called on it. A name that is not listed returns
    // null.
    String compMsgID = null;

    // Check for the passed component name and assign a component message ID
    if (compName.equals("nodecon")) {
      compMsgID = "8311";
    } else if (compName.equals("nodereach")) {
      compMsgID = "8309";
    } else if (compName.equals("space")) {
      compMsgID = "8314";
    } else if (compName.equals("ssa")) {
      compMsgID = "8313";
    } else if (compName.equals("sys")) {
      compMsgID = "8315";
    } else if (compName.equals("admprv")) {
      compMsgID = "8320";
    } else if (compName.equals("cfs")) {
      compMsgID = "8312";
    } else if (compName.equals("clumgr")) {
      compMsgID = "8317";
    } else if (compName.equals("clu")) {
      compMsgID = "8316";
    } else if (compName.equals("ocr")) {
      compMsgID = "8318";
    } else if (compName.equals("crs")) {
      compMsgID = "8319";
    } else if (compName.equals("peer")) {
      compMsgID = "8321";
    } else if (compName.equals("nodeapp")) {
      compMsgID = "8322";
    }

    return compMsgID;
  }

  /**
   * Support method to return the ID of each stage.
   * 
   * @param stageName name of the stage
   * @return the message ID of the stage, or null if it is not known
   */
  public static String getStageMsgID(String stageName) {
    // stageName must not be null. A name that is not listed returns null.
    String stageMsgID = null;

    // Check for the passed stage name and assign a stage message ID
    if (stageName.equals("hwos")) {
      stageMsgID = "8300";
    } else if (stageName.equals("cfs")) {
      stageMsgID = "8301";
    } else if (stageName.equals("crsinst")) {
      stageMsgID = "8302";
    } else if (stageName.equals("dbinst")) {
      stageMsgID = "8303";
    } else if (stageName.equals("dbcfg")) {
      stageMsgID = "8305";
    } else if (stageName.equals("nodeadd")) {
      stageMsgID = "8306";
    } else if (stageName.equals("storadd")) {
      stageMsgID = "8307";
    } else if (stageName.equals("netmod")) {
      stageMsgID = "8308";
    }

    return stageMsgID;
  }

  /**
   * Function to print the report footer depending upon passed stage name,
   * component name and the result of the execution. Will print a detailed
   * status depending upon whether the display status argument was passed at
   * the command line
   */
  public static void printReportFooter(ResultSet resultSet) {
    String statusMsgID = null;
    String compName = null;
    String compMsgID = null;
    String stageName = null;
    String stageMsgID = null;
    boolean partFailure = false;

    // Check if the passed argument is a component
    if (pm.checkArgComp()) {

      // Check the overall result of the command execution
      if (resultSet.anyFailure() && resultSet.anySuccess()) {
        statusMsgID = "8122";
        partFailure = true;
      } else if (resultSet.anySuccess()) {
        // Check was successful
        statusMsgID = "8121";
      } else {
        // Check failed
        statusMsgID = "8123";
      }

      compName = pm.getCompID();
      compMsgID = getCompMsgID(compName);

      sureblankln();
      sureprintln(s_msgBundle.getMessage(statusMsgID, false,
          new String[]{s_msgBundle.getMessage(compMsgID, false)}));

      // Print the list of failed nodes
      if (partFailure) {
        sureprintln(s_msgBundle.getMessage("8102", false));
        sureprintNodelist(resultSet.getFailureNodes());
      }

      // Print the detailed status
      if (pm.checkArgDisplayStatus()) {
        printDetailedStatus(resultSet);
      }
    }
    // Check if the passed argument is a stage
    else if (pm.checkArgStage()) {
      boolean isPre = pm.checkArgPre();

      // Get the name and the message ID of the stage
      stageName = pm.getStageID();
      stageMsgID = getStageMsgID(stageName);

      // Check the overall result of the stage execution
      if (resultSet.anyFailure() && resultSet.anySuccess()) {
        statusMsgID = isPre ? "8125" : "8128";
        partFailure = true;
      } else if (resultSet.anySuccess()) {
        // Pre/Post Check was successful
        statusMsgID = isPre ? "8124" : "8127";
      } else {
        // Pre/Post Check failed
        statusMsgID = isPre ? "8126" : "8129";
      }

      sureblankln();
      sureprintln(s_msgBundle.getMessage(statusMsgID, false,
          new String[]{s_msgBundle.getMessage(stageMsgID, false)}));

      // Print the list of failed nodes
      if (partFailure) {
        sureprintln(s_msgBundle.getMessage("8102", false));
        sureprintNodelist(resultSet.getFailureNodes());
      }

      // Print the detailed status
      if (pm.checkArgDisplayStatus()) {
        printDetailedStatus(resultSet);
      }
    }
    // The passed argument does not match either a stage or a component
    // Print error
    else {
      Trace.out("ERROR: Stage or comp was not defined");
      sureprintln("ERROR: Stage or comp can not be handled.");
    }
  }

  /**
   * Function to print the beginning of the detailed output in the case of an
   * error
   */
  public static void printErrorHeader(String subject) {
    // The subject is appended on the same line as the ERROR label. printError, by contrast, puts
    // the message on its own line.
    sureprintln(VerificationConstants.LSEP + ERROR + " " + subject);
  }

  /**
   * Function to print an error message with proper indentation
   */
  public static void printError(String msg) {
    sureprintln(VerificationConstants.LSEP + ERROR + VerificationConstants.LSEP
        + msg);
  }

  /**
   * Function to print a warning message with proper indentation
   */
  public static void printWarning(String msg) {
    sureprintln(VerificationConstants.LSEP + WARNING + VerificationConstants.LSEP
        + msg);
  }

  /**
   * Function to print a warning message with list of nodes on which the warning
   * was found
   */
  public static void printWarning(String msg, Vector nodeVect) {
    // The node list follows the WARNING label directly, with no separator in between, and the
    // message goes on the next line.
    sureprintln(VerificationConstants.LSEP + WARNING + VerificationUtil.strVect2List(nodeVect)
        + VerificationConstants.LSEP + msg);
  }

  /**
   * Function to print a test result message with proper indentation
   */
  public static void printResult(String msg) {
    String prefix = "";

    // The same message prints in either mode; verbose mode only adds a prefix.
    if (isVerbose()) {
      prefix = s_msgBundle.getMessage("8506", false);
    }

    sureprintln(prefix + msg);
  }

  /**
   * Function to print an additional information message
   */
  public static void printComment(String msg) {
    String prefix = "";

    if (isVerbose()) {
      prefix = "Comment: ";
    }

    sureprintln(prefix + msg);
  }

  /**
   * Function to print list of nodes with indentation
   */
  public static void printNodelist(String[] nodelist) {
    String text = VerificationUtil.strArr2List(nodelist);
    // Printed only in verbose mode. Use sureprintNodelist for output that is unconditional.
    println("\t" + text);
  }

  /**
   * Function to print list of nodes with indentation
   */
  public static void printNodelist(Vector nodelistVec) {
    // The vector must be non-null and hold only Strings. Any other element type makes toArray
    // throw ArrayStoreException.
    printNodelist((String[]) nodelistVec.toArray(new String[nodelistVec.size()]));
  }

  /**
   * Function to print list of nodes with indentation always
   */
  public static void sureprintNodelist(String[] nodelist) {
    String text = VerificationUtil.strArr2List(nodelist);
    sureprintln("\t" + text);
  }

  /**
   * Function to print list of nodes with indentation always
   */
  public static void sureprintNodelist(Vector nodelistVec) {
    sureprintNodelist((String[]) nodelistVec.toArray(new String[nodelistVec.size()]));
  }

  /**
   * Function to print list of error nodes to stdout. Should use this function
   * only if no results can be output due to failure of the test. The output
   * is displayed only when the -verbose argument is not present
   */
  public static void printErrorNodes(String[] nodelist) {
    // A null or empty list is only traced and nothing is printed.
    if (nodelist == null || nodelist.length <= 0) {
      Trace.out("==== Nodelist is empty or null. Cannot print");
      return;
    }

    // This is the inverse of the usual gate: it prints only when not verbose, where per-node
    // results are not otherwise shown.
    if (!isVerbose()) {
      sureprintln(s_msgBundle.getMessage("8505", false));
      String text = VerificationUtil.strArr2List(nodelist);
      sureprintln("\t" + text);
    }
  }

  /**
   * Function to print list of error nodes to stdout. Should use this function
   * only if no results can be output due to failure of the test. The output
   * is displayed only when the -verbose argument is not present
   */
  public static void printErrorNodes(Vector nodelistVec) {
    // Unlike the array overload, this one does not tolerate null, because size() is called before
    // the null check.
    printErrorNodes((String[]) nodelistVec.toArray(new String[nodelistVec.size()]));
  }

  /**
   * Function to print list of error nodes to stdout. Should use this function
   * only if no results can be output due to failure of the test. The output
   * is displayed only when the -verbose argument is not present
   */
  public static void printErrorNodes(ResultSet resultSet) {
    printErrorNodes(resultSet.getFailureNodes());
  }

  /**
   * Function to print the list of nodes on which check was not performed
   */
  public static void reportNotRunList(String[] nodelist) {
    if (nodelist == null || nodelist.length <= 0) {
      Trace.out("==== reportNotRunList: empty or null nodelist. Cannot print");
      return;
    }

    // Like printErrorNodes, this prints only when verbose output is off.
    if (!isVerbose()) {
      sureprintln(s_msgBundle.getMessage("8101", false));
      sureprintNodelist(nodelist);
    }
  }

  /**
   * Function to print the list of nodes on which check was not performed
   */
  public static void reportNotRunList(Vector vec) {
    // vec must be non-null and hold only Strings.
    reportNotRunList((String[]) vec.toArray(new String[vec.size()]));
  }

  // Prints the status of each node and the overall status
  private static void printDetailedStatus(ResultSet rset) {
    // Hashtable enumeration order is unspecified, so NODE_STATUS lines come out in no particular
    // node order. Each line has the form "NODE_STATUS::<node>:<status>", and OVERALL_STATUS always
    // comes last.
    Hashtable t = rset.getResultTable();

    for (Enumeration e = t.keys(); e.hasMoreElements();) {
      String node = (String) e.nextElement();
      Result result = (Result) t.get(node);
      sureprintln("NODE_STATUS::" + node + ":" + statusOfResult(result));
    }
    sureprintln("OVERALL_STATUS::" + statusOfResultSet(rset));

  }

  /**
   * Maps the ResultSet status codes SUCCESSFUL to WARNING to fixed tokens, with anything else
   * shown as UNKNOWN. The mapping must stay identical to statusOfResult so node and overall
   * tokens stay comparable.
   */
  private static String statusOfResultSet(ResultSet rset) {
    switch (rset.getStatus()) {
      case ResultSet.SUCCESSFUL:
        return "SUCC";
      case ResultSet.OPERATION_FAILED:
        return "EFAIL";
      case ResultSet.VERIFICATION_FAILED:
        return "VFAIL";
      case ResultSet.WARNING:
        return "WARNING";
      default:
        return "UNKNOWN";
    }
  }

  /**
   * Same code-to-token mapping as statusOfResultSet. A null result throws NullPointerException
   * here.
   */
  private static String statusOfResult(Result result) {
    switch (result.getStatus()) {
      case Result.OPERATION_SUCCESSFUL:
        return "SUCC";
      case Result.OPERATION_FAILED:
        return "EFAIL";
      case Result.VERIFICATION_FAILED:
        return "VFAIL";
      case Result.VERIFICATION_WARNING:
        return "WARNING";
      default:
        return "UNKNOWN";
    }
  }
}
