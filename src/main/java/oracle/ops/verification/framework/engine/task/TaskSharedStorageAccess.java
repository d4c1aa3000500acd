/*
 * Checks that storage is shared across a list of cluster nodes, in one of two modes chosen by
 * whether storage IDs were set. With no IDs, performTask discovers shared storage on all nodes
 * through VerifyStorage, reports per-node discovery errors as warnings and prints each discovered
 * set as a table of paths and the nodes that see them. With IDs, it runs one StorageThread per ID
 * in parallel, then prints each thread's outcome in the order the IDs were given and combines
 * their success flags. Either way a single success or failure result is recorded for the whole
 * node list.
 */
package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.NodeStorageInfo;
import oracle.ops.verification.framework.storage.SharedStorageSet;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.storage.VerifyStorage;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.ClassifierTable;
import oracle.ops.verification.util.MultiNodeException;

public class TaskSharedStorageAccess extends Task {
	// Data members
	// Nodelist is the list of nodes on which this task needs to be performed
	protected String[] m_nodeList;
	// Storage locations to check; when null, shared storage is discovered
	protected String[] m_storageIDList;

	private boolean m_debugFlag = false;
	private boolean m_checkOCFS = false;
	/**
	 * Writability is checked by default, but a read-only path only produces a warning and never
	 * fails the task.
	 */
	private boolean m_checkWritableFS = true;
	/**
	 * Display modes for reportStorageExceptions: DISPLAY_NONE prints plain text, DISPLAY_ERROR an
	 * error and DISPLAY_WARNING a warning, each followed by the node list.
	 */
	private static int DISPLAY_NONE = 0;
	private static int DISPLAY_ERROR = 1;
	private static int DISPLAY_WARNING = 2;

	// Constructs

	public TaskSharedStorageAccess(String[] nodeList) {
		this(nodeList, null, CONTINUE);
	}

	public TaskSharedStorageAccess(String[] nodeList,
			MultiTaskHandler multiTaskHandler) {
		this(nodeList, multiTaskHandler, CONTINUE);
	}

	public TaskSharedStorageAccess(String[] nodeList,
			MultiTaskHandler multiTaskHandler, int actionOnCompletion) {
		super(multiTaskHandler, actionOnCompletion);
		m_nodeList = nodeList;
	}

	public void setStorageID(String storageID) {
		// Replaces any earlier list with a one-element list, which moves performTask from
		// discovery to the explicit per-ID check.
		m_storageIDList = new String[] { storageID };
	}

	public void setStorageIDlist(String[] storageIDList) {
		m_storageIDList = storageIDList;
	}

	public void setNodeList(String[] nodeList) {
		m_nodeList = nodeList;
	}

	public void setCheckOCFS(boolean toCheck) {
		m_checkOCFS = toCheck;
	}

	public void setCheckWritableFS(boolean toCheck) {
		this.m_checkWritableFS = toCheck;
	}

