/*
 * Builds the help and usage text for the cluvfy command line from option strings and localized
 * messages. getUsageText takes a dotted key, such as "stage.-pre.cfs" made from the public strings
 * below, and picks one private builder per command. Each builder returns that command's syntax
 * line, plus option and command descriptions when desc is true. The ParamManager answers platform
 * questions (OCFS support, group support, Windows), and these add or drop lines. Keys with no
 * branch go to the native option usage when there is one, otherwise to the generic text. The
 * message bundle is loaded in the static block, which must run before the message-backed private
 * fields further down.
 */
package oracle.ops.verification.framework.param;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.util.VerificationUtil;

public final class CLSyntax {
  // ------------------------------------------------------
  // - PRIVATE MEMBERS
  // ------------------------------------------------------
  
  private static MessageBundle s_msgBundle;
  static {
    // Java runs static initializers in textual order. This block must therefore stay above the
    // DSC_ and USAGE_ fields, which call s_msgBundle.getMessage while the class initializes. Moved
    // below them, those fields would see a null bundle and class initialization would fail.
    s_msgBundle = VerificationUtil.getMessageBundle("Prvp");
  }

  static final String FSEP = System.getProperty("file.separator");
  /**
   * LSEP ends and separates every line of usage text, so the output uses the host platform's line
   * ending.
   */
  static final String LSEP = System.getProperty("line.separator");
  static final String TAB = "\t";
  /**
   * KEY_SEP joins parts into the lookup keys below, and it keeps the dash of option words. For
   * example, "stage" + "." + "-pre" + "." + "cfs" gives "stage.-pre.cfs".
   */
  static final String KEY_SEP = ".";

  // ------------------------------------------------------
  // - PUBLIC STATIC MEMBERS
  // ------------------------------------------------------

  public static String DELIMETER = ",";

  // ---- Command line strings ----
  public static String STR_HELP           = "-help";
  public static String STR_LIST           = "-list";
  public static String STR_DIAG           = "-diag";
  public static String STR_VERBOSE        = "-verbose";
  public static String STR_VER10GR1       = "-ver10gr1";
  public static String STR_VER10GR2       = "-ver10gr2";
  public static String STR_VER11GR1       = "-ver11gr1";
  public static String STR_DISPLAYSTATUS  = "-display_status";
  public static String STR_VERSION        = "-version";
  // CFS Oracle Home
  public static String STR_CFS_OH         = "-cfs_oh";
  // Specify SSH-only mode
  public static String STR_SSH_ONLY       = "-sshonly";
  // "profile"(for prereq components) and "stage" as top-level command
  public static String STR_PROFILE        = "profile";
  public static String STR_STAGE          = "stage";
  // Pre-requisite stage and Post Deployment stage
  public static String STR_PRE            = "-pre";
  public static String STR_POST           = "-post";
  public static String STR_HWOS           = "hwos";
  public static String STR_CFS            = "cfs";
  public static String STR_CRSINST        = "crsinst";
  public static String STR_DBINST         = "dbinst";
  public static String STR_DBCFG          = "dbcfg";
  public static String STR_NODEADD        = "nodeadd";
  public static String STR_STORADD        = "storadd";
  public static String STR_NETMOD         = "netmod";
  // components
  public static String STR_COMPONENT    = "comp";
  public static String STR_NODECON      = "nodecon";
  public static String STR_NODEREACH    = "nodereach";
  public static String STR_SSA          = "ssa";
  public static String STR_SYS          = "sys";
  public static String STR_SPACE        = "space";
  public static String STR_ADMPRV       = "admprv";
  public static String STR_CLUMGR       = "clumgr";
  public static String STR_CLU          = "clu";
  public static String STR_NODEAPP      = "nodeapp";
  public static String STR_OCR          = "ocr";
  public static String STR_CRS          = "crs";
  public static String STR_PEER         = "peer";
  // "all" command option
  public static String STR_ALL          = "all";
  // command line switches
  public static String STR_A            = "-a";
  public static String STR_C            = "-c";
  public static String STR_D            = "-d";
  public static String STR_F            = "-f";
  public static String STR_I            = "-i";
  public static String STR_L            = "-l";
  public static String STR_N            = "-n";
  public static String STR_O            = "-o";
  public static String STR_P            = "-p";
  public static String STR_Q            = "-q";
  public static String STR_R            = "-r";
  public static String STR_S            = "-s";
  public static String STR_T            = "-t";
  public static String STR_Z            = "-z";
  // reference node
  public static String STR_REFNODE      = "-refnode";
  // source node
  public static String STR_SRCNODE      = "-srcnode";
  // osdba
  public static String STR_OSDBA        = "-osdba";
  public static String STR_ORAINV       = "-orainv";
  // orauser 
  public static String STR_ORAUSER      = "-orauser";
  // oracle home of cluster verification utility
  public static String STR_CLUVFY_OH    = "-cluvfyoh";

  /**
   * Size suffixes shown as the choice list in OPT_DISKSPACE, giving "{B|K|M|G}".
   */
  public static String STR_SIZE_BYTE    = "B";
  public static String STR_SIZE_KILO    = "K";
  public static String STR_SIZE_MEGA    = "M";
  public static String STR_SIZE_GIGA    = "G";

  //Operation and their component type
  public static final String STR_USER_EQUIV = "user_equiv";
  public static final String STR_CFS_INST   = "cfs_inst";
  public static final String STR_RDBMS_INST = "db_inst";
  public static final String STR_CRS_INST   = "crs_inst";
  public static final String STR_DB_CONFIG  = "db_config";
  
  /**
   * Product values offered after "-p" in the sys usage. STR_PROD_CRS has the same text as STR_CRS
   * but is a separate constant.
   */
  public static final String STR_PROD_CRS   = "crs";
  public static final String STR_PROD_DATABASE  = "database";

  /**
   * Release labels. The usage strings STR_RELEASE and STR_REL_1N2 spell these labels out
   * literally, so a new release has to be added in those strings as well.
   */
  public static final String REL_10GR1  = "10gR1";
  public static final String REL_10GR2  = "10gR2";
  public static final String REL_11GR1  = "11gR1";

  // ------------------------------------------------------
  //               ---> COMMANDS ----
  // ------------------------------------------------------
  
