package oracle.ops.verification.framework.config;

import java.util.Vector;
import java.util.regex.PatternSyntaxException;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * 
 * Utility method(s) to provide access to commonly used 
 * data from verification data like data files
 * Private lower level methods are included as well for any lower level access to data.
 * 
 */
public class VDMUtil {

	/**
	 * Platform file separator, used when building the data file paths below.
	 */
	static String s_fsep =	System.getProperty("file.separator");

	static String BRANCH_PEER ="peer_compatibility";
    static String TAG_10gR1 = "10gR1";
    static String TAG_10gR2 = "10gR2";
 
    static AdminDataSegment s_admDataSeg;
    

    static {
        // Initialize any static resources used by this utility class.
        VerificationDataManager vdm = VerificationDataManager.getInstance();
        try {
            s_admDataSeg = (AdminDataSegment) vdm.getDataSegment("admin_data");
        } catch (InvalidDataSegmentException e) {
            Trace.out(e.getClass().getName() + ": " + e.getMessage());
            Trace.out("==== Can not proceed without adminDataSegment");
            String err = "ERROR!! Unable to construct admin data segment. ";
            System.out.println(err);
            throw new InvalidDataFileException(err + e.getMessage());
        }
    }
    

	/**
	 * For remote execution this will retrieve the remote command
	 * to execute from the admin data ("rem_command").
	 *
	 * @return the remote command, or null if it is not available
	 */
	public static String getCmd4RemExec()	{
		Trace.out("==== getCmd4RemExec() called...");

		String remCmd = null;
		VerificationDataManager vdm = VerificationDataManager.getInstance();
		try {
			AdminDataSegment ads = (AdminDataSegment) vdm.getDataSegment("admin_data");
			remCmd = ads.getProperty("rem_command");
		} catch (InvalidDataSegmentException e)	{
			Trace.out(e.getClass().getName() + ": " + e.getMessage());
		}

		Trace.out("==== PROP_REM_COMMAND = '" + remCmd + "'");
		return remCmd;

	}

	/**
	 * This will retrieve the name of the command files. 
	 *
	 * @return the comma separated "rem_cmd_files" entries, or null if not set
	 */
	public static String[] getCmdFiles4RemExec()	{
		
		// Returns null when the property or segment is missing. Returns an empty array when
		// tokenizing yields nothing.
		String filesStr = null;
		Trace.out("==== getCmdFiles4RemExec() called...");
		VerificationDataManager vdm = VerificationDataManager.getInstance();
		try {
			AdminDataSegment ads = (AdminDataSegment) vdm.getDataSegment("admin_data");
			filesStr = ads.getProperty("rem_cmd_files");
		} catch (InvalidDataSegmentException e)	{
			Trace.out(e.getClass().getName() + ": " + e.getMessage());
		}
		Trace.out("==== PROP_REM_CDMFILES = '" + filesStr + "'");
		
		if (filesStr == null) {
			return null;
		}
		Vector vector =VerificationUtil.getTokens(filesStr, ",");
		String[] cmdFiles;
		if (vector != null) {
	    	 cmdFiles = new String[vector.size()];
	         for (int i = 0; i < vector.size(); i++) {
	        	 cmdFiles[i] = (String) vector.elementAt(i);
	         }
		} else {
			cmdFiles = new String[0];
		}		
		return (cmdFiles);
	}
	