	@Override
	public boolean performTask() {
		boolean status = true;
		Trace.out("Performing SharedStorage Accessibility verification task... ");
		ReportUtil.sureprintln(LSEP
				+ s_msgBundle.getMessage("4059", false));

		// A null list means discovery; an empty but non-null array takes the explicit branch,
		// starts no threads and so passes.
		if (null == m_storageIDList) {
			Vector allSets = new Vector();
			try {
	            // Get all shared storage.
				int numNodes = m_nodeList.length;
				NodeStorageInfo nodeInfoList[] = new NodeStorageInfo[numNodes];
				for (int i = 0; i < numNodes; i++){
					nodeInfoList[i] = new NodeStorageInfo(m_nodeList[i]);
				}
				VerifyStorage verifySt = new VerifyStorage();
				verifySt.findSharedStorage(nodeInfoList, allSets);
				// Printed sets need at least two nodes, or one when only one node is given: for
				// three nodes minNodesReq is 2.
				int minNodesReq = (numNodes < 2) ? numNodes : 2;
				// Success is judged against numNodes, not minNodesReq: with three nodes, a set
				// seen by only two of them is still printed below but leaves status false.
				status = isAnyShared(allSets, numNodes);
				reportNodeInfoError(nodeInfoList); 
				printDiscoveryResult(allSets, minNodesReq);
			} catch (StorageException e) {
				status = false;
				Trace.out(e);
				ReportUtil.sureprintln(e.getMessage());
			}
		} else {
			int numStorage = m_storageIDList.length;
			Thread[] threadList = new StorageThread[numStorage];
			for (int i = 0; i < numStorage; i++) {
				threadList[i] = new StorageThread(m_nodeList,
						this.m_storageIDList[i], this.m_checkOCFS,
						this.m_checkWritableFS);
				threadList[i].setName("t_" + m_storageIDList[i]);
			}
			// All threads are started before any is joined, so the checks for different locations
			// run at the same time.
			for (int i = 0; i < numStorage; i++) {
				Thread t = threadList[i];
				Trace.out("==> Running " + t.getName());
				t.start();
			}
			try {
				// Joining in order waits for each thread; an interruption fails the task and
				// reports message 4060.
				for (int i = 0; i < numStorage; i++) {
					threadList[i].join();
				}
			} catch (InterruptedException e) {
				Trace.out(e);
				ReportUtil.printError(s_msgBundle.getMessage("4060", false));
				status = false;
			}
			// Results are printed only after the joins, one thread at a time in input order, so
			// reports from parallel checks do not interleave; any failing location turns status
			// false.
			for (int i = 0; i < numStorage; i++) {
				StorageThread t = (StorageThread) threadList[i];
				t.printMessage();
				status &= t.getSucc();
			}
		}

		ReportUtil.sureblankln();
		ReportUtil.sureblankln();

		String nodeListStr = VerificationUtil.strArr2List(m_nodeList);

		String msg;

		if (status) {
			msg = s_msgBundle.getMessage("4099", false, new String[]{nodeListStr});
			m_resultSet.addResult(m_nodeList, Result.OPERATION_SUCCESSFUL);
		} else {
			msg = s_msgBundle.getMessage("4100", false, new String[]{nodeListStr});
			m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
		}
		ReportUtil.sureprintln(msg);

		return status;

	}
	/**
	 * Returns true as soon as one set spans at least minNodesReq nodes; an empty vector gives
	 * false.
	 */
	private boolean isAnyShared(Vector sharedSets, int minNodesReq){
		boolean retval = false;
		for (Enumeration setEnum = sharedSets.elements(); setEnum
		.hasMoreElements();) {
	SharedStorageSet sharedSet = (SharedStorageSet) setEnum
	.nextElement();
	if (sharedSet.getNumNodes() >= minNodesReq) {
		retval = true;
		break;
	}

		}

		return retval;
	}

	private void printDiscoveryResult(Vector sharedSets, int minNodesReq) {
		SharedStorageSet sharedSet;
		for (Enumeration setEnum = sharedSets.elements(); setEnum
				.hasMoreElements();) {
			sharedSet = (SharedStorageSet) setEnum.nextElement();

			if (sharedSet.getNumNodes() < minNodesReq) {
				continue;
			}

			ReportUtil.sureblankln();
			ReportUtil
					.surewriteColHeaders(sharedSet.getTypeStr(),
							s_msgBundle
									.getMessage(
											"8502",
											false,
											new String[]{""
													+ sharedSet
															.getNumNodes()}));

			StorageInfo stInfo;
			String key;
			Enumeration storageEnum = sharedSet.getSharedSet().elements();
			// pathTable maps each storage name to its distinct nodes, while pathList keeps the
			// names in first-seen order, since Hashtable iteration order is not defined.
			Hashtable pathTable = new Hashtable();
			Vector pathList = new Vector();
			Vector nodeList = null;
			while (storageEnum.hasMoreElements()) {
				stInfo = (StorageInfo) storageEnum.nextElement();
				key = stInfo.getName();
				nodeList = (Vector) pathTable.get(key);
				if (null == nodeList) {
					pathList.add(key);
					nodeList = new Vector();
					pathTable.put(key, nodeList);
				}
				if (!nodeList.contains(stInfo.getNode())) {
					nodeList.add(stInfo.getNode());
				}
			}

			String path = null;
			Vector lines;
			Enumeration pathEnum = pathList.elements();
			String line = null;
			while (pathEnum.hasMoreElements()) {
				path = (String) pathEnum.nextElement();
				nodeList = (Vector) pathTable.get(path);

				// Node names are wrapped into lines shorter than 30 characters; the path appears
				// only on the first line, and later lines leave its column blank.
				lines = this.spreadToLines(30, nodeList, " ");

				boolean pathNotPrinted = true;
				Enumeration lineEnum = lines.elements();
				while (lineEnum.hasMoreElements()) {
					line = (String) lineEnum.nextElement();
					if (pathNotPrinted) {
						Trace.out("path:" + path);
						ReportUtil.surewriteRecord(path, line);
						pathNotPrinted = false;
					} else {
						ReportUtil.surewriteRecord("", line);
						Trace.out(line);
					}
				}
			}
		}
	}