  public static String STR_CLUVFY_HELP  = CLSyntax.STR_HELP;
  public static String STR_COMP_HELP    = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_HELP;
  public static String STR_STAGE_HELP   = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_HELP;
  public static String STR_STAGE_LIST   = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_LIST;
  public static String STR_STAGE_PRE    = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_PRE;
  public static String STR_STAGE_POST   = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_POST;
  // stage.pre.cfs
  public static String STR_STAGE_PRE_CFS      = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_PRE + KEY_SEP + CLSyntax.STR_CFS;
  public static String STR_STAGE_PRE_CLUSVC   = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_PRE + KEY_SEP + CLSyntax.STR_CRSINST;
  public static String STR_STAGE_PRE_DBINST   = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_PRE + KEY_SEP + CLSyntax.STR_DBINST;
  public static String STR_STAGE_PRE_NODEAPP  = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_PRE + KEY_SEP + CLSyntax.STR_NODEAPP;
  public static String STR_STAGE_PRE_DBCFG    = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_PRE + KEY_SEP + CLSyntax.STR_DBCFG;
  public static String STR_STAGE_PRE_NODEADD  = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_PRE + KEY_SEP + CLSyntax.STR_NODEADD;
  // stage.post.hwos
  public static String STR_STAGE_POST_HWOS         = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_POST + KEY_SEP + CLSyntax.STR_HWOS;
  public static String STR_STAGE_POST_CFS          = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_POST + KEY_SEP + CLSyntax.STR_CFS;
  public static String STR_STAGE_POST_CLUSVC       = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_POST + KEY_SEP + CLSyntax.STR_CRSINST;
  public static String STR_STAGE_POST_NODEADD      = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_POST + KEY_SEP + CLSyntax.STR_NODEADD;
  public static String STR_STAGE_POST_STORADD      = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_POST + KEY_SEP + CLSyntax.STR_STORADD;
  public static String STR_STAGE_POST_NETMOD       = 
                                  CLSyntax.STR_STAGE + KEY_SEP + CLSyntax.STR_POST + KEY_SEP + CLSyntax.STR_NETMOD;

  // component related constants
  public static String STR_COMP_LIST  = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_LIST;
  public static String STR_COMP_NODECON   = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_NODECON;
  public static String STR_COMP_NODEREACH = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_NODEREACH;
  public static String STR_COMP_SSA       = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_SSA;
  /**
   * The SPA key is composed from STR_SPACE, so it reads "comp.space", not "comp.spa".
   */
  public static String STR_COMP_SPA       = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_SPACE;
  public static String STR_COMP_SYS       = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_SYS;
  public static String STR_COMP_ADMPRV    = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_ADMPRV;
  public static String STR_COMP_CFS       = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_CFS;
  public static String STR_COMP_CLUMGR    = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_CLUMGR;
  public static String STR_COMP_CLU       = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_CLU;
  public static String STR_COMP_NODEAPP   = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_NODEAPP;
  public static String STR_COMP_OCR       = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_OCR;
  public static String STR_COMP_CRS       = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_CRS;
  public static String STR_COMP_PEER      = 
                                  CLSyntax.STR_COMPONENT + KEY_SEP + CLSyntax.STR_PEER;
 
  // ------------------------------------------------------
  // - PRIVATE STATIC MEMBERS
  // ------------------------------------------------------
  // ---- Command-line strings strs ----
  private static final String CLUVFY_TEXT = "cluvfy ";

  // ---- Usage Menu strs ----
  private static final String USAGE_TEXT  = LSEP + s_msgBundle.getMessage("3000",false) + LSEP;
  /**
   * Ends with LSEP so the command-specific description message that builders append next starts on
   * its own line.
   */
  private static final String DESCRIPTION_TEXT  = s_msgBundle.getMessage("3001",false) + LSEP;

  private static final String DESC_OSDBA = s_msgBundle.getMessage("3101",false);
  /**
   * Messages 3101 and 3100 joined with no separator. Builders append this only when the
   * ParamManager reports group support, and only the dbinst pre stage uses DESC_OSDBA alone.
   */
  private static final String DESC_ORAINV_OSDBA = s_msgBundle.getMessage("3101",false) + s_msgBundle.getMessage("3100",false);