	/**
	 * This returns the complete path name of the configuration information file
	 * 		containing useful installation parameters like command to be executed
	 * 		on the remote nodes to get some informaition, group names for users
	 * 		at various interface level etc
	 *
	 * @return full path of admin.xml
	 */
	  public static String getAdminDataFilename() {
	    // cvhome is concatenated directly, so it must already end with the separator to form a
	    // valid path.
	    String cvhome = VerificationUtil.getCVHome();
	    String fullpath = cvhome + "cv" + s_fsep + "cvdata" + s_fsep + "admin.xml";
	    Trace.out("==== Admin data file: " + fullpath);
	    return fullpath;
	  }

	
	/**
	 * This returns the full path name of the constraint data file.
	 * The file name is read from the admin data; "constraints.xml" is used
	 * if the admin data is not available.
	 *
	 * @return full path of the constraint data file
	 */
	 public static String getConstraintDataFilename() {
		    String cvhome = VerificationUtil.getCVHome();
		    String confile;
		    VerificationDataManager vdm = VerificationDataManager.getInstance();
		    try {
		        AdminDataSegment ads = (AdminDataSegment) vdm.getDataSegment("admin_data");
		        confile = ads.getProperty("file_constraints_xml");
		    } catch (InvalidDataSegmentException e) {
		        // The default applies only when the segment is unavailable, not when the property
		        // is absent.
		        confile = "constraints.xml";
		        Trace.out(e.getMessage() + ". Going with the default" + confile);
		    }

		    // Normalises both sides so exactly one separator joins them. For example, "/opt/cv"
		    // and "/constraints.xml" give "/opt/cv/cv/cvdata/constraints.xml".
		    cvhome = cvhome.endsWith(s_fsep) ? cvhome : cvhome + s_fsep;
		    confile = !confile.startsWith(s_fsep) ? confile : confile.substring(s_fsep.length());
		    String fullpath = cvhome + "cv" + s_fsep + "cvdata" + s_fsep + confile;
		    Trace.out("==== Constraint data file: " + fullpath);
		    return fullpath;
		  }
			
	/**
	 * Determine what the default and expected version of the OCR file 
	 * 
	 * @return the default OCR version, or null if it is not available
	 */
	public static String getDefaultOCRVersion() {
		Trace.out("==== getDefaultOCRVersion() called...");

		String ocrVer = null;
		VerificationDataManager vdm = VerificationDataManager.getInstance();
		try {
			AdminDataSegment ads = (AdminDataSegment) vdm.getDataSegment("admin_data");
			ocrVer = ads.getProperty("def_ocr_ver");
		} catch (InvalidDataSegmentException e)	{
			Trace.out(e.getClass().getName() + ": " + e.getMessage());
		}

		Trace.out("==== PROP_DEF_OCR_VERSION = '" + ocrVer + "'");
		return ocrVer;

	}
	
	/**
	 * Provide the default NFS options that can be used to mount NFS disks in NFS check.
	 * 
	 * @return the default NFS options, or null if they are not available
	 * @throws InvalidDataFileException if the options have invalid syntax
	 */
	public static String getNFSOptionsRegExp() throws InvalidDataFileException {
		Trace.out("==== getNFSOptionsRegExp() called...");

		String nfsOptions = null;
		VerificationDataManager vdm = VerificationDataManager.getInstance();
		try {
			AdminDataSegment ads = (AdminDataSegment) vdm.getDataSegment("admin_data");
			nfsOptions = ads.getProperty("def_nfs_options");
			// Make sure that the options specified in the admin.xml are valid.
			if (!(verifyNfsOptions(nfsOptions))) {
				Trace.out("==== Invalid NFS options in admin.xml = '" + nfsOptions + "'");
				throw new InvalidDataFileException("NFS Options specified in admin,xml has invalid syntax");
			}
			Trace.out("==== PROP_DEF_NFS_OPTIONS = '" + nfsOptions + "'");
		} catch (InvalidDataSegmentException e)	{
			Trace.out(e.getClass().getName() + ": " + e.getMessage());
		}

		return nfsOptions;
	}
	
	
	/**This method will take the comma separated NFS options string and
	 * check that every option is a valid (>|<|>=|<=|=) constraint,
	 * possibly combined with | and &.
	 * 
	 * @param xmlOptions - the valid options as mentioned in the admin.xml
	 * @return boolean - true if the options have valid syntax
	 */
	