	// Joins the strings into lines of at most maxChars characters each
	private static Vector spreadToLines(int maxChars, Collection strList,
			String seperator) {
		// Names are buffered in tempList until the next one would use up the remaining room, then
		// the buffer is flushed as a line. With maxChars 30, separator " " and five-character
		// names, each costs 6, so numCharsLeft falls 24, 18, 12, 6, 0; the fifth name flushes the
		// first four as one line, the room resets to 24 and the fifth starts the next line.
		int curLen = 0;
		int lastIndex = 0;
		int numCharsLeft = maxChars;
		int sepSize = seperator.length();
		StringBuffer sb = null;

		Vector tempList = new Vector();
		Vector resultLines = new Vector();

		Iterator strIter = strList.iterator();
		int cIndex = 0;
		while (strIter.hasNext()) {
			String curStr = (String) strIter.next();
			curLen = curStr.length() + sepSize;
			numCharsLeft -= curLen;
			if ((numCharsLeft) <= 0) {

				sb = new StringBuffer();
				Iterator iter = tempList.iterator();
				while (iter.hasNext()) {
					String str;
					str = (String) iter.next();
					iter.remove();
					sb.append(str + seperator);
				}
				resultLines.add(sb.toString());
				numCharsLeft = (maxChars - curLen);
			}
			tempList.add(curStr);
			cIndex++;
		}

		// Whatever remains buffered becomes the last line; every line ends with a trailing
		// separator, and an empty input yields an empty vector.
		Iterator iter = tempList.iterator();
		if (iter.hasNext()) {
			sb = new StringBuffer();
			while (iter.hasNext()) {
				String str;
				str = (String) iter.next();
				sb.append(str + seperator);
			}
			resultLines.add(sb.toString());
		}

		return resultLines;
	}

	private void reportNodeInfoError(NodeStorageInfo[] nodeInfoList){
		Vector errList = new Vector();
		for (int i = 0; i < nodeInfoList.length; i++){
			errList.addAll(nodeInfoList[i].getResult().getErrorInfoSet());
		}
		this.reportStorageExceptions(errList, DISPLAY_WARNING);
	}

	/**
	 * The class name is compared exactly, so only MultiNodeException itself is unpacked into its
	 * per-node throwables and printed as plain messages with node lists; any other exception,
	 * subclasses included, prints just its message under the subject header.
	 */
	private void reportException(Exception e, String subject) {
		String className = e.getClass().getName();
		String MULTINODE_EXCEPTION = "oracle.ops.verification.util.MultiNodeException";
		ReportUtil.printErrorHeader(subject);
		if (MULTINODE_EXCEPTION.equals(className)) {
			Collection errList = ((MultiNodeException) e).getThrowables();
			this.reportStorageExceptions(errList, DISPLAY_NONE);

		} else {
			ReportUtil.sureprintln(e.getMessage());
		}
	}

	/**
	 * Every element must be a StorageException for the cast to succeed. Exceptions are classified
	 * by message key, and each group is printed once with the message of its last member followed
	 * by the nodes of all members, so the same problem on several nodes appears as one entry.
	 */
	private void reportStorageExceptions(Collection errList, int errorHeader) {
		StorageException ste = null;
		ClassifierTable table = new ClassifierTable();
		Iterator steIter = errList.iterator();
		while (steIter.hasNext()) {
			ste = (StorageException) steIter.next();
			table.put(ste.getMessageKey(), ste);
		}
		Collection superGroup = table.subGroups();
		Collection subGroup;
		Iterator grpIter = superGroup.iterator();
		while (grpIter.hasNext()) {
			subGroup = (Collection) grpIter.next();
			steIter = subGroup.iterator();

			Vector nodeVect = new Vector();
			while (steIter.hasNext()) {
				ste = (StorageException) steIter.next();
				nodeVect.add(ste.getNode());
			}
			if (nodeVect.size() > 0) {
				if (DISPLAY_ERROR == errorHeader) {
					ReportUtil.printError(ste.getMessage());
					ReportUtil.sureprintNodelist(nodeVect);
				} else if (DISPLAY_WARNING == errorHeader){
					ReportUtil.printWarning(ste.getMessage());
					ReportUtil.sureprintNodelist(nodeVect);
				}
				else{
					ReportUtil.sureprintln(ste.getMessage());
				    ReportUtil.sureprintNodelist(nodeVect);					
				}
				
			}
		}

	}

