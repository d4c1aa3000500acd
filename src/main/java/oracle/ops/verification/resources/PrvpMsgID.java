/*
 * Declares the message IDs that PrvpMsg uses as bundle keys, each a string holding a number, plus
 * a facility string. The values are grouped mostly by range: 1000 to 1031 for errors, 2000 to 2051
 * for one-line descriptions of parameters, operations, stages and components, 2100 to 2112 and
 * 2200 to 2206 for longer component and stage descriptions, and 3000 upward for headings and
 * shared notes. All values are distinct, which keeps each key tied to a single text.
 */
package oracle.ops.verification.resources;

/**
 * Holds only constants. Interface fields are implicitly public static final, so the explicit
 * modifiers add nothing, and a class that implements it, as PrvpMsg does, can use the names
 * unqualified.
 */
public interface PrvpMsgID{
	/**
	 * Not a message key: PrvpMsg's table has no entry with this value as key, so getString on it
	 * against that bundle throws MissingResourceException unless a parent bundle defines it.
	 */
	public static final String facility               = "Prvp";
	// Error IDs                                      
	public static final String ERROR_UNINITIALIZED_PM = "1000" ;
	/**
	 * Error IDs run from 1000 through 1031 in declaration order with no gaps, so the next free
	 * error number is 1032. PrvpMsg lists the same errors in another order, which makes no
	 * difference to lookup.
	 */
	public static final String ERROR_INVALID_SYNTAX   = "1001" ;
	public static final String ERROR_NO_NODELIST      = "1002" ;			
	public static final String ERROR_NO_STORAGEIDLIST = "1003" ;		
	public static final String ERROR_NO_FILESYSTEM    = "1004" ;
	public static final String ERROR_NO_CRSHOME       = "1005" ;
	public static final String ERROR_NO_ORAHOME       = "1006" ;
	public static final String ERROR_NO_PRODUCT       = "1007" ;
	public static final String ERROR_IF_OR_IP         = "1008" ;
	public static final String ERROR_NUM_IP_MISMATCH  = "1009" ;							
	public static final String ERROR_NO_STORAGELOC    = "1010" ;
	public static final String ERROR_NO_DISKSPACE     = "1011" ;
	public static final String ERROR_NO_OPERATION     = "1012" ;							
	public static final String ERROR_MULTI_REFNODE    = "1013" ;
	public static final String ERROR_MULTI_STORAGELOC = "1014" ;
	public static final String ERROR_MULTI_OSDBAGRP   = "1015" ;							
	public static final String ERROR_MULTI_ORAINVGRP  = "1016" ;
	public static final String ERROR_MULTI_SRCNODE    = "1017" ;
	public static final String ERROR_MULTI_OPERATION  = "1018" ;							
	public static final String ERROR_INVALID_OPERATION= "1019" ;
	public static final String ERROR_MULTI_FILESYSTEM = "1020" ;
	public static final String ERROR_MULTI_OCRLOC     = "1021" ;							
	public static final String ERROR_MULTI_VOTINGDISK = "1022" ;
	public static final String ERROR_MULTI_CRSHOME    = "1023" ;
	public static final String ERROR_INVALID_PORTNUM  = "1024" ;							
	public static final String ERROR_MULTI_ORAHOME    = "1025" ;
	public static final String ERROR_INVALID_DISKSPACE= "1026" ;
	public static final String ERROR_INVALID_PRODUCT  = "1027" ;							
	public static final String ERROR_IP_AND_ALL       = "1028" ;
	/**
	 * Kept apart from ERROR_INVALID_DISKSPACE: that key's text reports bad size syntax, while this
	 * one reports a size that cannot be handled.
	 */
	public static final String ERROR_DISKSPACE_MAXLIMIT = "1029" ;
	public static final String ERROR_NUMERIC_NODELIST = "1030" ;
	public static final String ERROR_MULTI_PRODUCT    = "1031" ;

	// Parameter Description                          
	//	for Prvp                           
	public static final String DSC_NODELIST		     	= "2000" ;
	public static final String DSC_NODELIST_ALL		= "2001" ;			
	public static final String DSC_REFNODE       		= "2002" ;		
	public static final String DSC_SRCNODE              = "2003" ;
	public static final String DSC_CFS_OH               = "2004" ;			
	public static final String DSC_STORAGELIST	     	= "2005" ;		
	public static final String DSC_STORAGELOCATION    	= "2006" ;			
	public static final String DSC_DISKSPACE          	= "2007" ;		
	public static final String DSC_VOTINGDISK	     	= "2008" ;				
	public static final String DSC_OCRLOCATION        	= "2009" ;				
	public static final String DSC_CRSHOME       	    = "2010" ;						
	public static final String DSC_PROD_CRS         	= "2011" ;			
	public static final String DSC_PROD_DATABASE      	= "2012" ;			
	public static final String DSC_RELEASE            	= "2013" ;				
	public static final String DSC_ORAHOME      	    = "2014" ;			
	public static final String DSC_OSDBAGRP     	    = "2015" ;			
	public static final String DSC_ORAINVGRP	     	= "2016" ;		
	public static final String DSC_INTERFACELIST     	= "2017" ;			
	public static final String DSC_IPADDRESSLIST      	= "2018" ;			
	public static final String DSC_FILESYSTEM        	= "2019" ;							
	public static final String DSC_OPERATION_UE       	= "2020" ;		
	public static final String DSC_OPERATION_CI        	= "2021" ;		
	public static final String DSC_OPERATION_DI        	= "2022" ;			
	public static final String DSC_OPERATION_DC        	= "2023" ;	