	private static boolean verifyNfsOptions(String xmlOptions)  {
	    
	    String[] xmlOptionsArray;
	    xmlOptionsArray = xmlOptions.split(",");
	    if(xmlOptionsArray == null) {
	        return false;
	    }
	    
	    for(int i=0;i<xmlOptionsArray.length;i++) {
	       if(!verifyXmlConstraints(xmlOptionsArray[i])){
	           return false;
	       }
	    }	    
	    return true;
	}
	
	
	/**
	 * Checks one comma-free constraint. "|" is tested before "&", so "|" binds loosest:
	 * "a=1&b=2|c=3" splits at the first "|" into "a=1&b=2" and "c=3", and either side may pass.
	 * split with limit 2 cuts only at the first operator; the remainder is checked recursively.
	 */
	private static boolean verifyXmlConstraints(String xmlOptionsStr){
	    
	    String[] condsArray = new String[2];
	    
	    if(xmlOptionsStr.indexOf("|") != -1) {
	        condsArray = xmlOptionsStr.split("\\|",2);
	        if(verifyXmlConstraints(condsArray[0])) {
	            return true;
	        }
	        if(verifyXmlConstraints(condsArray[1])) {
	            return true;
	        }
	        return false;
	    } else if (xmlOptionsStr.indexOf("&") != -1) {
	        // Both halves must pass; the second is only checked if the first passes.
	        condsArray = xmlOptionsStr.split("\\&",2);
	        if(verifyXmlConstraints(condsArray[0])) {
	            if(verifyXmlConstraints(condsArray[1])) {
	                return true;
	            }
	        }
	        return false;
	    } else{
	        return verifyXmlOption(xmlOptionsStr);
	    }
	}
	
	
	/**
	 * Checks a single "key op number" constraint against itself, so it passes only if the key
	 * appears and a value follows the operator.
	 */
	private static boolean verifyXmlOption(String xmlOption) {
	    String optionKey = new String("");
	    
	    // Look for a less than or equalsto constraint 
	    if(xmlOption.indexOf("<=") != -1) {
	        optionKey = xmlOption.split("<=")[0].trim();
	        if(verifyOptionValue(xmlOption,optionKey,"<=") != -1) return true;
	    }
	    
	    //Look for a greater than or equalsto constraint
	    else if(xmlOption.indexOf(">=") != -1) {
	        optionKey = xmlOption.split(">=")[0].trim();
	        if(verifyOptionValue(xmlOption,optionKey,">=") != -1) return true;
	    }
	    
	    //Look for a less than constraint
	    else if(xmlOption.indexOf("<") != -1) {
	        optionKey = xmlOption.split("<")[0].trim();
	        if(verifyOptionValue(xmlOption,optionKey,"<") != -1) return true;
	    }
	    
	    //Look for a greater than constraint
	    else if(xmlOption.indexOf(">") != -1) {
	        optionKey = xmlOption.split(">")[0].trim();
	        if(verifyOptionValue(xmlOption,optionKey,">") != -1) return true;
	    }
	    
	    //Look for a equals constraint
	    else if(xmlOption.indexOf("=") != -1){
	        optionKey = xmlOption.split("=")[0].trim();
	        if(verifyOptionValue(xmlOption,optionKey,"=") != -1) return true;
	    }
	    else{
	        // there is no condition pass it 
	        return true;
	    }
	    
	    // if there is condition and it was not satified return false
	    return false;
	}
	
	
	