	/**
	 * Checks one storage location for performTask; run sets the result flags and keeps at most one
	 * exception, which printMessage and getSucc read after the thread is joined.
	 */
	class StorageThread extends Thread {
		protected String m_storageID;
		protected String[] m_nodeList;
		protected String m_message;
		private Exception m_exception;
		private boolean m_checkOCFS;
		private boolean m_checkWritableFS;
		private boolean m_isShared;
		private boolean m_isOCFS;
		private boolean m_isRoFsPath;

		public StorageThread(String[] nodeList, String storageID,
				boolean checkOCFS, boolean checkWritableFS) {
			m_checkOCFS = false;
			m_checkWritableFS = false;
			m_isShared = false;
			m_isOCFS = false;
			m_isRoFsPath = false;
			m_checkOCFS = checkOCFS;

			m_nodeList = nodeList;
			m_storageID = storageID;
			m_checkWritableFS = checkWritableFS;
		}

		@Override
		public void run() {
			VerifyStorage verifySt = new VerifyStorage();

			try {
				// A StorageException or MultiNodeException marks the location unshared and is
				// kept, so printMessage prints it instead of the normal outcome.
				m_isShared = verifySt.isShared(m_storageID, m_nodeList);
			} catch (StorageException e) {
				Trace.out(" " + e);
				if (null != e.getCause()) {
					Trace.out("Cause: " + e.getCause());
				}

				m_isShared = false;
				m_exception = e;
			} catch (MultiNodeException mne) {
				m_isShared = false;
				m_exception = mne;
			}
			try {
				// The OCFS test runs only on a shared location and asks only the first node in the
				// list.
				if (m_isShared && m_checkOCFS) {
					m_isOCFS = verifySt.isOCFS(m_nodeList[0], m_storageID);
				}
			} catch (StorageException e) {
				Trace.out(" " + e);
				if (null != e.getCause()) {
					Trace.out("Cause: " + e.getCause());
				}
				m_isOCFS = false;
				m_exception = e;
			}

			// java.io.File tests writability on the machine running this code, and only for a path
			// that exists there as a file or directory; a missing path is never flagged read-only.
			if (m_isShared && m_checkWritableFS) {
				File file = new File(this.m_storageID);
				if (file.isDirectory() || file.isFile()) {
					if (!file.canWrite()) {
						m_isRoFsPath = true;
					}
				}
			}
		}

		protected boolean isShared() {
			return m_isShared;
		}

		protected boolean isOCFS() {
			return m_isOCFS;
		}

		/**
		 * With OCFS checking on, the location must be both shared and OCFS; the read-only flag
		 * never affects success.
		 */
		protected boolean getSucc() {
			boolean succ = false;
			if (m_checkOCFS) {
				succ = (isOCFS() && isShared());
			} else {
				succ = isShared();
			}
			return succ;
		}

		/**
		 * Shared locations print 4061, adding 7019 when OCFS was required but not found and a
		 * warning when read-only; unshared ones print 4062.
		 */
		public void printMessage() {
			if (null == m_exception) {
				if (m_isShared) {
					String msg = VerificationConstants.LSEP
							+ s_msgBundle.getMessage("4061", false,
									new String[]{m_storageID});
					if (m_checkOCFS && !isOCFS()) {
						msg = msg
								+ VerificationConstants.LSEP
								+ s_msgBundle.getMessage("7019", false,
										new String[]{m_storageID});
					}
					
					ReportUtil.sureprintln(msg);
					if (m_isRoFsPath) {
						String warnMsg = s_msgBundle.getMessage("0033", false, new String[]{m_storageID});
						ReportUtil.printWarning(warnMsg);						
					}
				} else {
					String msg = VerificationConstants.LSEP
							+ s_msgBundle.getMessage("4062", false,
									new String[]{m_storageID});
					ReportUtil.sureprintln(msg);
				}
			} else {
				reportException(this.m_exception, this.m_storageID);
			}

		}

	}

	private boolean isDebug() {
		return m_debugFlag;
	}

	// /////////////////////////////////////////////////////////
	// For debugging
	// /////////////////////////////////////////////////////////
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("    NodeList: "
				+ VerificationUtil.strArr2List(this.m_nodeList));
		sb.append("\n    StorageIDList: "
				+ VerificationUtil.strArr2List(this.m_storageIDList));
		return sb.toString();
	}

}