	/**
	 * Stage IDs 2024 to 2035 cover twelve stages, but only seven stages have long descriptions in
	 * the 2200 range. Those use different name parts, for example DSC_STAGE_PRE_CLUSVC here
	 * against DESC_STAGE_PRE_CRSINST there, so the names alone do not show which entries pair up.
	 */
	public static final String DSC_STAGE_POST_HWOS    	        = "2024" ;		
	public static final String DSC_STAGE_PRE_CFS       	      	= "2025" ;	
	public static final String DSC_STAGE_POST_CFS     	        = "2026" ;		
	public static final String DSC_STAGE_PRE_CLUSVC    	        = "2027" ;		
	public static final String DSC_STAGE_POST_CLUSVC    	    = "2028" ;			
	public static final String DSC_STAGE_PRE_DBINST    	        = "2029" ;		
	public static final String DSC_STAGE_PRE_NODEAPP	        = "2030" ;		
	public static final String DSC_STAGE_PRE_DBCFG	            = "2031" ;					
	public static final String DSC_STAGE_PRE_NODEADD	        = "2032" ;		
	public static final String DSC_STAGE_POST_NODEADD	        = "2033" ;			
	public static final String DSC_STAGE_POST_STORADD	        = "2034" ;		
	public static final String DSC_STAGE_POST_NETMOD	        = "2035" ;			

	public static final String TXT_VALID_STAGES			        = "2036" ;	
	public static final String TXT_VALID_COMPS			        = "2037" ;						
	/**
	 * Thirteen component IDs run from 2038 to 2050. DSC_COMP_NODEAPP takes the last number, 2050,
	 * although it is ninth among the long component descriptions.
	 */
	public static final String DSC_COMP_NODEREACH	            = "2038" ;		
	public static final String DSC_COMP_NODECON        	        = "2039" ;		
	public static final String DSC_COMP_CFS            	        = "2040" ;		
	public static final String DSC_COMP_SSA            	        = "2041" ;			
	public static final String DSC_COMP_SPACE          	        = "2042" ;		
	public static final String DSC_COMP_SYS	                    = "2043" ;				
	public static final String DSC_COMP_CLU	                    = "2044" ;				
	public static final String DSC_COMP_CLUMGR	                = "2045" ;			
	public static final String DSC_COMP_OCR            	        = "2046" ;		
	public static final String DSC_COMP_CRS              	    = "2047" ;			
	public static final String DSC_COMP_ADMPRV          	    = "2048" ;	
	public static final String DSC_COMP_PEER           	        = "2049" ;			
	public static final String DSC_COMP_NODEAPP                 = "2050" ;
	/**
	 * An error key numbered inside the 2000 range, so a key's number alone does not show whether
	 * it is an error.
	 */
	public static final String ERROR_REFNODE_VS_REFNODE         = "2051" ;			

	// Component Description
	public static final String DESC_COMP_NODEREACH    	        = "2100" ;			
	public static final String DESC_COMP_NODECON    	        = "2101" ;		
	public static final String DESC_COMP_CFS          	        = "2102" ;			
	public static final String DESC_COMP_SSA     	            = "2103" ;		
	public static final String DESC_COMP_SPACE    	            = "2104" ;		
	public static final String DESC_COMP_SYS       	            = "2105" ;			
	public static final String DESC_COMP_CLU       	            = "2106" ;		
	public static final String DESC_COMP_CLUMGR      	        = "2107" ;		
	/**
	 * No fixed offset links a short component ID to its long description. Adding 62 works from
	 * DSC_COMP_NODEREACH (2038 to 2100) through DSC_COMP_CLUMGR (2045 to 2107). But DSC_COMP_OCR
	 * 2046 plus 62 gives 2108, which is this key, while DESC_COMP_OCR is 2109.
	 */
	public static final String DESC_COMP_NODEAPP      	        = "2108" ;			
	public static final String DESC_COMP_OCR             	    = "2109" ;			
	public static final String DESC_COMP_CRS            	    = "2110" ;	
	public static final String DESC_COMP_ADMPRV         	    = "2111" ;			
	public static final String DESC_COMP_PEER            	    = "2112" ;			

	// Component Description for stages               
	public static final String DESC_STAGE_POST_HWOS    	        = "2200" ;			
	/**
	 * Stage descriptions 2200 to 2206 are declared in the same order as their pairs in PrvpMsg,
	 * each a full paragraph beginning with "Performs" or "performs".
	 */
	public static final String DESC_STAGE_PRE_CFS           	= "2201" ;	
	public static final String DESC_STAGE_POST_CFS    	        = "2202" ;			
	public static final String DESC_STAGE_PRE_CRSINST  	        = "2203" ;			
	public static final String DESC_STAGE_POST_CRSINST	        = "2204" ;				 
	public static final String DESC_STAGE_PRE_DBINST	        = "2205" ;			
	public static final String DESC_STAGE_PRE_DBCFG	            = "2206" ;		
	// Text                                           
	public static final String USAGE_TEXT		         	= "3000" ;			
	/**
	 * Heading keys: 3000 maps to "USAGE:" and this one to "DESCRIPTION:".
	 */
	public static final String DESCRIPTION_TEXT	        	= "3001" ;

	// Component Description for   common             
	public static final String DESC_COMMON_ORAINV       	= "3100" ;			
	/**
	 * Shared notes on default groups: 3100 gives 'oinstall' as the inventory group used when none
	 * is given, and this key gives 'dba' for the OSDBA group. These match the defaults stated in
	 * the DSC_ORAINVGRP and DSC_OSDBAGRP texts.
	 */
	public static final String DESC_COMMON_OSDBA        	= "3101" ;		
}