	/**
	 * Returns the integer after the operator in the segment that starts at the first occurrence of
	 * optionKey and runs to the next comma. For example, "rsize>=32768" with key "rsize" and ">="
	 * gives 32768. A result of -1 means failure to callers, so a literal value of -1 is also
	 * rejected. The condition is used as a regex by split. A non-numeric value throws
	 * NumberFormatException out of this method.
	 */
	private static int verifyOptionValue(String mntOpts,String optionKey,String condition) {
	      
	        	try {
	        		if(-1 == mntOpts.indexOf(optionKey)){
	        			return -1;
	        		}
	        	
	        		int optValue = -1;
		            int startIndex = mntOpts.indexOf(optionKey);
		            
		            if(startIndex == -1) {
		                return -1;
		            }
		            
		            int endIndex = mntOpts.indexOf(',',startIndex);
		            // The last option has no trailing comma, so the segment runs to the end of the
		            // string.
		            if(endIndex == -1){
		                endIndex = mntOpts.length();             
		            }
		            String optionsString = new String(mntOpts.substring(startIndex,endIndex));
		            String[] optParts = optionsString.split(condition,2);
		          
		            optValue = Integer.parseInt(optParts[1].trim());
		            
		            	return optValue;
	        	}
	            catch(IndexOutOfBoundsException ioobe) {
	            	return -1;
	            } catch(PatternSyntaxException pse) {
	            	return -1;
	            }
	        }

    

	
		/**
		 * Builds e.g. "SystemRequirement_db_<distribution id>_10gR2". The release suffix comes
		 * from getReleaseTag.
		 */
		public static String getSysReqBranchNameForDatabase() {

			String disTag = VerificationUtil.getUniqueDistributionID();
			String brnName = "SystemRequirement" + "_" + "db" + "_" + disTag + getReleaseTag();
			Trace.out("==== SysReq branch name for Database: " + brnName);
			return brnName;
		}
		
		public static String getSysReqBranchNameForCrs() {
			
			String disTag = VerificationUtil.getUniqueDistributionID();
			String brnName = "SystemRequirement" + "_" + "crs" + "_" + disTag + getReleaseTag();
			Trace.out("==== SysReq branch name for CRS: " + brnName);
			return brnName;
		}

		
		/**
		 * Builds e.g. "peer_compatibility_<distribution id>", with the release suffix appended
		 * when one applies.
		 */
		public static String getPeerBranchName() {
			
			String disTag = VerificationUtil.getUniqueDistributionID();
			String brnName = BRANCH_PEER + "_" + disTag + getReleaseTag();
			Trace.out("==== Peer branch name: " + brnName);
			return brnName;
		
		}

		/**
		 * Suffix for the requested release; empty for 11gR1.
		 */
		static String getReleaseTag() {
			
			String relTag = "";
			String reqRel = VerificationUtil.getRequestedRelease();
			if (reqRel != null
					&& (!reqRel.equalsIgnoreCase("11gR1"))) {
				relTag = relTag + "_" + reqRel;
			}
			return relTag;
		}

		/**
		 * Looks up branchID directly as a property key in the admin data. Returns null for a null
		 * id, a missing key or a missing segment.
		 */
		public static String getBranchName(String branchID)	 {
			
			String brName = null;
			if (branchID == null) {
				Trace.out("==== Received requeste for brach with null brachID");
				return null;
			}
		
			VerificationDataManager vdm = VerificationDataManager.getInstance();
			try {
				AdminDataSegment ads = (AdminDataSegment) vdm.getDataSegment("admin_data");
				brName = ads.getProperty(branchID);
			} catch (InvalidDataSegmentException e)	{
				Trace.out(e.getClass().getName() + ": " + e.getMessage());
			}

			Trace.out("==== PROP '" + branchID + "' = '" + brName + "'");
			return brName;

		}
		
		
		/**
		 * This fetches "def_group_oinstall" from admin.xml.
		 */

		public static String getDefaultOraInvGroup() {
			String oraInvGrp = s_admDataSeg.getProperty("def_group_oinstall");
			Trace.out("==== PROP_DEF_GROUP_OINSTALL = '" + oraInvGrp + "'");
			return oraInvGrp;
		}

		/**
		 * This fetches "def_group_dba" from admin.xml.
		 */

		public static String getDefaultDbaGroup() {
			String dbaGrp = s_admDataSeg.getProperty("def_group_dba");
			Trace.out("==== PROP_DEF_GROUP_DBA = '" + dbaGrp + "'");
			return dbaGrp;
		}

		/**
		 * This fetches "def_group_oper" from admin.xml.  
		 */

		public static String getDefaultOperGroup() {
			String operGrp = s_admDataSeg.getProperty("def_group_oper");
			Trace.out("==== PROP_DEF_GROUP_OPER = '" + operGrp + "'");
			return operGrp;
		}

