/*
 * Supplies the English texts for a set of verification messages as a ListResourceBundle, pairing
 * each numeric string ID from PrvpMsgID with its text. The texts are of four kinds: one-line
 * descriptions of parameters, operations, stages and components; error messages; the usage and
 * description headings; and longer paragraphs on each component check, several stages and two
 * shared defaults. Callers fetch a text through ResourceBundle using a PrvpMsgID constant as the
 * key. The class implements that interface only so the table can name those constants without
 * qualification. Lookup, caching and locale fallback all come from ResourceBundle.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * Acts as the base bundle for its name. ResourceBundle.getBundle, given this class's fully
 * qualified name, falls back to it when it finds no locale-specific subclass named with a suffix
 * such as PrvpMsg_fr, and such a subclass takes any key it lacks from here. Every value is a
 * String, so getString works for every key without a ClassCastException. Implementing PrvpMsgID
 * brings in only constants, so there are no extra methods to supply.
 */
public class PrvpMsg extends ListResourceBundle implements PrvpMsgID{
	/**
	 * ListResourceBundle reads this table to answer lookups, taking the first element of each
	 * inner pair as the String key and the second as its value. The shared static array is
	 * returned itself rather than a copy. Each text that is split with + is a constant expression
	 * joined at compile time, so the table holds no values built at runtime.
	 */
	public Object[][] getContents(){
		return contents;
	}