  /**
   * Used only by the profile branch, which appends OPT_COMMON to give "cluvfy profile [ basic |
   * <profile-name> ] [-verbose]".
   */
  private static final String OPT_PROFILE = "cluvfy profile [ basic | <profile-name> ]";
  /**
   * OPT_COMMON has a leading space and is appended at the end of each command's syntax, so every
   * syntax line ends with " [-verbose]".
   */
  private static final String OPT_COMMON  = " [" + STR_VERBOSE + "]";
  private static final String OPT_CFS_OH = " [" + STR_CFS_OH + " ] ";
  private static final String DSC_CFS_OH  =  s_msgBundle.getMessage("2004",false);
  private static final String OPT_REFNODE = STR_REFNODE + " <node> ";
  private static final String DSC_REFNODE = s_msgBundle.getMessage("2002",false);
  private static final String OPT_SRCNODE = STR_SRCNODE + " <node> ";
  private static final String DSC_SRCNODE = s_msgBundle.getMessage("2003",false);
  /**
   * Placeholders carry a space on each side. Switch + placeholder then reads "-n <node_list> "
   * with the trailing space the next piece needs.
   */
  private static final String STR_NODELIST = " <node_list> ";    
  private static final String OPT_NODELIST = STR_N + STR_NODELIST;
  /**
   * The node list description is two messages, 2000 and 2001, joined by one space.
   */
  private static final String DSC_NODELIST = s_msgBundle.getMessage("2000",false) + " " + s_msgBundle.getMessage("2001",false);
  private static final String STR_STORAGELIST = " <storageID_list> ";
  private static final String OPT_STORAGELIST = STR_S + STR_STORAGELIST;
  private static final String DSC_STORAGELIST = s_msgBundle.getMessage("2005",false);
  private static final String STR_STORAGELOCATION = " <storage_location> ";
  private static final String OPT_STORAGELOCATION = STR_L + STR_STORAGELOCATION;
  private static final String DSC_STORAGELOCATION = s_msgBundle.getMessage("2006",false);
  private static final String STR_DISKSPACE = " <disk_space> ";
  /**
   * Evaluates to "-z <disk_space> {B|K|M|G} ", so the unit letter follows the size value.
   */
  private static final String OPT_DISKSPACE = 
                              STR_Z + STR_DISKSPACE + "{" + STR_SIZE_BYTE + "|" + STR_SIZE_KILO + "|" + 
                              STR_SIZE_MEGA + "|" + STR_SIZE_GIGA + "} ";
  private static final String DSC_DISKSPACE = s_msgBundle.getMessage("2007",false);
  private static final String STR_VOTINGDISK = " <voting_disk> ";
  private static final String OPT_VOTINGDISK = STR_Q + STR_VOTINGDISK;
  private static final String DSC_VOTINGDISK = s_msgBundle.getMessage("2008",false);
  private static final String STR_OCRLOCATION = " <ocr_location> ";
  private static final String OPT_OCRLOCATION = STR_C + STR_OCRLOCATION;
  private static final String DSC_OCRLOCATION = s_msgBundle.getMessage("2009",false);
  private static final String STR_CRSHOME = " <crs_home> ";
  private static final String OPT_CRSHOME = STR_R + STR_CRSHOME;
  private static final String DSC_CRSHOME = s_msgBundle.getMessage("2010",false);
  /**
   * Evaluates to "-p { crs | database }", which the sys usage shows as a required option because
   * it is not wrapped in brackets.
   */
  private static final String OPT_PRODUCT = STR_P + " { " + STR_PROD_CRS + " | " + STR_PROD_DATABASE + " }";
  private static final String DSC_PROD_CRS = s_msgBundle.getMessage("2011",false);
  private static final String DSC_PROD_DATABASE = s_msgBundle.getMessage("2012",false);
  private static final String STR_RELEASE = " { 10gR1 | 10gR2 | 11gR1 } ";
  /**
   * Evaluates to "-r { 10gR1 | 10gR2 | 11gR1 } ". STR_REL_1N2 is the label used in description
   * lines, where braces would not read well.
   */
  private static final String OPT_RELEASE = STR_R + STR_RELEASE;
  private static final String STR_REL_1N2 = "10gR1 or 10gR2 or 11gR1";
  private static final String DSC_RELEASE = s_msgBundle.getMessage("2013",false);
  private static final String STR_ORAHOME = " <oracle_home> ";
  private static final String OPT_ORAHOME = STR_D + STR_ORAHOME;
  private static final String DSC_ORAHOME = s_msgBundle.getMessage("2014",false);
  private static final String STR_OSDBAGRP = " <osdba_group> ";
  private static final String OPT_OSDBA = STR_OSDBA + STR_OSDBAGRP;
  private static final String DSC_OSDBAGRP = s_msgBundle.getMessage("2015",false);
  private static final String STR_ORAINVGRP = " <orainventory_group> ";
  private static final String OPT_ORAINV = STR_ORAINV + STR_ORAINVGRP;
  private static final String DSC_ORAINVGRP = s_msgBundle.getMessage("2016",false);
  private static final String STR_INTERFACELIST = " <interface_list> ";
  private static final String OPT_INTERFACELIST = STR_I + STR_INTERFACELIST;
  private static final String DSC_INTERFACELIST = s_msgBundle.getMessage("2017",false);
  private static final String STR_IPADDRESSLIST = " <ipaddress_list> ";
  private static final String OPT_IPADDRESSLIST = STR_A + STR_IPADDRESSLIST;
  private static final String DSC_IPADDRESSLIST = s_msgBundle.getMessage("2018",false);
  private static final String STR_FILESYSTEM = " <file_system> ";
  private static final String OPT_FILESYSTEM = STR_F + STR_FILESYSTEM;
  private static final String DSC_FILESYSTEM = s_msgBundle.getMessage("2019",false);

  // operation descriptions
  private static final String DSC_OPERATION_UE  = s_msgBundle.getMessage("2020",false);
  private static final String DSC_OPERATION_CI  = s_msgBundle.getMessage("2021",false);
  private static final String DSC_OPERATION_DI  = s_msgBundle.getMessage("2022",false);
  private static final String DSC_OPERATION_DC  = s_msgBundle.getMessage("2023",false);
  
  // ------------------------------------------------------
  // - PUBLIC STATIC METHODS 
  // ------------------------------------------------------
  // ---- Static methods ----