		/*
		 * This fetches "def_dir_temp" from admin.xml.
		 */
		public static String getDefaultTmpDir()	{
			String tmpdir = s_admDataSeg.getProperty("def_dir_temp");
			Trace.out("==== PROP_DEF_DIR_TEMP = '" + tmpdir + "'");
			return tmpdir;
		}
		
		/*
		 * XCheck Application Location
		 */
		public static String getXCheckAppLoc()	{
			String xChkAppLoc = null;

			VerificationDataManager vdm = VerificationDataManager.getInstance();
			try {
				AdminDataSegment ads = (AdminDataSegment) vdm.getDataSegment("admin_data");
				xChkAppLoc = ads.getProperty("xcheck_app_location");
			} catch (InvalidDataSegmentException e)	{
				Trace.out(e.getClass().getName() + ": " + e.getMessage());
			}

			Trace.out("==== PROP_XCHK_APP_LOC = '" + xChkAppLoc+ "'");
			return xChkAppLoc;			
		}
		
		
		/**
		 * This fetches "def_ssh_app" from admin.xml.
		 */

		public static String getDefaultSsh() {
			String app = null;
			VerificationDataManager vdm = VerificationDataManager.getInstance();
			try {
				AdminDataSegment ads = (AdminDataSegment) vdm.getDataSegment("admin_data");
				app = ads.getProperty("def_ssh_app");
			} catch (InvalidDataSegmentException e)	{
				Trace.out(e.getClass().getName() + ": " + e.getMessage());
			}

			Trace.out("==== PROP_DEF_SSH_APP = '" + app+ "'");
			return app;			
		}

		/**
		 * This fetches "def_scp_app" from admin.xml.
		 */

		public static String getDefaultScp()	{
			String app = null;
			VerificationDataManager vdm = VerificationDataManager.getInstance();
			try {
				AdminDataSegment ads = (AdminDataSegment) vdm.getDataSegment("admin_data");
				app = ads.getProperty("def_scp_app");
			} catch (InvalidDataSegmentException e)	{
				Trace.out(e.getClass().getName() + ": " + e.getMessage());
			}

			Trace.out("==== PROP_DEF_SCP_APP = '" + app+ "'");
			return app;
		}

		/**This method gets the internal name of the daemon 
		 * @param daemon_name crsd, ocssd or evmd
		 * @return the internal name, or null for an unknown daemon
		 */
		public static String getDaemonInternalName(String daemon_name)	 {
			
			String intr_name = null;
			
			if(daemon_name.equalsIgnoreCase("crsd")) {
				intr_name = s_admDataSeg.getProperty("DAEMON_INAME_CRS");
			} else if(daemon_name.equalsIgnoreCase("ocssd")) {
				intr_name = s_admDataSeg.getProperty("DAEMON_INAME_CSS");
			} else if(daemon_name.equalsIgnoreCase("evmd")) {
				intr_name = s_admDataSeg.getProperty("DAEMON_INAME_EVM");
			}
						
			Trace.out("==== Internal name for daemon '" + daemon_name + "' is: " + intr_name);
			return intr_name;
		}

		/**This method gets the display name of the daemon 
		 * @param daemon_name crsd, ocssd or evmd
		 * @return the display name, or null for an unknown daemon
		 */
		
		public static String getDaemonDisplayName(String daemon_name)	 {
			
			String disp_name = null;
			
			if(daemon_name.equalsIgnoreCase("crsd")) {
				disp_name = s_admDataSeg.getProperty("DAEMON_DNAME_CRS");
			} else if(daemon_name.equalsIgnoreCase("ocssd")) {
				disp_name = s_admDataSeg.getProperty("DAEMON_DNAME_CSS");
			} else if(daemon_name.equalsIgnoreCase("evmd")) {
				disp_name = s_admDataSeg.getProperty("DAEMON_DNAME_EVM");
			}
						
			Trace.out("==== Display name for daemon '" + daemon_name + "' is: " + disp_name);
			return disp_name;
		}
		
}//End of class definition