	/**
	 * Every ID constant in PrvpMsgID except facility appears here as a key, and since all their
	 * values differ, no pair hides another and the order of pairs does not affect lookup. Example:
	 * getString(ERROR_NO_NODELIST) finds key "1002" and returns "A nodelist must be specified. See
	 * usage for detail." A new ID needs its own pair here, or getString throws
	 * MissingResourceException unless a parent bundle has that key. Texts come back verbatim: some
	 * end in a space, and most DSC_ texts begin in lower case, as in "is ..." or "checks ...",
	 * reading as the end of a sentence.
	 */
	static final Object[][] contents ={

			// Parameter Description 
			//       for Prvp             	
			{DSC_NODELIST			           ,
				"is the comma separated list of non-domain qualified nodenames, " +
			"on which the test should be conducted."},
			{DSC_NODELIST_ALL		           ,
				"If \"all\" is specified, then all the nodes in the cluster "+
					"will be used for verification."},			
					{DSC_REFNODE 			           , 
				"is the node which will be used as reference."},		
				{DSC_SRCNODE			           ,
				"is the node from which the reachability test will be performed."},
				{DSC_CFS_OH			               ,
				"indicates oracle home is on a shared filesystem."},			
				{DSC_STORAGELIST		           , 
					"is the comma separated list of storage IDs."},
					{DSC_STORAGELOCATION	           , 
				"is the storage path."},			
				{DSC_DISKSPACE			           , 
				"is the required disk space, in units of bytes(B),kilobytes(K)," +
			"megabytes(M) or gigabytes(G)."},		
			{DSC_VOTINGDISK     	           , 
				"is the path for the voting disk."},				
			{DSC_OCRLOCATION		           , 
				"is the path for the OCR location."},				{DSC_CRSHOME			               , 
					"is the location of CRS home."},
					{DSC_PROD_CRS 			               ,
						"for Oracle Clusterware product"},			
						{DSC_PROD_DATABASE		               ,
							"for Oracle Real Application Cluster product"},			
							{DSC_RELEASE			               ,
								"is the release number of the product."},				
								{DSC_ORAHOME			               , 
					"is the location of the oracle home."},			
					{DSC_OSDBAGRP			               , 
					"is the name of the OSDBA group. The default is \"dba\"."},			
					{DSC_ORAINVGRP	     	               ,
					"is the name of the Oracle inventory group. The default is" +
			" \"oinstall\"."},		
			{DSC_INTERFACELIST		           , 
				"is the comma separated list of interface names."},			
			{DSC_IPADDRESSLIST		           , 
				"is the comma separated list of IP addresses. " +
			"The option 'all' for nodelist can not be specified with IP " +
"address list option."},
			{DSC_FILESYSTEM			           , 
				"is the name of the file system."},							/*OPERATION:*/       
			{DSC_OPERATION_UE		               ,
				"checks user equivalence between the nodes."},
				{DSC_OPERATION_CI		               ,
					"checks administrative privileges for installing CRS."}, 
				{DSC_OPERATION_DI		               ,
					"checks administrative privileges for installing RAC " +
			"database."},		 
			{DSC_OPERATION_DC		               ,
				"checks administrative privileges for configuring database."},

				{DSC_STAGE_POST_HWOS		           ,
					"post-check for hardware and operating system"},
					{DSC_STAGE_PRE_CFS		               ,
					"pre-check for CFS setup"},				
				{DSC_STAGE_POST_CFS		               , 
				"post-check for CFS setup"},						 		
				{DSC_STAGE_PRE_CLUSVC	               ,
				"pre-check for CRS installation"},				
				{DSC_STAGE_POST_CLUSVC	               ,
				"post-check for CRS installation"},		
				{DSC_STAGE_PRE_DBINST		           , 
				"pre-check for database installation"},			
				{DSC_STAGE_PRE_NODEAPP			   , 
				"pre-check for node application creation"},			
				{DSC_STAGE_PRE_DBCFG			   , 
				"pre-check for database configuration"},			
				{DSC_STAGE_PRE_NODEADD		           ,
				"pre-check for node addition."},			
				{DSC_STAGE_POST_NODEADD		           ,
				"post-check for node addition."},			
				{DSC_STAGE_POST_STORADD	               ,
				"post-check for storage addition."},		
				{DSC_STAGE_POST_NETMOD	               ,
					"post-check for network modification."},		
					{TXT_VALID_STAGES		               ,
					"Valid stage options and stage names are:"},			
					{TXT_VALID_COMPS		               ,
					"Valid components are:"},							
					{DSC_COMP_NODEREACH		           ,
						"checks reachability between nodes"},			
						{DSC_COMP_NODECON		               ,
							"checks node connectivity "},				
							{DSC_COMP_CFS			               ,
							"checks CFS integrity"},					
					{DSC_COMP_SSA			               ,
					"checks shared storage accessibility"},				
				{DSC_COMP_SPACE			               ,
				"checks space availability"},						
			{DSC_COMP_SYS			               ,
			"checks minimum system requirements"},									
		{DSC_COMP_CLU			               ,
		"checks cluster integrity"},					
	{DSC_COMP_CLUMGR			               ,
	"checks cluster manager integrity"},
	{DSC_COMP_NODEAPP                          ,
		"checks node applications existence"},
	{DSC_COMP_OCR			               ,
		"checks OCR integrity"},		
	{DSC_COMP_CRS			               ,
	"checks CRS integrity"},					
{DSC_COMP_ADMPRV		               ,
"checks administrative privileges"},		
{DSC_COMP_PEER			               ,
"compares properties with peers"},							

// Error Description 
{ERROR_UNINITIALIZED_PM     	            ,
"Parameter manager has not been initialized"},
	{ERROR_INVALID_SYNTAX  		    		,
	"Invalid command line syntax."},
			{ERROR_NO_NODELIST		            ,
				"A nodelist must be specified. See usage for detail."},	
				{ERROR_NUMERIC_NODELIST                ,
					"An IP address can not be used as the nodename. " +
"See usage for detail."},                                     
{ERROR_NO_STORAGEIDLIST	            ,
"A storage ID list must be specified. See usage for detail."},		
	{ERROR_NO_FILESYSTEM	            ,
		"A filesystem must be specified. See usage for detail."},		
		{ERROR_NO_CRSHOME		            ,
			"CRS Home must be specified. See usage for detail."},			
			{ERROR_NO_PRODUCT		            ,
				"A product must be specified. See usage for detail."},			
				{ERROR_NO_ORAHOME		            ,
					"Oracle Home must be specified. See usage for detail."},		
					{ERROR_IF_OR_IP			            ,
						"Either an interface list or an IP address list must " +
			"be specified. See usage for detail."},				
			{ERROR_IP_AND_ALL                   ,
				"IP address list can not be specified with 'all' option for" +
			" the nodelist. See usage for detail."},
	{ERROR_NUM_IP_MISMATCH	            ,
			"The number of nodes provided does not match the number of " +
			"IP addresses provided. Please provide matching number of " +
"IP-addresses."},		
{ERROR_NO_STORAGELOC  	            ,
	"A storage location must be specified. See usage for detail."},		
	{ERROR_NO_DISKSPACE		            ,
		"Disk space must be specified. See usage for detail."},				
		{ERROR_NO_OPERATION		            ,
			"An operaion must be specified. See usage for detail."},		
			{ERROR_REFNODE_VS_REFNODE		                ,
				"Reference node cannot be compared against itself. " +
				"Provide a nodelist excluding the reference node."},		
				{ERROR_MULTI_REFNODE                   ,
					"Reference node cannot contain multiple values. " +
			"See usage for detail."},
	{ERROR_MULTI_STORAGELOC  	            ,
		"Storage location cannot contain multiple values. See usage for " +
	"detail."},					
{ERROR_MULTI_OSDBAGRP		            ,
	"Osdba must be a single group name. See usage for detail."},				
	{ERROR_MULTI_ORAINVGRP		        ,
		"Oracle inventory group must be a single group name. See usage for " +
	"detail."},					
			{ERROR_MULTI_SRCNODE  			    ,
				"Source node cannot contain multiple values. See usage for " +
			"detail."},				
			{ERROR_MULTI_OPERATION		        ,
				"Operation cannot contain multiple values. See usage for " +
			"detail."},					
				{ERROR_INVALID_OPERATION	        ,
					"Invalid operation. Please provide a valid operation. " +
				"See usage for detail."},						
					{ERROR_INVALID_PRODUCT
						,
					"Invalid product. Please provide a valid product name. " +
					"See usage for detail."},						
					{ERROR_MULTI_FILESYSTEM 	        ,
						"Filesystem cannot contain multiple values. See " +
					"usage for detail."},				
				{ERROR_MULTI_OCRLOC  	            ,
					"OCR location cannot contain multiple values. See usage " +
			"for detail."},					
		{ERROR_MULTI_VOTINGDISK	            ,
				"Voting disk must be a single location. See usage for detail."},				
			{ERROR_MULTI_CRSHOME		        ,
				"A single CRS home must be specified. See usage for detail."},						
				{ERROR_MULTI_ORAHOME		        ,
					"Oracle Home cannot contain multiple values. See usage " +
			"for detail."},						
            {ERROR_MULTI_PRODUCT		        ,
                "Product cannot contain multiple values. See usage for " +
            "detail."},						
	{ERROR_INVALID_PORTNUM              ,
			"Invalid port numbers were specified; provide valid port " +
			"numbers. See usage for detail."},		
		{ERROR_INVALID_DISKSPACE 	        ,
			"Invalid disk space specification syntax. See usage for detail."},				
			{ERROR_DISKSPACE_MAXLIMIT 	        ,
				"Can not handle given disk space size."},				
				{USAGE_TEXT			                ,
					"USAGE:"},								
			{DESCRIPTION_TEXT		            ,
					"DESCRIPTION:"},
					{DESC_COMP_NODEREACH               ,
						"Checks the reachability from the source node to the nodes specified " +
						"in the nodelist. Source node is specified through the " +
					"'-srcnode' option. If no source node is given, the local " +
				"node is used as the source node."},
				{DESC_COMP_NODECON                 ,
						"Checks the connectivity amongst the nodes specified in the nodelist. " +
						"If an interface list is provided, the connectivity is be checked using " +
						"the given interfaces. If no interface list is provided, then " +
						"available interfaces are discovered and connectivity is checked using " +
					"each of them."},
				{DESC_COMP_CFS	                   ,
						"Checks the integrity of OCFS file system provided by the '-f' option. " +
						"The sharing of the file system is checked from the nodes in the " +
						"nodelist. If no '-n' option is given, sharing is checked from the " +
				"local node."},
				{DESC_COMP_SSA                     ,
						"Checks the sharing of the locations specied in the '-s' option. " +
						"If no '-s' option is given, supported storage types are discovered and " +
						"sharing for each of them is checked. Sharing is checked from the " +
						"nodes in the nodelist. If no '-n' option is given, sharing is checked " +
					"from the local node. "},
				{DESC_COMP_SPACE                   ,
						"Checks for free disk space at the location provided by '-l' option on " +
						"all the nodes in the nodelist. " +
					"If no '-n' option is given, local node is used for this check. "} ,
				{DESC_COMP_SYS                     ,
						"Checks the minimum system requirement for the product given by the " +
						"'-p' option on all the nodes in the nodelist. If no '-n' " +
					"option is given, local node is used for this check. "} ,
				{DESC_COMP_CLU                     , 
						"Checks the integrity of the cluster on all the nodes in the nodelist. " +
					"If no '-n' option is provided, local node is used for this check."} ,
				{DESC_COMP_CLUMGR                  ,
						"Checks the integrity of the Oracle Cluster Synchronization " +
						"Services(CSS) on all the nodes in the nodelist. If no '-n' option is " +
					"provided, local node is used for this check."} ,				
				{DESC_COMP_NODEAPP     	            ,
					"Checks the existence of the node applications on all the nodes in the nodelist. " +
					"If no '-n' option is provided, local node is used for this check. "} ,
				{DESC_COMP_OCR       		       ,
						"Checks the integrity of Oracle Cluster Registry(OCR) on all the nodes " +
						"in the nodelist. If no '-n' option is provided, local node is used for " +
					"this check. "} ,
				{DESC_COMP_CRS                     ,
						"Checks the integrity of Oracle Cluster Ready Services(CRS) on all the " +
						"nodes in the nodelist. If no '-n' option is provided, local node is " +
					"used for this check."}			, 		
				{DESC_COMP_ADMPRV                  , 
						"Checks the required administrative privileges for the operation " +
						"specified by '-o' option on all the nodes specified in the nodelist. " +
						"The operations are mutually exclusive and only one operation can be " +
						"specified at a time. If no '-n' option is provided, local node is used " +
					"for this check. "}                     ,
				{DESC_COMP_PEER   		           ,
						"Checks the compatibility of the nodes in the nodelist against the " +
						"reference node specified by '-refnode' option. " +
						"If no '-refnode' is given, values for all the nodes in the nodelist " +
				"are reported. "}                 ,
	{DESC_STAGE_POST_HWOS     	        ,
		"Performs the appropriate network and storage checks on all the nodes " +
		"in the nodelist. If '-s' option is given, then the sharing of the given " +
		"storage locations are checked for supported storage types. If no '-s' " +
	"option is provided, supported storage types are discovered and sharing for " +			 "each of them is checked."}		,
	{DESC_STAGE_PRE_CFS     	        ,
			"Performs the appropriate checks on all the nodes in the nodelist before " +
		"setting up Oracle Cluster File System(OCFS). "}		,
		{DESC_STAGE_POST_CFS    	        ,
			"Performs the appropriate checks after setting up Oracle Cluster File " +
			"System(OCFS). This check is done on all the nodes in the nodelist for the " +
			"file system given by the '-f' option. "}		,
			{DESC_STAGE_PRE_CRSINST	 	       ,
				"Performs the appropriate checks on all the nodes in the nodelist " +
				"before setting up Cluster Ready Services(CRS). Performs additional " +
			"checks if the optional '-c' and '-q' options are specified. "}		,
		{DESC_STAGE_POST_CRSINST    	            ,
			"performs the appropriate checks on all the nodes in the nodelist after " +
			"setting up Cluster Ready Services(CRS)."}												,
			{DESC_STAGE_PRE_DBINST    	        ,
				"Performs the appropriate checks on all the nodes in the nodelist before " +
			"setting up a RAC database. "}		,
			{DESC_STAGE_PRE_DBCFG    	            ,
				"Performs the appropriate checks on all the nodes in the nodelist before " +
			"configuring a RAC database. "},

			{DESC_COMMON_ORAINV    	            ,
				"If 'Oracle Inventory' group is not specified, 'oinstall' is used as " +
			"the inventory group. "}, 
			{DESC_COMMON_OSDBA    	            ,
			"If OSDBA group is not specified, 'dba' is used as the OSDBA group. "},

	};
}