  /** 
  *   Returns usage text associated with specific key.
  *
  */
  public static String getUsageText(ParamManager pmInst, String key) {

    // Every result starts with LSEP + USAGE_TEXT, so all branches share the same header. The
    // branches below only append to it.
    StringBuffer sb = new StringBuffer(LSEP + USAGE_TEXT);

    // The null check has to come first because every later branch calls key.equals. pmInst is only
    // dereferenced in the stage, component and fallback branches, so a null pmInst works only for
    // the null key, the profile key and builders that take no ParamManager.
    if (key == null) {
      // return generic usage text
      sb.append(getUsageText_generic());
    }
    else if (key.equals(STR_PROFILE)) {
      // return usage text for profile command
      sb.append(OPT_PROFILE); sb.append(OPT_COMMON);
    }
    else if (key.equals(STR_STAGE) || 
             key.equals(STR_STAGE_PRE) || 
             key.equals(STR_STAGE_POST) || 
             key.equals(STR_STAGE_HELP)) {
      // return usage text for stage command
      sb.append(getUsageText_stage_usage());   
      // The stage overview lists syntax only (desc false) for hwos post, cfs pre and post, crsinst
      // pre and post, dbinst pre and dbcfg pre. Each builder returns text without a final break,
      // so the caller adds LSEP after each.
      sb.append(LSEP + LSEP + "SYNTAX (for Stages):" + LSEP);
      sb.append(getUsageText_stage_hwos_post(false) + LSEP);

      // add CFS commands on this platform is supported.
      if (pmInst.isOCFSSupported()) {
        // The cfs stage lines appear only when the ParamManager reports OCFS support; otherwise
        // the overview skips straight to crsinst.
        sb.append(getUsageText_stage_cfs_pre(false) + LSEP);
        sb.append(getUsageText_stage_cfs_post(false) + LSEP);
      }

      sb.append(getUsageText_stage_clusvc_pre(pmInst, false) + LSEP);
      sb.append(getUsageText_stage_clusvc_post(false) + LSEP);
      sb.append(getUsageText_stage_dbinst_pre(pmInst, false) + LSEP);
      sb.append(getUsageText_stage_dbcfg_pre(false) + LSEP);
    }
    else if (key.equals(STR_STAGE_LIST)) {
      // return usage text for stage list command
      sb.append(getUsageText_stage_usage());       
      // Message 2036 heads a table whose columns are padded by hand so the colons line up. "-post
      // hwos    " and "-pre  crsinst " are both 14 characters after the tab, so a renamed stage
      // needs its padding recounted.
      sb.append(LSEP + s_msgBundle.getMessage("2036",false) + LSEP);
      sb.append(TAB + STR_POST + " " + STR_HWOS + "    :  "   + s_msgBundle.getMessage("2024",false) + LSEP);
      // show CFS only when it is supported.
      if (pmInst.isOCFSSupported()) { 
        // Both cfs rows are guarded by separate OCFS checks, so on platforms without OCFS the
        // table goes straight from hwos to crsinst.
        sb.append(TAB + STR_PRE  + "  " + STR_CFS + "     :  " + s_msgBundle.getMessage("2025",false) + LSEP);
      }
      if (pmInst.isOCFSSupported()) {
        sb.append(TAB + STR_POST + " " + STR_CFS + "     :  " + s_msgBundle.getMessage("2026",false) + LSEP);
      }
      // Rows use messages 2027 to 2031 but skip 2030, so the message keys are not consecutive.
      sb.append(TAB + STR_PRE  + "  " + STR_CRSINST + " :  "   + s_msgBundle.getMessage("2027",false) + LSEP);
      sb.append(TAB + STR_POST + " " + STR_CRSINST + " :  "  + s_msgBundle.getMessage("2028",false) + LSEP);
      sb.append(TAB + STR_PRE  + "  " + STR_DBINST + "  :  "   + s_msgBundle.getMessage("2029",false) + LSEP);
      sb.append(TAB + STR_PRE  + "  " + STR_DBCFG + "   :  "   + s_msgBundle.getMessage("2031",false) + LSEP);
    }
    else if (key.equals(STR_STAGE_POST_HWOS)) {
      // return usage text for stage post hardware os command
      sb.append(getUsageText_stage_hwos_post(true));
    }
    else if (key.equals(STR_STAGE_PRE_CFS)) {
      // return usage text for stage pre cfs command.
      sb.append(getUsageText_stage_cfs_pre(true));
    }
    else if (key.equals(STR_STAGE_POST_CFS)) {
      // return usage text for stage post cfs command.
      sb.append(getUsageText_stage_cfs_post(true));
    }
    else if (key.equals(STR_STAGE_PRE_CLUSVC)) {
      // return usage text for stage pre cluster service command.
      sb.append(getUsageText_stage_clusvc_pre(pmInst, true));
    }
    else if (key.equals(STR_STAGE_POST_CLUSVC)) {
      // return usage text for stage post cluster service command.
      sb.append(getUsageText_stage_clusvc_post(true));
    }
    else if (key.equals(STR_STAGE_PRE_DBINST)) {
      // return usage text for stage pre dbinstall command.
      sb.append(getUsageText_stage_dbinst_pre(pmInst, true));
    }
    else if (key.equals(STR_STAGE_PRE_DBCFG)) {
      // return usage text for stage pre dbcfg command.
      sb.append(getUsageText_stage_dbcfg_pre(true));
    }
    else if (key.equals(STR_STAGE_PRE_NODEADD)) {
      // return usage text for stage pre nodeadd command.
      sb.append(getUsageText_stage_nodeadd_pre(true));
    }
    else if (key.equals(STR_STAGE_POST_NODEADD)) {
      // return usage text for stage post nodeadd command.
      sb.append(getUsageText_stage_nodeadd_post(true));
    }
    else if (key.equals(STR_STAGE_POST_STORADD)) {
      // return usage text for stage post storadd command.
      sb.append(getUsageText_stage_storadd_post(true));
    }
    else if (key.equals(STR_STAGE_POST_NETMOD)) {
      // return usage text for stage post netmod command.
      sb.append(getUsageText_stage_netmod_post(true));
    }
    else if (key.equals(STR_COMP_NODECON)) {
      // return usage text for component node connectivity command.
      sb.append(getUsageText_comp_nodecon(true));
    }
    else if (key.equals(STR_COMP_NODEREACH)) {
      // return usage text for component node reachability command.
      sb.append(getUsageText_comp_nodereach(true));
    }
    else if (key.equals(STR_COMP_SPA)) {
      // return usage text for component space command.
      sb.append(getUsageText_comp_spa(true));
    }
    else if (key.equals(STR_COMP_ADMPRV)) {
      // return usage text for component admin privileges command.
      sb.append(getUsageText_comp_admprv(pmInst, true));
    }
    else if (key.equals(STR_COMP_SSA)) {
      // return usage text for component shared storage accessibility command.
      sb.append(getUsageText_comp_ssa(true));
    }
    else if (key.equals(STR_COMP_CFS)) {
      // return usage text for component cluster file system command.
      sb.append(getUsageText_comp_cfs(true));
    }
    else if (key.equals(STR_COMP_SYS)) {
      // return usage text for component system requirements command.
      sb.append(getUsageText_comp_sys(pmInst, true));
    }
    else if (key.equals(STR_COMP_CLUMGR)) {
      // return usage text for component cluster manager command.
      sb.append(getUsageText_comp_clumgr(true));
    }
    else if (key.equals(STR_COMP_CLU)) {
      // return usage text for component cluster verification command.
      sb.append(getUsageText_comp_clu(true));
    }
    else if (key.equals(STR_COMP_NODEAPP)) {
      // return usage text for component node app verification command.
      sb.append(getUsageText_comp_nodeapp(true));
    }
    else if (key.equals(STR_COMP_OCR)) {
      // return usage text for component OCR verification command.
      sb.append(getUsageText_comp_ocr(true));
    }
    else if (key.equals(STR_COMP_CRS)) {
      // return usage text for component crs verification command.
      sb.append(getUsageText_comp_crs(true));
    }
    else if (key.equals(STR_COMP_PEER)) {
      // return usage text for component comparison command.
      sb.append(getUsageText_comp_peer(pmInst, true));
    }
    // List available components.
    else if (key.equals(STR_COMP_LIST)) {
      // Component list: message 2037 heads a table with names padded to ten characters before " :
      // ". For example, "nodereach" gets one space and "cfs" gets seven, so the colons align.
      sb.append(getUsageText_comp_usage());
      sb.append(LSEP + s_msgBundle.getMessage("2037",false) + LSEP);
      sb.append(TAB + STR_NODEREACH + " : " + s_msgBundle.getMessage("2038",false) + LSEP);
      sb.append(TAB + STR_NODECON   + "   : " + s_msgBundle.getMessage("2039",false) + LSEP);
      if (pmInst.isOCFSSupported()) {
        // The cfs row appears only with OCFS support, the same condition used in the component
        // syntax overview below.
        sb.append(TAB + STR_CFS       + "       : " + s_msgBundle.getMessage("2040",false) + LSEP);
      }
      sb.append(TAB + STR_SSA       + "       : " + s_msgBundle.getMessage("2041",false) + LSEP);
      sb.append(TAB + STR_SPACE     + "     : " + s_msgBundle.getMessage("2042",false) + LSEP);
      sb.append(TAB + STR_SYS       + "       : " + s_msgBundle.getMessage("2043",false) + LSEP);
      sb.append(TAB + STR_CLU       + "       : " + s_msgBundle.getMessage("2044",false) + LSEP);
      sb.append(TAB + STR_CLUMGR    + "    : " + s_msgBundle.getMessage("2045",false) + LSEP);
      sb.append(TAB + STR_OCR       + "       : " + s_msgBundle.getMessage("2046",false) + LSEP);
      sb.append(TAB + STR_CRS       + "       : " + s_msgBundle.getMessage("2047",false) + LSEP);
      // The nodeapp row uses message 2050, out of numeric order with its neighbours; the row order
      // here is independent of the message numbering.
      sb.append(TAB + STR_NODEAPP   + "   : " + s_msgBundle.getMessage("2050",false) + LSEP);
      sb.append(TAB + STR_ADMPRV    + "    : " + s_msgBundle.getMessage("2048",false) + LSEP);
      sb.append(TAB + STR_PEER      + "      : " + s_msgBundle.getMessage("2049",false) + LSEP);
    }
    else if (key.equals(STR_COMP_HELP) || 
             key.equals(STR_COMPONENT)) {
      // usage text for component command
      sb.append(getUsageText_comp_usage());
      // Component overview: each builder is called with desc false and followed by LSEP. The order
      // here sets the order shown, and cfs is included only when OCFS is supported.
      sb.append(LSEP + LSEP + "SYNTAX (for Components):" + LSEP);
      sb.append(getUsageText_comp_nodereach(false) + LSEP);
      sb.append(getUsageText_comp_nodecon(false) + LSEP);

      if (pmInst.isOCFSSupported()) {
        sb.append(getUsageText_comp_cfs(false) + LSEP);
      }

      sb.append(getUsageText_comp_ssa(false) + LSEP);
      sb.append(getUsageText_comp_spa(false) + LSEP);
      // The sys, admprv and peer builders take pmInst because their syntax lines change with group
      // support or the Windows check.
      sb.append(getUsageText_comp_sys(pmInst, false) + LSEP);
      sb.append(getUsageText_comp_clu(false) + LSEP);
      sb.append(getUsageText_comp_clumgr(false) + LSEP);
      sb.append(getUsageText_comp_ocr(false) + LSEP);
      sb.append(getUsageText_comp_crs(false) + LSEP);
      sb.append(getUsageText_comp_nodeapp(false) + LSEP);
      sb.append(getUsageText_comp_admprv(pmInst, false) + LSEP);
      sb.append(getUsageText_comp_peer(pmInst, false) + LSEP);
    }
    else {
      // search native usage text for those options which are included in 
      // native command line option, not in cluvfy command line option
      NativeCLOption nativeCLOption = pmInst.getNativeCLOption();
      // The NativeCLOption instance is used only as a presence check. The usage text itself comes
      // from the static NativeCLOption.getUsageText, which receives pmInst and key.
      if (nativeCLOption != null) {
        // A null result means the native options have no text for this key. The code then falls
        // back to the generic usage, so an unknown key never produces just the header.
        String natUsageTxt = NativeCLOption.getUsageText(pmInst, key);
        // if natUsageTxt is not OK, then null is returned, in which case
        // we default to generic usage text.
        if (natUsageTxt != null) {
          sb.append(natUsageTxt);
        }
        else {
          // return generic usage text
          sb.append(getUsageText_generic());
        }
      }
      else {
        // return generic usage text
        sb.append(getUsageText_generic());
      }
    }

    // The buffer is converted once at the end; no branch returns early.
    return sb.toString();
  }

