package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Verification task for OCR Integrity Check
 */
public class TaskOCRIntegrity extends Task {
    /* Constants used for identifying the fields of the output by ocrcheck utility */
    public static final String OCR_VERSION = "Version";
    /**
     * These keys are matched against ocrcheck field names ignoring case.
     */
    public static final String OCR_TOTAL_SPACE = "TotalSpace";
    public static final String OCR_ID = "ID";
    public static final String OCR_INTEGRITY = "Integrity";

    /* Constants for Integrity values */
    public static final String OCR_INTEGRITY_TRUE = "True";
    public static final String OCR_INTEGRITY_FALSE = "False";

    /* Node list */
    private String[] m_nodeList;

    /**
     * Constructor
     * 
     * @param nodeList The node list.
     */
    public TaskOCRIntegrity(String[] nodeList) {
        this(nodeList, null, CONTINUE);
    }

    /**
     * Constructor
     * 
     * @param nodeList The node list.
     * @param multiTaskHandler The MultiTask handler.
     */
    public TaskOCRIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler) {
        this(nodeList, multiTaskHandler, CONTINUE);
    }

    /**
     * Constructor
     * 
     * @param nodeList The node list.
     * @param multiTaskHandler The MultiTask handler.
     * @param actionOnCompletion Action after completion.
     */
    public TaskOCRIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion) {
        super(multiTaskHandler, actionOnCompletion);
        m_nodeList = nodeList;
    }

    /**
     * Method to set the node list.
     * 
     * @param nodeList Array of nodes.
     */
    public void setNodeList(String[] nodeList) {
        m_nodeList = nodeList;
    }
    
    
    /**
     * @see Task#performTask().
     * This method executes the OCR Integrity task while considering 
     * the parameters specified for the task.
     * 
     * @return boolean <b>true</b> if the check succeeds;
     *                 <b>false</b> otherwise.
     */
    public boolean performTask() {
        Trace.out("Performing OCR Integrity verification task... ");
        
        ReportUtil.sureprintln(LSEP+s_msgBundle.getMessage("4039",false));
        performOCRIntegrityChecks();
        
        // allSuccess covers every result uploaded or added by performOCRIntegrityChecks, including
        // the multi-instance step.
        if (m_resultSet.allSuccess()) {
            ReportUtil.sureprintln(LSEP+s_msgBundle.getMessage("4207",false));            
            return true;
        } else { 
            ReportUtil.sureprintln(LSEP+s_msgBundle.getMessage("4208",false));
            return false;
        }   
    }
    
    /**
     * Method to perform an integrity check on the Oracle Cluster Registry (OCR).
     * This method runs ocrcheck utility to retrieve information about OCR device
     * and parses the resulting information to check its integrity.
     * 
     * This is for the following conditions to hold true :-
     * a. OCR on all nodes in the nodelist should be configured for multi-instance;
     *    communication. 
     * a. OCR version (version string) on all nodes in the nodelist should be same.
     * b. OCR total space on all nodes in the nodelist should be same.
     * c. OCR Id on all nodes in the nodelist should be same.
     * d. OCR is integral on all the nodes (Integrity).
     */
    void performOCRIntegrityChecks() {
        // result set used for ocr check across the nodes
        ResultSet ocrCheckResultSet = new ResultSet();

        Vector failNodeVect = new Vector();
        Vector succNodeVect = new Vector();
        
        // the following hashtable is a map of values for key = "Version", "TotalSpace", "ID" & "Integrity"
        // (obtained from o/p of ocrcheck util) versus the vector of nodes on which the corresponding key = value
        Hashtable versionTable = new Hashtable();
        Hashtable idTable = new Hashtable();
        Hashtable totalSpaceTable = new Hashtable();
        Hashtable integrityTable = new Hashtable();
                
        GlobalExecution globalExec = new GlobalExecution();
        
        // first check whether CRS is installed across all nodes
        // modify the nodelist to contain only those nodes that have CRS installed
        String[] validNodeArr = VerificationUtil.getNodesWithCRSInstall(m_nodeList, m_resultSet);
        // A null array ends the check here. No results are added at this point, so performTask
        // judges whatever m_resultSet already holds, which includes anything recorded by
        // getNodesWithCRSInstall.
        if (validNodeArr == null) {
            return;
        }
        
        /* Step 1 - Check whether OCR is set for multi-instance */
        ResultSet isLocalOnlyResultSet = new ResultSet();
        
        ReportUtil.sureprintln(LSEP+s_msgBundle.getMessage("4040",false));
        succNodeVect.clear();
        failNodeVect.clear();
        
        globalExec.checkIsLocalOnly(validNodeArr, isLocalOnlyResultSet);

        Trace.out("\n>>>> TaskOCRIntegrity:: Upload isLocalOnlyResultSet >>>>\n");
        // Upload before inspecting, so each node's outcome of the multi-instance query counts in
        // the final allSuccess verdict.
        m_resultSet.uploadResultSet(isLocalOnlyResultSet);

        Trace.out("AFTER CSS multi-instance verification ... ");
        
        Hashtable t = isLocalOnlyResultSet.getResultTable();
    	Enumeration e = t.keys();
    	while (e.hasMoreElements()) {
    	    String node = (String)e.nextElement();
    	    Result result = (Result)t.get(node);
    	    
    	    // Only status Result.OPERATION_SUCCESSFUL results are classified. A node whose query had
    	    // another status goes into neither vector, so it gets no warning here.
    	    if (result.getStatus() == Result.OPERATION_SUCCESSFUL) {
    	        // The first info element must be a Boolean; any other type throws
    	        // ClassCastException.
    	        boolean isLocalOnly = ((Boolean)result.getResultInfoSet().firstElement()).booleanValue();
    	        if (isLocalOnly) {
    	            failNodeVect.add(node);
    	            Trace.out("CSS is probably configured as Local Instance Only on node: " + node);
    	        } else {
    	            succNodeVect.add(node);
    	            Trace.out("CSS correctly configured for multi Instance on node: " + node);
    	        }
    	    }
    	}
        
    	// If every classified node is local-only, all of validNodeArr is failed and the task
    	// stops. If only some are, those nodes are failed and the check continues with the
    	// multi-instance nodes only.
    	if (failNodeVect.size() != 0) {
    	    if (succNodeVect.size() == 0) {
    	        // print the error msg
                ReportUtil.printError(s_msgBundle.getMessage("4041",false)+LSEP+ 
                        s_msgBundle.getMessage("0007",false) + LSEP);
                // Result.OPERATION_FAILED is the failure status used throughout this task.
                m_resultSet.addResult(validNodeArr, Result.OPERATION_FAILED);
                return;
    	    }
    	    
    	    // print warning and proceed
            ReportUtil.printWarning(s_msgBundle.getMessage("4042",false));
            ReportUtil.sureprintNodelist(failNodeVect);            
            ReportUtil.sureprintln(s_msgBundle.getMessage("0008",false));
            ReportUtil.sureprintNodelist(succNodeVect);
            
            // update validNodeArr
            validNodeArr = (String[]) 
                succNodeVect.toArray(new String[succNodeVect.size()]);
            
            // add failNodeVect to resultSet with status_failure
            m_resultSet.addResult((String[]) 
                    failNodeVect.toArray(new String[failNodeVect.size()]), Result.OPERATION_FAILED);
    	    
    	} else {
    	    // success message;
    	    ReportUtil.sureprintln(s_msgBundle.getMessage("4200",false)+LSEP);
    	}
    	
        
        /* Step 2 - Run ocrcheck utility on all nodes */
           
        globalExec.checkOCRIntegrity(validNodeArr, ocrCheckResultSet);

        Trace.out("\n>>>> TaskOCRIntegrity:: Upload ocrCheckResultSet >>>>\n");
        // Uploaded first, so per-node ocrcheck failures are already recorded before the
        // comparisons below.
        m_resultSet.uploadResultSet(ocrCheckResultSet);
        Trace.out("TaskOCRIntegrity: After calling checkOCRIntegrity() ... ");
        
        // Reaching past this point means at least one node produced ocrcheck output to compare.
        if (! ocrCheckResultSet.anySuccess()) {
            ReportUtil.printError(s_msgBundle.getMessage("4043",false) + LSEP);
            m_resultSet.addResult(validNodeArr, Result.OPERATION_FAILED);
            return;
        }
        
        // we have got results from at least one node; now parse the result from this node and compare
        //   with the results from other nodes
        t = ocrCheckResultSet.getResultTable();
    	e = t.keys();
    	
    	// examine all the nodes on which ocrcheck was run
    	succNodeVect.clear();
    	failNodeVect.clear();
    	while (e.hasMoreElements()) {
    		String node = (String)e.nextElement();
    		Result result = (Result)t.get(node);
    		
            if (result.getStatus() == Result.OPERATION_SUCCESSFUL) {
            	Trace.out("Checking 'ocrcheck'output for node: '" + node + "'");
    			succNodeVect.add(node);
    			
    			// parse the resultset for this node
    			Hashtable rt = (Hashtable)result.getResultInfoSet().firstElement();
    			// Each successful result carries a Hashtable of ocrcheck field name to value as
    			// its first info element.
    			Enumeration e_rt = rt.keys();
    			
    			// check the contents of this result table
    	    	while (e_rt.hasMoreElements()) {
    	    		String key = (String)e_rt.nextElement();
    	    		String val = (String)rt.get(key);
    	            Trace.out("\t" + key + "==>" + val);
    	            
    	            // Field names match case-insensitively, and any field other than the four
    	            // constants is ignored. Each table groups nodes by value. For example, ID "A"
    	            // on n1 and n2 and ID "B" on n3 gives idTable two keys, which is a mismatch.
    	            if (key.equalsIgnoreCase(OCR_VERSION)) {
    	            	VerificationUtil.updateResultMap(versionTable, val, node);
    	            } else if (key.equalsIgnoreCase(OCR_TOTAL_SPACE)) {
    	            	VerificationUtil.updateResultMap(totalSpaceTable, val, node);
    	            } else if (key.equalsIgnoreCase(OCR_ID)) {
    	            	VerificationUtil.updateResultMap(idTable, val, node);
    	            } else if (key.equalsIgnoreCase(OCR_INTEGRITY)) {
    	            	VerificationUtil.updateResultMap(integrityTable, val, node);
    	            } //else ignore the value
    	    	}
    		} else {
    			failNodeVect.add(node);
                Trace.out("OCR details couldn't be obtained from node: '" + node + "'");
    		}
        }
    	
    	if (failNodeVect.size() == 0) {
    		// all nodes ran ocrcheck utility succesfully
    		Trace.out("'ocrcheck' successfully run on all the nodes");
    	} else {
    		// output the fail nodes
    	    Trace.out("Failure in running 'ocrcheck' on the nodes: " + 
                VerificationUtil.strVect2List(failNodeVect));
    	    ReportUtil.printError(s_msgBundle.getMessage("4044",false));
            ReportUtil.sureprintNodelist(failNodeVect);

    		if (succNodeVect.size() == 0) {
    			// Every ocrcheck call failed, so the whole node set is failed.
    			m_resultSet.addResult(validNodeArr, Result.OPERATION_FAILED);
    			return;
    		} else {
    			// proceed but inform successful nodes
    		    ReportUtil.sureprintln(s_msgBundle.getMessage("0008",false));
    		    ReportUtil.sureprintNodelist(succNodeVect);
    		}
    	}

    	Trace.out("Result of OCR Integrity check for nodes: " + 
                VerificationUtil.strVect2List(succNodeVect) + " >>>>>>");
    	
    	// now check the ID
    	
    	Trace.out("idTable.size() = " + idTable.size());
    	// The comparisons run in the order ID, version, total space, integrity. Each one runs only
    	// if the previous one passed, and the first failure returns. An empty idTable (no node
    	// reported an ID) passes silently to the version check.
    	if (idTable.size() == 1) {
    		// success - same ID on all nodes
    	    Trace.out("Same ID ('" + idTable.keys().nextElement() + 
                "') obtained from all the nodes");
    	    ReportUtil.sureprintln(s_msgBundle.getMessage("4204",false));
    	} else if (idTable.size() != 0) {

            ReportUtil.printError(s_msgBundle.getMessage("4046",false) +
                    LSEP + s_msgBundle.getMessage("4209",false) + LSEP);
    	    	    	
    		e = idTable.keys();
    		while (e.hasMoreElements()) {
    			String key = (String)e.nextElement();
    			String nodeList = VerificationUtil.strVect2List((Vector)idTable.get(key));
    			
    			ReportUtil.sureprintln(s_msgBundle.getMessage("4047",false,
                        new String[]{key, nodeList}));
    		}
    		// The failure covers all of validNodeArr, including nodes that agree with one another.
    		m_resultSet.addResult(validNodeArr, Result.OPERATION_FAILED);
    		return;
    	}
    	
        // OCR Version check 
        ReportUtil.sureprintln(LSEP+s_msgBundle.getMessage("4201",false));
    	
    	// The found version is compared against this expected value ignoring case.
    	String correctVersion = VDMUtil.getDefaultOCRVersion();
    	// An empty versionTable falls to the else branch, which reports a mismatch with no values
    	// listed.
    	if(versionTable.size() == 1) {
    		String versionFound = (String)versionTable.keys().nextElement();
            Trace.out("Same Version ('" + versionFound + "') obtained from " +
            		"for all the nodes");

            if (! versionFound.equalsIgnoreCase(correctVersion)) {
                Trace.out("Incorrect Version of OCR found for all the nodes " +
                		"(versionFound=" + versionFound + 
                		" ; correctVersion=" + correctVersion);
                ReportUtil.printError(s_msgBundle.getMessage("4048",false,
                        new String[]{versionFound}));
                ReportUtil.sureprintln(s_msgBundle.getMessage("4210",false,
                        new String[]{correctVersion}));
                m_resultSet.addResult(validNodeArr, Result.OPERATION_FAILED);
                return;
            } else {
                Trace.out("Correct Version of OCR ('" + versionFound + "') " +
                		"found for all the nodes");  
                ReportUtil.sureprintln(s_msgBundle.getMessage("4202",false,
                        new String[]{versionFound}));         
                
                // OCR Total space check
        	    if (totalSpaceTable.size() == 1) {
        	    	String totalSpaceFound = (String)totalSpaceTable.keys().nextElement();
        	    	Trace.out("Same total space ('" + totalSpaceFound + 
                            "') obtained from for all the nodes");
        	    	
        	    	ReportUtil.sureprintln(LSEP+s_msgBundle.getMessage("4205",false));
        	    } else {
                    ReportUtil.printError(s_msgBundle.getMessage("4052",false) +
                    LSEP + s_msgBundle.getMessage("4209",false) + LSEP);

        	    	e = totalSpaceTable.keys();
            		while (e.hasMoreElements()) {
            			String key = (String)e.nextElement();
            			String nodeList = VerificationUtil.strVect2List((Vector)totalSpaceTable.get(key));

                        ReportUtil.sureprintln(s_msgBundle.getMessage("4053",false,
                                new String[]{key, nodeList}));
            		}
            		m_resultSet.addResult(validNodeArr, Result.OPERATION_FAILED);
            		return;
        	    }
        	    
                // OCR Integrity check
        	    if (integrityTable.size() == 1) {
        	    	String key = (String)integrityTable.keys().nextElement();
        	    	boolean validIntegrity = key.equalsIgnoreCase(OCR_INTEGRITY_TRUE);
        	    	
        	    	if (! validIntegrity) {
                        ReportUtil.printError(s_msgBundle.getMessage("4055",false) +
                                LSEP);
    					
                        m_resultSet.addResult(validNodeArr, Result.OPERATION_FAILED);
    					return;        	    		
        	    	}
                    ReportUtil.sureprintln(s_msgBundle.getMessage("4206",false));
        	    } else {
                    ReportUtil.printError(s_msgBundle.getMessage("4056",false));

        	    	e = integrityTable.keys();
            		while (e.hasMoreElements()) {
            			String key = (String)e.nextElement();
            			Vector keyVal = (Vector)integrityTable.get(key);
            			String nodeList = VerificationUtil.strVect2List(keyVal);

            			// In the mismatch listing, values other than True or False are not
            			// printed, though they still cause the failure.
            			if (key.equalsIgnoreCase(OCR_INTEGRITY_TRUE)) { 
                            ReportUtil.sureprintln(s_msgBundle.getMessage("4057",false,
                                    new String[]{nodeList}));
            			} else if (key.equalsIgnoreCase(OCR_INTEGRITY_FALSE)) {
                            ReportUtil.sureprintln(s_msgBundle.getMessage("4058",false,
                                    new String[]{nodeList}));
            			} //else ignore the value
            		}
    		        m_resultSet.addResult(validNodeArr, Result.OPERATION_FAILED);
            		return;
        	    }
            }
    	} else {
            ReportUtil.printError(s_msgBundle.getMessage("4049",false) +
                    LSEP);
    		
    		e = versionTable.keys();
    		while (e.hasMoreElements()) {
    			String key = (String)e.nextElement();
    			String nodeList = VerificationUtil.strVect2List((Vector)versionTable.get(key));

    			// Each distinct version is printed against its nodes, with separate messages for
    			// the expected version and the others.
    			if (key.equalsIgnoreCase(correctVersion)) {
                    ReportUtil.sureprintln(s_msgBundle.getMessage("4050",false,
                            new String[]{key, nodeList}));
    			} else {
                    ReportUtil.sureprintln(s_msgBundle.getMessage("4051",false,
                            new String[]{key, nodeList}));
    			}
    		}
    		m_resultSet.addResult(validNodeArr, Result.OPERATION_FAILED);
    		return;
    	}	   
    }
    
    /**
     * Returns a string representing this task.
     * 
     * @return String representing this task.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
        return sb.toString();
    }
}