  // ---- Private methods ----
  private static String getUsageText_comp_help() {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT + STR_COMPONENT + "  " + "{ " 
            + STR_LIST + " | " + STR_HELP + " }" + LSEP);
    return sb.toString();
  }

  /**
   * Yields "cluvfy comp  <component-name> <component-specific options>  [-verbose]" plus LSEP. It
   * is also the header of the component list and component overview branches.
   */
  private static String getUsageText_comp_usage() {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT + STR_COMPONENT + "  " + "<component-name> " + 
            "<component-specific options> " + OPT_COMMON + LSEP);
    return sb.toString();
  }

  /**
   * Yields "cluvfy stage { -list | -help }" plus LSEP, with one space after "stage", unlike the
   * component form.
   */
  private static String getUsageText_stage_help() {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT + STR_STAGE + " " + "{ " + STR_LIST + " | "
              + STR_HELP + " }" + LSEP);
    return sb.toString();
  }

  /**
   * Yields "cluvfy stage {-pre|-post} <stage-name> <stage-specific options>  [-verbose]" plus
   * LSEP. It heads the stage overview and stage list output.
   */
  private static String getUsageText_stage_usage() {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT + STR_STAGE + " " + "{" + STR_PRE  + "|" + 
                 STR_POST + "} <stage-name> " + 
                 "<stage-specific options> " + OPT_COMMON + LSEP);
    return sb.toString();
  }
  
  /**
   * Generic text is five lines — top-level help, stage help, stage usage, component help,
   * component usage — then a blank line. It is used for a null key and as the fallback for unknown
   * keys.
   */
  private static String getUsageText_generic() {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT + "[ " + STR_HELP + " ]" + LSEP);
    sb.append(getUsageText_stage_help());
    sb.append(getUsageText_stage_usage());
    sb.append(getUsageText_comp_help());
    sb.append(getUsageText_comp_usage());
    sb.append(LSEP);
    return sb.toString();
  }

  
  /**
   * The component builders share one shape: the syntax line, then, when desc is true, one line per
   * placeholder, DESCRIPTION_TEXT and one command message. Traced here, the syntax is "cluvfy comp
   * nodecon -n <node_list>  [ -i <interface_list>  ]  [-verbose]", with the node list required and
   * the interface list optional.
   */
  private static String getUsageText_comp_nodecon(boolean desc) {
    StringBuffer sb = new StringBuffer();
    // component
    sb.append(CLUVFY_TEXT);
    sb.append(STR_COMPONENT + " ");
    sb.append(STR_NODECON + " ");
    sb.append(OPT_NODELIST);
    sb.append(" [ " + OPT_INTERFACELIST + " ] "); 
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      // Description lines start with LSEP rather than ending with it. The syntax line therefore
      // stays unterminated when desc is false, and the overview callers add the break.
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " <interface_list> " + DSC_INTERFACELIST);
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2101",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }

  /**
   * Node reachability: -n is required and -srcnode optional. Its description line is labelled with
   * the switch "-srcnode" rather than a placeholder, unlike the node list.
   */
  private static String getUsageText_comp_nodereach(boolean desc) {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT);
    sb.append(STR_COMPONENT + " ");
    sb.append(STR_NODEREACH + " ");
    sb.append(OPT_NODELIST);
    sb.append(" [ "  + OPT_SRCNODE + " ] "); 
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " " + STR_SRCNODE + " " + DSC_SRCNODE);      
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2100",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }

  /**
   * Space check: the node list is optional and -l is required. LSEP plus two tabs pushes the -z
   * option onto a second indented line, so even the desc-false syntax spans two lines.
   */
  private static String getUsageText_comp_spa(boolean desc) {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT);
    sb.append(STR_COMPONENT + " ");
    sb.append(STR_SPACE + " ");
    sb.append(" [ " + OPT_NODELIST + "] ") ;
    sb.append(OPT_STORAGELOCATION + " ");
    // The [-verbose] marker follows the disk space option on the second line, not the first.
    sb.append(LSEP + TAB + TAB + OPT_DISKSPACE);
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " <storage_location> " + DSC_STORAGELOCATION);
      sb.append(LSEP + " <disk_space> " + DSC_DISKSPACE);
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2104",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }
  /**
   * Admin privileges usage lists four "-o" operations, each on its own line indented by two tabs.
   * Optional extras depend on the platform: -sshonly outside Windows, and the group options when
   * groups are supported. db_config always shows the required -d oracle home.
   */
  private static String getUsageText_comp_admprv(ParamManager pmInst, boolean desc) {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT);
    sb.append(STR_COMPONENT + " ");
    sb.append(STR_ADMPRV + " ");
    sb.append(" [ " + OPT_NODELIST + "] ") ;
    sb.append(OPT_COMMON);
    sb.append(LSEP + TAB + TAB + STR_O + " " + STR_USER_EQUIV);
    // The if has no braces, so only the -sshonly append on the next line is conditional; the
    // crs_inst line after it is always added.
    if (!pmInst.isWindowsSystem()) // not shown on Windows systems
    sb.append("  [" + STR_SSH_ONLY + "]");
    sb.append(LSEP + TAB + TAB + STR_O + " " + STR_CRS_INST);
    // With group support, crs_inst gains an optional -orainv and db_inst gains an optional -osdba.
    // Without it, those lines show just "-o <operation>".
    if (pmInst.isGroupSupported()) { 
      sb.append("  [" + OPT_ORAINV + "] ") ;
    }
    sb.append(LSEP + TAB + TAB + STR_O + " " + STR_RDBMS_INST);
    if (pmInst.isGroupSupported()) { 
      sb.append("  [" + OPT_OSDBA + "] ");
    }
    sb.append(LSEP + TAB + TAB + STR_O + " " + STR_DB_CONFIG + "  " + OPT_ORAHOME);
    // description
    if (desc) {
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " " + STR_USER_EQUIV + " " + DSC_OPERATION_UE);
      sb.append(LSEP + " " + STR_CRS_INST + " " + DSC_OPERATION_CI);
      sb.append(LSEP + " " + STR_RDBMS_INST + " " + DSC_OPERATION_DI);
      sb.append(LSEP + " " + STR_DB_CONFIG + " " + DSC_OPERATION_DC);
      // Group descriptions are listed osdba first, then orainventory, and only under the same
      // group check as the syntax, so the text never describes an option the syntax omitted.
      if (pmInst.isGroupSupported()) {
        sb.append(LSEP + " <osdba_group> " + DSC_OSDBAGRP);
        sb.append(LSEP + " <orainventory_group> " + DSC_ORAINVGRP);
      }
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2111",false));
      // DESC_ORAINV_OSDBA is appended directly after message 2111 with no separator, and only with
      // group support.
      if (pmInst.isGroupSupported()) {
        sb.append(DESC_ORAINV_OSDBA);
      }
      sb.append(LSEP);
    }
    return sb.toString();
  }
  
  /**
   * Shared storage accessibility: both the node list and the storage ID list are optional, each
   * wrapped in brackets.
   */
  private static String getUsageText_comp_ssa(boolean desc) {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT);
    sb.append(STR_COMPONENT + " ");
    sb.append(STR_SSA + " ");
    sb.append(" [ " + OPT_NODELIST + "] ") ;
    sb.append(" [ " + OPT_STORAGELIST + "] ");
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " <storageID_list> " + DSC_STORAGELIST);
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2103",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }

  /**
   * Cluster file system check: the node list is optional but -f <file_system> is not bracketed, so
   * the file system is shown as required.
   */
  private static String getUsageText_comp_cfs(boolean desc) {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT);
    sb.append(STR_COMPONENT + " ");
    sb.append(STR_CFS + " ");
    sb.append(" [ " + OPT_NODELIST + "] ") ;
    sb.append(OPT_FILESYSTEM + " " );
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " <file_system> " + DSC_FILESYSTEM);
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2102",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }

  
  /**
   * System requirements: -p is required and -r optional. The LSEP plus two tabs is appended even
   * without group support, so the second line then holds only the indentation and " [-verbose]".
   */
  private static String getUsageText_comp_sys(ParamManager pmInst, boolean desc) {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT);
    sb.append(STR_COMPONENT + " ");
    sb.append(STR_SYS + " ");
    sb.append(" [ " + OPT_NODELIST + "] ") ;
    sb.append(OPT_PRODUCT + "  [" + OPT_RELEASE + "] ");
    sb.append(LSEP + TAB + TAB);
    if (pmInst.isGroupSupported()) {
      sb.append(" [ " + OPT_OSDBA  + "] ") ;
      sb.append(" [ " + OPT_ORAINV + "] ") ;
    }
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " " + STR_PROD_CRS + " " + DSC_PROD_CRS);
      sb.append(LSEP + " " + STR_PROD_DATABASE + " " + DSC_PROD_DATABASE);
      // Releases are described under the STR_REL_1N2 label "10gR1 or 10gR2 or 11gR1" instead of a
      // placeholder.
      sb.append(LSEP + " " + STR_REL_1N2 + " " + DSC_RELEASE);
      if (pmInst.isGroupSupported()) {
        sb.append(LSEP + " <osdba_group> " + DSC_OSDBAGRP);
        sb.append(LSEP + " <orainventory_group> " + DSC_ORAINVGRP);
      }
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2105",false));
      if (pmInst.isGroupSupported()) {
        sb.append(DESC_ORAINV_OSDBA);
      }
      sb.append(LSEP);
    }
    return sb.toString();
  }


  /**
   * The cluster manager, cluster, nodeapp, ocr and crs builders below differ only in the component
   * word and the description message. Each shows an optional node list and [-verbose].
   */
  private static String getUsageText_comp_clumgr(boolean desc) {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT);
    sb.append(STR_COMPONENT + " ");
    sb.append(STR_CLUMGR + " ");
    sb.append(" [ " + OPT_NODELIST + "] ") ;
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2107",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }

  
  private static String getUsageText_comp_clu(boolean desc) {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT);
    sb.append(STR_COMPONENT + " ");
    sb.append(STR_CLU + " ");
    sb.append(" [ " + OPT_NODELIST + "] ") ;
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2106",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }


  private static String getUsageText_comp_nodeapp(boolean desc) {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT);
    sb.append(STR_COMPONENT + " ");
    sb.append(STR_NODEAPP + " ");
    sb.append(" [ " + OPT_NODELIST + "] ") ;
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2108",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }

  private static String getUsageText_comp_ocr(boolean desc) {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT);
    sb.append(STR_COMPONENT + " ");
    sb.append(STR_OCR + " ");
    sb.append(" [ " + OPT_NODELIST + "] ") ;
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2109",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }


  private static String getUsageText_comp_crs(boolean desc) {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT);
    sb.append(STR_COMPONENT + " ");
    sb.append(STR_CRS + " ");
    sb.append(" [ " + OPT_NODELIST + "] ") ;
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2110",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }

  /**
   * Peer comparison: -refnode is optional, -n is required, -r optional. With group support a
   * second line offers -orainv before -osdba, the reverse of the sys component's order.
   */
  private static String getUsageText_comp_peer(ParamManager pmInst, boolean desc) {
    StringBuffer sb = new StringBuffer();
    sb.append(CLUVFY_TEXT);
    sb.append(STR_COMPONENT + " ");
    sb.append(STR_PEER + " [ ");
    sb.append(OPT_REFNODE + " ] ") ;
    sb.append(OPT_NODELIST + "  [" + OPT_RELEASE + "] ") ;
    sb.append(LSEP + TAB + TAB);
    if (pmInst.isGroupSupported()) {
      sb.append("[ " + OPT_ORAINV  + "] ") ;
      sb.append("[ " + OPT_OSDBA + "] ") ;
    }
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      // The reference node description is labelled with the switch "-refnode", as the source node
      // is in the reachability text.
      sb.append(LSEP + " " + STR_REFNODE + " " + DSC_REFNODE);
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " " + STR_REL_1N2 + " " + DSC_RELEASE);
      if (pmInst.isGroupSupported()) {
        sb.append(LSEP + " <orainventory_group> " + DSC_ORAINVGRP);
        sb.append(LSEP + " <osdba_group> " + DSC_OSDBAGRP);
      }
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2112",false));
      if (pmInst.isGroupSupported()) {
        sb.append(DESC_ORAINV_OSDBA);
      }
      sb.append(LSEP);
    }
    return sb.toString();
  }

  /**
   * Stage builders differ from component builders in one way: with desc, they first add an extra
   * LSEP, leaving a blank line between syntax and descriptions. Traced here, the syntax is "cluvfy
   * stage -post hwos -n <node_list>  [ -s <storageID_list>  ]  [-verbose]".
   */
  private static String getUsageText_stage_hwos_post(boolean desc) {
    StringBuffer sb = new StringBuffer();
    // stage
    sb.append(CLUVFY_TEXT);
    sb.append(STR_STAGE + " ");
    sb.append(STR_POST + " ");
    sb.append(STR_HWOS + " ");
    sb.append(OPT_NODELIST + " [ " + OPT_STORAGELIST + " ] "  + OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP);
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " <storageID_list> " + DSC_STORAGELIST);
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2200",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }


  /**
   * Pre-cfs stage: the node list and storage list are concatenated with no brackets, giving "-n
   * <node_list> -s <storageID_list>  [-verbose]"; both are shown as required.
   */
  private static String getUsageText_stage_cfs_pre(boolean desc) {
    StringBuffer sb = new StringBuffer();
    // stage
    sb.append(CLUVFY_TEXT);
    sb.append(STR_STAGE + " ");
    sb.append(STR_PRE + " ");
    sb.append(STR_CFS + " ");
    sb.append(OPT_NODELIST + OPT_STORAGELIST  + OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP);
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " <storageID_list> " + DSC_STORAGELIST);
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2201",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }


  /**
   * Post-cfs stage: -n and -f are both required, each followed by an extra space before
   * [-verbose].
   */
  private static String getUsageText_stage_cfs_post(boolean desc) {
    StringBuffer sb = new StringBuffer();
    // stage
    sb.append(CLUVFY_TEXT);
    sb.append(STR_STAGE + " ");
    sb.append(STR_POST + " ");
    sb.append(STR_CFS + " ");
    sb.append(OPT_NODELIST + " ");
    sb.append(OPT_FILESYSTEM + " ");
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP);
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " <file_system> " + DSC_FILESYSTEM);
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2202",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }

  /**
   * Pre-crsinst stage: -n is required, then an optional release. Continuation lines are indented
   * by three tabs, holding optional OCR location and voting disk. With group support, -osdba and
   * -orainv follow on separate lines.
   */
  private static String getUsageText_stage_clusvc_pre(ParamManager pmInst, boolean desc) {
    StringBuffer sb = new StringBuffer();
    // stage
    sb.append(CLUVFY_TEXT);
    sb.append(STR_STAGE + " ");
    sb.append(STR_PRE + " ");
    sb.append(STR_CRSINST + " ");
    sb.append(OPT_NODELIST + "  [" + OPT_RELEASE + "] ");
    sb.append(LSEP + TAB + TAB + TAB + " [ " + OPT_OCRLOCATION + "] ") ;
    sb.append(" [ " + OPT_VOTINGDISK + "] ");
    if (pmInst.isGroupSupported()) { 
      sb.append(LSEP + TAB + TAB + TAB + " [ " + OPT_OSDBA  + "] ") ;
      sb.append(LSEP + TAB + TAB + TAB + " [ " + OPT_ORAINV + "] ") ;
    }
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP);
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " " + STR_REL_1N2 + " " + DSC_RELEASE);
      sb.append(LSEP + " <ocr_location> " + DSC_OCRLOCATION);
      sb.append(LSEP + " <voting_disk> " + DSC_VOTINGDISK);
      if (pmInst.isGroupSupported()) { 
        sb.append(LSEP + " <osdba_group> " + DSC_OSDBAGRP);
        sb.append(LSEP + " <orainventory_group> " + DSC_ORAINVGRP);
      }
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      // Message 2203 is followed by DESC_ORAINV_OSDBA only with group support, matching the
      // optional group lines in the syntax.
      sb.append(s_msgBundle.getMessage("2203",false));
      if (pmInst.isGroupSupported()) { 
        sb.append(DESC_ORAINV_OSDBA);
      }
      sb.append(LSEP);
    }
    return sb.toString();
  }

  /**
   * Post-crsinst stage: only the required node list, directly followed by [-verbose].
   */
  private static String getUsageText_stage_clusvc_post(boolean desc) {
    StringBuffer sb = new StringBuffer();
    // stage
    sb.append(CLUVFY_TEXT);
    sb.append(STR_STAGE + " ");
    sb.append(STR_POST + " ");
    sb.append(STR_CRSINST + " ");
    sb.append(OPT_NODELIST + OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP);
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2204",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }

  /**
   * Pre-dbinst stage: an optional -osdba on an indented second line with group support, but no
   * -orainv. Its description therefore appends DESC_OSDBA rather than the combined text.
   */
  private static String getUsageText_stage_dbinst_pre(ParamManager pmInst, boolean desc) {
    StringBuffer sb = new StringBuffer();
    // stage
    sb.append(CLUVFY_TEXT);
    sb.append(STR_STAGE + " ");
    sb.append(STR_PRE + " ");
    sb.append(STR_DBINST + " ");
    sb.append(OPT_NODELIST + "  [" + OPT_RELEASE + "] ") ;
    if (pmInst.isGroupSupported()) { 
      sb.append(LSEP + TAB + TAB + TAB + "[ " + OPT_OSDBA  + "] ") ;
    }
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP);
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " " + STR_REL_1N2 + " " + DSC_RELEASE);
      if (pmInst.isGroupSupported()) { 
        sb.append(LSEP + " <osdba_group> " + DSC_OSDBAGRP);
      }
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2205",false));
      if (pmInst.isGroupSupported()) { 
        sb.append(DESC_OSDBA);
      }
      sb.append(LSEP);
    }
    return sb.toString();
  }

  /**
   * Pre-dbcfg stage: the node list and -d oracle home are both required.
   */
  private static String getUsageText_stage_dbcfg_pre(boolean desc) {
    StringBuffer sb = new StringBuffer();
    // stage
    sb.append(CLUVFY_TEXT);
    sb.append(STR_STAGE + " ");
    sb.append(STR_PRE + " ");
    sb.append(STR_DBCFG + " ");
    sb.append(OPT_NODELIST + " " + OPT_ORAHOME);
    sb.append(OPT_COMMON);
    // description
    if (desc){
      sb.append(LSEP);
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " <oracle_home> " + DSC_ORAHOME);
      sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
      sb.append(s_msgBundle.getMessage("2206",false));
      sb.append(LSEP);
    }
    return sb.toString();
  }

  /**
   * Pre-nodeadd stage: -n and -s are concatenated as required options. With desc, only the two
   * option descriptions follow; no DESCRIPTION_TEXT or command message is added.
   */
  private static String getUsageText_stage_nodeadd_pre(boolean desc) {
    StringBuffer sb = new StringBuffer();
    // stage
    sb.append(CLUVFY_TEXT);
    sb.append(STR_STAGE + " ");
    sb.append(STR_PRE + " ");
    sb.append(STR_NODEADD + " ");
    sb.append(OPT_NODELIST);
    sb.append(OPT_STORAGELIST);
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP);
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " <storageID_list> " + DSC_STORAGELIST);
      sb.append(LSEP);
    }
    return sb.toString();
  }

  /**
   * Post-nodeadd stage: same options and the same shortened description section as the pre-nodeadd
   * form; only the -post word differs.
   */
  private static String getUsageText_stage_nodeadd_post(boolean desc) {
    StringBuffer sb = new StringBuffer();
    // stage
    sb.append(CLUVFY_TEXT);
    sb.append(STR_STAGE + " ");
    sb.append(STR_POST + " ");
    sb.append(STR_NODEADD + " ");
    sb.append(OPT_NODELIST);
    sb.append(OPT_STORAGELIST);
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP);
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " <storageID_list> " + DSC_STORAGELIST);
      sb.append(LSEP);
    }
    return sb.toString();
  }

  /**
   * Post-storadd stage: -n and -s are required, and the description section again stops after the
   * option lines.
   */
  private static String getUsageText_stage_storadd_post(boolean desc) {
    StringBuffer sb = new StringBuffer();
    // stage
    sb.append(CLUVFY_TEXT);
    sb.append(STR_STAGE + " ");
    sb.append(STR_POST + " ");
    sb.append(STR_STORADD + " ");
    sb.append(OPT_NODELIST);
    sb.append(OPT_STORAGELIST);
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP);
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP + " <storageID_list> " + DSC_STORAGELIST);
      sb.append(LSEP);
    }
    return sb.toString();
  }

  /**
   * Post-netmod stage: only the required node list. With desc, one node list description line sits
   * between blank-line breaks.
   */
  private static String getUsageText_stage_netmod_post(boolean desc) {
    StringBuffer sb = new StringBuffer();
    // stage
    sb.append(CLUVFY_TEXT);
    sb.append(STR_STAGE + " ");
    sb.append(STR_POST + " ");
    sb.append(STR_NETMOD+ " ");
    sb.append(OPT_NODELIST);
    sb.append(OPT_COMMON);
    // description
    if (desc) {
      sb.append(LSEP);
      sb.append(LSEP + " <node_list> " + DSC_NODELIST);
      sb.append(LSEP);
    }
    return sb.toString();
  }
}
