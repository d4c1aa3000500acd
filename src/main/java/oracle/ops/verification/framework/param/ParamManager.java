/*
 * Turns the verifier's command line into one shared ParamManager that the rest of the program
 * queries for flags and option values. Construction checks whether the host is Unix, gathers the
 * generic and native fixed keys, and then runs startProcessing. Leading tokens are joined with
 * dots into a key until exactly one fixed key can still be reached. The pickup methods chosen by
 * that key then claim the remaining tokens, and each stores an Argument in m_paramList. Every
 * token is tracked by index in m_hash and removed when claimed, so any token left over fails the
 * whole parse.
 */
package oracle.ops.verification.framework.param;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Parses and holds the cluvfy command line arguments.
 */
public final class ParamManager
{
	/**
	 * Bundle for parameter errors; the numeric strings passed to getMessage throughout this class
	 * are keys into it.
	 */
	private static MessageBundle s_msgBundle = VerificationUtil
			.getMessageBundle("Prvp");

	/**
	 * Second bundle, used here only for the heading the constructor puts in front of a
	 * command-line error.
	 */
	private static MessageBundle s_fmMsgBundle = VerificationUtil
			.getMessageBundle("Prvf");

	/**
	 * Platform line separator, used to lay out error text and the toString dump.
	 */
	static final String LSEP = System.getProperty("line.separator");

	/**
	 * Argument objects in the order the pickup methods create them; getArgument and hasArgument
	 * stop at the first one of a given type.
	 */
	private Vector m_paramList = new Vector();

	/**
	 * Set by setFlagsForUniqueKey when the matching key token is read; nothing in this class
	 * clears it.
	 */
	private boolean b_stage = false;

	private boolean b_comp = false;

	private boolean b_profile = false;

	private boolean b_pre = false;

	private boolean b_post = false;

	private boolean b_help = false;

	/**
	 * Set by pickupCLArgsForCommonFlags; the common flags are accepted with every key.
	 */
	private boolean b_verbose = false;

	private boolean b_ver10gR1 = false;

	private boolean b_ver10gR2 = false;  

	private boolean b_displayStatus = false;

	private boolean b_version = false;

	private boolean b_diag = false;
	
	private boolean b_CfsOh = false;
    
    /**
     * Set only on the admin-privilege path, and only for operations that get no other extra
     * option.
     */
    private boolean b_sshonly = false;

	/**
	 * Tokens exactly as passed in; their positions are the Integer keys of m_hash.
	 */
	private String[] m_cmdLineArgList = null;

	/**
	 * Maps each token's Integer index to the token while it is still unclaimed; once parsing ends
	 * it must be empty, or the command line is rejected.
	 */
	private Hashtable m_hash = null;

	/**
	 * Dotted key built from the leading tokens; for example, tokens "a" then "b" give "a.b".
	 */
	private StringBuffer m_key = null;

	/**
	 * Key as it stood before the latest token was appended, or the full key once it is unique; the
	 * constructor passes it to CLSyntax.getUsageText on error, so the usage shown matches how far
	 * parsing got.
	 */
	private String m_helpKey = null;

	/**
	 * Index of the first token after the key; every pickup scan starts here.
	 */
	private int m_argPointer;

	/**
	 * Singleton created by the first successful getInstance(mode, args).
	 */
	private static ParamManager _paramManager;

	/**
	 * Defaults to true, but the constructor overwrites it from the native system check, as it does
	 * m_isWindows.
	 */
	private boolean m_isGroupSupported = true;

	private boolean m_isWindows = true;
    private NativeCLOption  m_nativeCLOption;

	/**
	 * Static, so it is shared by every ParamManager in the same JVM; addGenFixedKeys appends to
	 * it.
	 */
	private static Vector m_vGenFixedKeys = new Vector(32);

    /**
     * Filled by the native option's addFixedKey; isNativeKeyValid searches only this list.
     */
    private static Vector m_vNatFixedKeys = new Vector(4);

	/**
	 * Generic keys followed by native keys; this is the set checkUniqueKey matches the growing key
	 * against.
	 */
	private String[] m_arrFixedKeys;

	/**
	 * Appends the generic stage and component keys. The help and list keys are included so they
	 * can become a unique key, which startProcessing then answers with usage text.
	 */
	private void addGenFixedKeys()
	{
		m_vGenFixedKeys.add(CLSyntax.STR_CLUVFY_HELP);
		m_vGenFixedKeys.add(CLSyntax.STR_STAGE_HELP);
		m_vGenFixedKeys.add(CLSyntax.STR_STAGE_LIST);
		m_vGenFixedKeys.add(CLSyntax.STR_STAGE_PRE);
		m_vGenFixedKeys.add(CLSyntax.STR_STAGE_POST);
		m_vGenFixedKeys.add(CLSyntax.STR_STAGE_PRE_CLUSVC);
		m_vGenFixedKeys.add(CLSyntax.STR_STAGE_PRE_DBINST);
		m_vGenFixedKeys.add(CLSyntax.STR_STAGE_PRE_DBCFG);
		m_vGenFixedKeys.add(CLSyntax.STR_STAGE_POST_HWOS);
		m_vGenFixedKeys.add(CLSyntax.STR_STAGE_POST_CLUSVC);
		m_vGenFixedKeys.add(CLSyntax.STR_COMP_HELP);
		m_vGenFixedKeys.add(CLSyntax.STR_COMP_LIST);
		m_vGenFixedKeys.add(CLSyntax.STR_COMP_NODECON);
		m_vGenFixedKeys.add(CLSyntax.STR_COMP_NODEREACH);
		m_vGenFixedKeys.add(CLSyntax.STR_COMP_SSA);
		m_vGenFixedKeys.add(CLSyntax.STR_COMP_SPA);
		m_vGenFixedKeys.add(CLSyntax.STR_COMP_SYS);
		m_vGenFixedKeys.add(CLSyntax.STR_COMP_ADMPRV);
		m_vGenFixedKeys.add(CLSyntax.STR_COMP_CLUMGR);
		m_vGenFixedKeys.add(CLSyntax.STR_COMP_CLU);
		m_vGenFixedKeys.add(CLSyntax.STR_COMP_NODEAPP);
		m_vGenFixedKeys.add(CLSyntax.STR_COMP_OCR);
		m_vGenFixedKeys.add(CLSyntax.STR_COMP_CRS);
		m_vGenFixedKeys.add(CLSyntax.STR_COMP_PEER);
	}

	/**
	 * Merges the generic and native fixed keys into m_arrFixedKeys.
	 */
	private void collectFixedKeys()
	{
		// subList over the whole vector copies every generic key into a new Vector, so the static
		// generic list is not extended with the native keys.
		Vector vector = new Vector(m_vGenFixedKeys.subList(0, m_vGenFixedKeys.size()));

        try {
            vector.addAll(m_vNatFixedKeys.subList(0, m_vNatFixedKeys.size()));
        } catch (NullPointerException npe) {
            Trace.out("==== Native fixed keys is null.");
        }

		// The presized array lets toArray return a String[] rather than Object[].
		m_arrFixedKeys = new String[vector.size()];
		m_arrFixedKeys = (String[]) vector.toArray(m_arrFixedKeys);
	}

    /**
     * Exact, case-sensitive match against the native fixed keys only; generic keys are never
     * consulted here.
     */
    boolean isNativeKeyValid(String key) {
        Iterator iterator = m_vNatFixedKeys.iterator();
        while (iterator.hasNext()) {
            if (key.equals((String)iterator.next())) {
                debug_out("==== Valid native key " + key);
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for keys this class does not parse itself; parseForArguments' final branch delegates
     * to it.
     */
    NativeCLOption getNativeCLOption() {
        return m_nativeCLOption;
    }

	/**
	 * @param mode
	 * @param args
	 * @throws InvalidCommandlineException
	 */
	private ParamManager(int mode, String[] args)
			throws InvalidCommandlineException
	{
		// The order matters: native keys must be added before collectFixedKeys merges them, and
		// both lists must be merged before startProcessing, because checkUniqueKey reads
		// m_arrFixedKeys.
		try
		{
			m_cmdLineArgList = args;
            
            NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
            // Group options (-osdba, -orainv) are honoured only on Unix; elsewhere
            // pickupCLArgsForOsdba and pickupCLArgsForOrainv return false without scanning.
            this.setGroupSupport(nativeSys.isUnixSystem());
            this.setWindowsSystem(!nativeSys.isUnixSystem());
            
            m_nativeCLOption = NativeCLOptionFactory.getNativeCLOption();
            // The native option writes its own keys into the shared static vector.
            m_nativeCLOption.addFixedKey(m_vNatFixedKeys);
			this.addGenFixedKeys();
			this.collectFixedKeys();

			// start processing the CL arguments
			startProcessing();
        } catch(InvalidCommandlineException e)
		{
			// Any parse failure is turned into a new exception whose text ends with usage text for
			// the deepest key level reached.
			Trace.out("Key is: " + m_key.toString());
			Trace.out("Help Key is: " + m_helpKey);
			// some of the CL arguments entered are invalid
			e.getMessage();
			String errMsg = "";
			// The heading and the original message are added only when at least one key token was
			// read; for an empty command line only the usage text is returned.
			if (m_key!=null && m_key.toString().trim().length()>0){
				errMsg = LSEP + s_fmMsgBundle.getMessage("8504", false)
						+ LSEP + e.getMessage();
			}
			// The usage text is chosen by m_helpKey: an ambiguous or rejected key falls back to
			// the last key level that was still valid.
			throw new InvalidCommandlineException(errMsg+ CLSyntax.getUsageText(this, m_helpKey));
		}
	}

	/**
	 * @return Returns the _paramManager.
	 */
	public synchronized static ParamManager getInstance(int mode, String[] args)
			throws InvalidCommandlineException
	{

		// Later calls return the existing instance; the mode and args they pass are ignored. The
		// constructor itself does not use mode.
		if (_paramManager == null)
		{
			_paramManager = new ParamManager(mode, args);
		}
		return _paramManager;
	}

	/**
	 * @return
	 * @throws UninitializedParamManagerException
	 */
	public static ParamManager getInstance()
			throws UninitializedParamManagerException
	{
		// The parameterless accessor needs the two-argument form to have run first; otherwise it
		// fails with message 1000.
		if (_paramManager == null)
		{
			// The param manager has not been initialized
			throw new UninitializedParamManagerException(s_msgBundle
					.getMessage("1000", false));

		}
		return _paramManager;
	}

	/**
	 * @throws InvalidCommandlineException
	 *  
	 */
	private void startProcessing() throws InvalidCommandlineException
	{
		m_key = new StringBuffer("");
		// An empty command line fails with 1001 before any key matching; the constructor then
		// attaches usage text.
		if (m_cmdLineArgList.length < 1)
		{
			Trace.out("==== Empty argument list found.");
			throw new InvalidCommandlineException(s_msgBundle
					.getMessage("1001", false));
		}
		// Reset here although determineKey also resets it; determineKey leaves it just past the
		// key tokens.
		m_argPointer = 0;

		//setup hashtable for CL args
		m_hash = new Hashtable(m_cmdLineArgList.length + 1, (float) 1);
		for (int i = 0; i < m_cmdLineArgList.length; i++)
		{
			m_hash.put(new Integer(i), m_cmdLineArgList[i]);
		}
		// Consumes the key tokens from m_hash and sets m_argPointer to the first option token.
		determineKey();

		//pick up CL arguments
		parseForArguments(m_argPointer);

		//at this point, if all the CL arguments has been picked up,
		//  the hashtable should be empty
		 if (m_hash.size() > 0)
		{
			debug_out("*** ERROR: junk arguments found");
			debug_out(m_hash.toString());
			throw new InvalidCommandlineException(s_msgBundle
					.getMessage("1001", false));
		}
		
		// Help and list keys print usage to standard output and end the JVM with status 0, so
		// getInstance never returns for them.
		if (m_key.toString().equals(CLSyntax.STR_CLUVFY_HELP)
				|| m_key.toString().equals(CLSyntax.STR_STAGE_HELP)
				|| m_key.toString().equals(CLSyntax.STR_STAGE_LIST)
				|| m_key.toString().equals(CLSyntax.STR_COMP_HELP)
				|| m_key.toString().equals(CLSyntax.STR_COMP_LIST))
		{
			System.out.println(CLSyntax.getUsageText(this, m_key.toString()));
			System.exit(0);
		}

	}

	/**
	 * @throws InvalidCommandlineException
	 *  
	 */
	private void determineKey() throws InvalidCommandlineException
	{
		// Tokens are read left to right. For example, with fixed keys "x.y" and "x.z" and
		// arguments "x y -n h1": "x" matches both keys, so reading continues; "x.y" matches one
		// key, so m_argPointer becomes 2 and option parsing starts at "-n".
		m_argPointer = 0;
		while (m_argPointer < m_cmdLineArgList.length)
		{
			// Saving the key before it is extended lets the usage text describe the last valid
			// level if the new token is rejected.
			m_helpKey = m_key.toString();
			extendKey(m_argPointer, m_cmdLineArgList[m_argPointer]);
			setFlagsForUniqueKey(m_cmdLineArgList[m_argPointer]);
			// Key tokens are claimed here so the leftover check does not count them.
			removeCLArgFromHash(m_argPointer);
			if (checkUniqueKey())
			{
				m_helpKey = m_key.toString();
				m_argPointer++;
				return;
			}
			m_argPointer++;
		}
		// The tokens ran out while the key still matched more than one fixed key.
		Trace.out("==== Syntax error. Unique key does not exist");
		throw new InvalidCommandlineException(s_msgBundle.getMessage("1001", false));
	}

	/**
	 * This method checks is the key is unique
	 * 
	 * @return
	 */
	private boolean checkUniqueKey() throws InvalidCommandlineException
	{
		// Returns true when exactly one fixed key is reachable, false when two or more are, and
		// throws 1001 when none is. A key can be unique while still shorter than the fixed key;
		// the full-key comparisons in parseForArguments then fall through to the native branch.
		boolean foundOnce = false;
		String key = m_key.toString();
		String fxkey;
		for (int i = 0; i < m_arrFixedKeys.length; i++)
		{
			fxkey = m_arrFixedKeys[i];
			// check if a prefix of a fixed key for a cluvfy option
			if (fxkey.startsWith(key)
					&& (fxkey.equals(key) || (key.length() == fxkey.indexOf(".",
							key.length()))))
			{
				// unique key check
				if (foundOnce)
					return false;
				else
					foundOnce = true;
			}
		}
		// No fixed key starts with this key, so no later token can make it valid.
		if (!foundOnce)
			throw new InvalidCommandlineException(s_msgBundle
					.getMessage("1001", false));
		return true;

	}

	/**
	 * This method extends the unique key
	 * 
	 * @param subkey
	 */
	private void extendKey(int index, String subkey)
	{
		// Only tokens after the first are preceded by a dot; determineKey always starts at index
		// 0.
		if (index > 0)
			m_key.append(".");
		m_key.append(subkey);
	}

	/**
	 * @param arg
	 */
	private void setFlagsForUniqueKey(String arg)
	{
		// Each comparison is independent; a token that matches none of these names leaves every
		// flag untouched.
		boolean found = false;
		if (arg.equals(CLSyntax.STR_STAGE))
		{
			b_stage = true;
			found = true;
		}
		if (arg.equals(CLSyntax.STR_COMPONENT))
		{
			b_comp = true;
			found = true;
		}

		if (arg.equals(CLSyntax.STR_PROFILE))
		{
			b_profile = true;
			found = true;
		}

		if (arg.equals(CLSyntax.STR_PRE))
		{
			b_pre = true;
			found = true;
		}
		if (arg.equals(CLSyntax.STR_POST))
		{
			b_post = true;
			found = true;
		}

		// -help is a separate argument
		// but it should be treated as a special argument
		if (arg.equals(CLSyntax.STR_HELP))
		{
			b_help = true;
			found = true;
		}

	}

	/**
	 * @param index
	 */
	private void removeCLArgFromHash(int index)
	{
		// Removing an index that is already gone does nothing, so the pickups may call this
		// freely.
		m_hash.remove(new Integer(index));

	}

	/**
	 * This method scans the CL arguments and captures specific arguments like
	 * -n -osdba -orainv -s
	 * 
	 * @param start
	 * @throws InvalidCommandlineException
	 */
	private void parseForArguments(int start) throws InvalidCommandlineException
	{
		// Every pickup scans from the first non-key token up to this length; value-taking pickups
		// stop one short so that i + 1 stays in range.
		int maxlen = m_cmdLineArgList.length;

		// The common flags and the verifier's own home option are accepted with any key, and they
		// are claimed before the key-specific options.
		pickupCLArgsForCommonFlags(start, maxlen);
		pickupCLArgsForCluvfyOH(start, maxlen);

		// Each branch matches the full key exactly. A pickup that must succeed raises its own
		// message when it returns false (a missing -n gives 1002); the results of optional pickups
		// are ignored.
		if (m_key.toString().equals(CLSyntax.STR_STAGE_POST_HWOS))
		{
			if (!pickupCLArgsForNodelist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1002", false));
			}
			pickupCLArgsForStorageIDlist(start, maxlen);
		} else if (m_key.toString().equals(CLSyntax.STR_STAGE_PRE_CLUSVC))
		{
			if (!pickupCLArgsForNodelist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1002", false));
			}
			pickupCLArgsForRelease(start, maxlen);
			pickupCLArgsForOCRLocation(start, maxlen);
			pickupCLArgsForVotingDisk(start, maxlen);
			pickupCLArgsForOsdba(start, maxlen);
			pickupCLArgsForOrainv(start, maxlen);
		} else if (m_key.toString().equals(CLSyntax.STR_STAGE_POST_CLUSVC))
		{
			if (!pickupCLArgsForNodelist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1002", false));
			}
		} else if (m_key.toString().equals(CLSyntax.STR_STAGE_PRE_DBINST))
		{
			if (!pickupCLArgsForNodelist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1002", false));
			}
			pickupCLArgsForRelease(start, maxlen);
			pickupCLArgsForOsdba(start, maxlen);
		} else if (m_key.toString().equals(CLSyntax.STR_STAGE_PRE_DBCFG))
		{
			if (!pickupCLArgsForNodelist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1002", false));
			}
			if (!pickupCLArgsForOracleHome(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1006", false));
			}
		} else if (m_key.toString().equals(CLSyntax.STR_STAGE_PRE_NODEADD))
		{
			if (!pickupCLArgsForNodelist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1002", false));
			}
			if (!pickupCLArgsForStorageIDlist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1003", false));
			}
		} else if (m_key.toString().equals(CLSyntax.STR_STAGE_POST_NODEADD))
		{
			if (!pickupCLArgsForNodelist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1002", false));
			}
			if (!pickupCLArgsForStorageIDlist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1003", false));
			}
		} else if (m_key.toString().equals(CLSyntax.STR_STAGE_POST_STORADD))
		{
			if (!pickupCLArgsForNodelist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1002", false));
			}
			if (!pickupCLArgsForStorageIDlist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1003", false));
			}
		} else if (m_key.toString().equals(CLSyntax.STR_STAGE_POST_NETMOD))
		{
			if (!pickupCLArgsForNodelist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1002", false));
			}
		} else if (m_key.toString().equals(CLSyntax.STR_COMP_NODECON))
		{
			if (!pickupCLArgsForNodelist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1002", false));
			}

			// The interface list is optional for node connectivity.
			boolean iface = pickupCLArgsForInterfacelist(start, maxlen);

			// the IP list option is not picked up
			boolean ipadr = false;

			if (ipadr)
			{
				Argument arg = getArgument(Argument.ARG_NODELIST);
				if (arg.isAllSpecified())
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1028", false));
				}
			}

			//iface and ipadr cannot both be true
			if (iface && ipadr)
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1008", false));

			//validate that number of args are same
			if (ipadr)
			{
				String[] nodelist = getMultiPartArgVal(Argument.ARG_NODELIST);
				String[] iplist = getMultiPartArgVal(Argument.ARG_IPLIST);
				if (nodelist.length != iplist.length)
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1009", false));
				}
			}
			
		} else if (m_key.toString().equals(CLSyntax.STR_COMP_NODEREACH))
		{
			if (!pickupCLArgsForNodelist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1002", false));
			}
			pickupCLArgsForSrcnode(start, maxlen);
		} else if (m_key.toString().equals(CLSyntax.STR_COMP_SSA))
		{
			// Both the node list and the storage ID list are optional for this component.
			pickupCLArgsForNodelist(start, maxlen);
			pickupCLArgsForStorageIDlist(start, maxlen);
		} else if (m_key.toString().equals(CLSyntax.STR_COMP_SPA))
		{
			pickupCLArgsForNodelist(start, maxlen);
			if (!pickupCLArgsForStorageLocation(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1010", false));
			}
			if (!pickupCLArgsForDiskSpace(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1011", false));
			}
		} else if (m_key.toString().equals(CLSyntax.STR_COMP_SYS))
		{
			pickupCLArgsForNodelist(start, maxlen);
			if (!pickupCLArgsForProduct(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1007", false));
			}
			pickupCLArgsForRelease(start, maxlen);
			pickupCLArgsForOsdba(start, maxlen);
			pickupCLArgsForOrainv(start, maxlen);
		} else if (m_key.toString().equals(CLSyntax.STR_COMP_ADMPRV))
		{
			pickupCLArgsForNodelist(start, maxlen);
			if (!pickupCLArgsForOperation(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1012", false));
			}
			// The operation value validated by pickupCLArgsForOperation decides which single extra
			// option is accepted.
			String oper = getSinglePartArgVal(Argument.ARG_OPERATION);
			if (oper.equals("crs_inst"))
			{
				pickupCLArgsForOrainv(start, maxlen);
			} else if (oper.equals("db_inst"))
			{
				pickupCLArgsForOsdba(start, maxlen);
			} else if (oper.equals("db_config"))
			{
				if (!pickupCLArgsForOracleHome(start, maxlen))
					throw new InvalidCommandlineException(
							s_msgBundle.getMessage("1006", false));
			} 
			else
			{
				// The remaining accepted operations, user_equiv and cfs_inst, take the sshonly
				// flag instead.
				pickupCLArgsForSshonlyFlag(start, maxlen);
			}
		} else if (m_key.toString().equals(CLSyntax.STR_COMP_CLUMGR))
		{
			pickupCLArgsForNodelist(start, maxlen);
		} else if (m_key.toString().equals(CLSyntax.STR_COMP_CLU))
		{
			pickupCLArgsForNodelist(start, maxlen);
		} else if (m_key.toString().equals(CLSyntax.STR_COMP_NODEAPP))
		{
			pickupCLArgsForNodelist(start, maxlen);
		} else if (m_key.toString().equals(CLSyntax.STR_COMP_OCR))
		{
			pickupCLArgsForNodelist(start, maxlen);
		} else if (m_key.toString().equals(CLSyntax.STR_COMP_CRS))
		{
			pickupCLArgsForNodelist(start, maxlen);
		} else if (m_key.toString().equals(CLSyntax.STR_COMP_PEER))
		{
			boolean hasRefnode = pickupCLArgsForRefnode(start, maxlen);
			if (!pickupCLArgsForNodelist(start, maxlen))
			{
				throw new InvalidCommandlineException(s_msgBundle
						.getMessage("1002", false));
			}
			String[] nodelist = getMultiPartArgVal(Argument.ARG_NODELIST);
			// The reference node must not also appear in the node list. The comparison is exact,
			// so a name differing only in case passes.
			if (hasRefnode)
			{
				Trace.out("==== Validating refnode ");
				String refNd = getSinglePartArgVal(Argument.ARG_REFNODE);
				for (int k = 0; k < nodelist.length; k++)
				{
					if (refNd.equals(nodelist[k]))
						throw new InvalidCommandlineException(s_msgBundle
								.getMessage("2051", false));
				}
			}
			pickupCLArgsForRelease(start, maxlen);
			pickupCLArgsForOsdba(start, maxlen);
			pickupCLArgsForOrainv(start, maxlen);
		} else
		{
			// Any other key, native ones included, goes to the native parser with the same range;
			// tokens it leaves unclaimed still fail the leftover check in startProcessing.
			m_nativeCLOption.parseNativeArguments(this, m_key.toString(), start, maxlen);
		}
	}

	/**
	 * @param start
	 * @param max
	 * @return Returns true if the nodelist is found
	 */
	boolean pickupCLArgsForNodelist(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---picking up args for nodelist");
		String[] nodes;
		// The bound max - 1 guarantees a value token at i + 1. As a result, -n given as the very
		// last token is never matched; it stays in m_hash and fails the leftover check.
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			// Only the first unclaimed -n is taken.
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_N))
			{
				Argument argObj = new Argument(Argument.ARG_NODELIST);
				removeCLArgFromHash(i);

				//check for availability of corresponding value
				if (m_cmdLineArgList[i + 1].equals(CLSyntax.STR_ALL))
				{
					argObj.setAll(true);
				} else
				{
					argObj.setArgList(m_cmdLineArgList[i + 1]);
				}
				// Check if any of node name strings is a name or IP address
				nodes = argObj.getArgList();
				for (int j = 0; j < nodes.length; j++)
				{
					if(assertNonIPString(nodes[j]) == false)
						throw new InvalidCommandlineException(s_msgBundle
								.getMessage("1030", false));
				}

				// The value is claimed only after every node name has passed.
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * This method returns the interfaceist
	 * 
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForInterfacelist(int start, int max)
	{
		debug_out("---Picking up args for interfacelist");
		// Same scan pattern as the node list: the first unclaimed -i plus the token after it, with
		// no value check.
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_I))
			{
				Argument argObj = new Argument(Argument.ARG_INTERFACELIST);
				removeCLArgFromHash(i);
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * IPLIST
	 * 
	 * @param start
	 * @param max
	 * @return
	 */
	boolean pickupCLArgsForIPlist(int start, int max)
	{
		debug_out("---Picking up args for IPlist");
		// Same pattern for -a; parseForArguments in this class never calls it.
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_A))
			{
				Argument argObj = new Argument(Argument.ARG_IPLIST);
				removeCLArgFromHash(i);
				argObj.setArgList(m_cmdLineArgList[i + 1]);

				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;

	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForStorageIDlist(int start, int max)
	{
		debug_out("---Picking up args for storage ID list");
		// Claims the first -s and its value; callers decide whether a missing list is an error
		// (1003) or allowed.
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_S))
			{
				Argument argObj = new Argument(Argument.ARG_STORAGEIDLIST);
				removeCLArgFromHash(i);
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForProduct(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---Picking up args for product");
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_P))
			{
				Argument argObj = new Argument(Argument.ARG_PRODUCT);
				removeCLArgFromHash(i);
				// The value must be one item without the delimiter (1031), and then either crs or
				// database in any case (1027).
				if (!assertSingleValue(m_cmdLineArgList[i + 1]))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1031", false));
				}
				String prodName = m_cmdLineArgList[i + 1];
				if (!prodName.equalsIgnoreCase("crs")
						&& !prodName.equalsIgnoreCase("database"))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1027", false));
				}
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);

				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForRelease(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---Picking up args for Release");
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_R))
			{
				Argument argObj = new Argument(Argument.ARG_RELEASE);
				removeCLArgFromHash(i);
				if (!assertSingleValue(m_cmdLineArgList[i + 1]))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1001", false));
				}
				String relName = m_cmdLineArgList[i + 1];
				// A single value naming one of three releases, case-insensitive; anything else,
				// including a list, gives 1001.
				if (!relName.equalsIgnoreCase("10gR1")
						&& !relName.equalsIgnoreCase("10gR2")
						&& !relName.equalsIgnoreCase("11gR1"))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1001", false));
				}
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);

				return true;
			}

		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForArchitecture(int start, int max)
	{
		debug_out("---Picking up args for Architecture");
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			// Shares the -p option name with pickupCLArgsForProduct; whichever of the two runs
			// first claims the token.
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_P))
			{
				Argument argObj = new Argument(Argument.ARG_ARCHITECTURE);
				removeCLArgFromHash(i);
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForRefnode(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---picking up args for refnode");
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_REFNODE))
			{
				Argument argObj = new Argument(Argument.ARG_REFNODE);
				removeCLArgFromHash(i);
				// The reference node must be one name; a delimited list gives 1013.
				if (!assertSingleValue(m_cmdLineArgList[i + 1]))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1013", false));
				}
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);

				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForStorageLocation(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---Picking up args for storage location");
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_L))
			{
				Argument argObj = new Argument(Argument.ARG_STORAGELOCATION);
				removeCLArgFromHash(i);
				if (!assertSingleValue(m_cmdLineArgList[i + 1]))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1014", false));
				}
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForOsdba(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---picking up args for OSDBA group");
		// Returning before the scan leaves any -osdba token unclaimed, so on systems without group
		// support that option fails the leftover check.
		if (!this.isGroupSupported())
		{
			Trace.out("==== Returning false since groups are not supported");
			return false;
		}

		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_OSDBA))
			{
				Argument argObj = new Argument(Argument.ARG_GROUP_OSDBA);
				removeCLArgFromHash(i);
				if (!assertSingleValue(m_cmdLineArgList[i + 1]))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1015", false));
				}
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);

				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForOrainv(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---picking up args for ORAINV group");
		// Same early return as for OSDBA: an -orainv token is left for the leftover check to
		// reject.
		if (!isGroupSupported())
		{
			Trace.out("==== Returning false since groups are not supported");
			return false;
		}

		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_ORAINV))
			{
				Argument argObj = new Argument(Argument.ARG_GROUP_ORAINV);
				removeCLArgFromHash(i);
				if (!assertSingleValue(m_cmdLineArgList[i + 1]))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1016", false));
				}
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForSrcnode(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---picking up args for srcnode");
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_SRCNODE))
			{
				Argument argObj = new Argument(Argument.ARG_SRCNODE);
				removeCLArgFromHash(i);
				if (!assertSingleValue(m_cmdLineArgList[i + 1]))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1017", false));
				}
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);

				return true;
			}
		}
		return false;
	}

	/**
	 * This method picks up the operation name.
	 * 
	 * @param start
	 * @param max
	 * @return
	 */
	boolean pickupCLArgsForOperation(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---Picking up args for Operation");

		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_O))
			{
				Argument argObj = new Argument(Argument.ARG_OPERATION);
				removeCLArgFromHash(i);
				if (!assertSingleValue(m_cmdLineArgList[i + 1]))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1018", false));
				}

				// Case-sensitive whitelist of five operations; any other value gives 1019.
				if (!(m_cmdLineArgList[i + 1].equals("user_equiv"))
						&& !(m_cmdLineArgList[i + 1].equals("cfs_inst"))
						&& !(m_cmdLineArgList[i + 1].equals("db_inst"))
						&& !(m_cmdLineArgList[i + 1].equals("crs_inst"))
						&& !(m_cmdLineArgList[i + 1].equals("db_config"))
					)
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1019", false));
				}

				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForFilesystem(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---Picking up args for Filesystem");
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_F))
			{
				Argument argObj = new Argument(Argument.ARG_FILESYSTEM);
				removeCLArgFromHash(i);
				if (!assertSingleValue(m_cmdLineArgList[i + 1]))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1020", false));
				}
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForOCRLocation(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---Picking up args for OCR location");
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_C))
			{
				Argument argObj = new Argument(Argument.ARG_OCRLOCATION);
				removeCLArgFromHash(i);
				if (!assertSingleValue(m_cmdLineArgList[i + 1]))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1021", false));
				}
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForCrsHome(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---Picking up args for CRS home");
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			// Shares the -r option name with pickupCLArgsForRelease; whichever of the two runs
			// first claims the token.
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_R))
			{
				Argument argObj = new Argument(Argument.ARG_CRSHOME);
				removeCLArgFromHash(i);
				if (!assertSingleValue(m_cmdLineArgList[i + 1]))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1023", false));
				}
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForCRSPorts(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---Picking up args for CRS ports");
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_T))
			{
				boolean valid;
				Argument argObj = new Argument(Argument.ARG_CRSPORTS);
				removeCLArgFromHash(i);

				//validate the csl string
				valid = true;
				// Each delimited token must parse as an int from 0 to 65535. For tokens 80 and
				// 70000, the second exceeds 65535 and the whole option fails with 1024.
				Vector v = VerificationUtil.getTokens(m_cmdLineArgList[i + 1],
						CLSyntax.DELIMETER);
				for (int n = 0; n < v.size(); n++)
				{
					try
					{
						int portnum = Integer.parseInt((String) v.elementAt(n));
						if (portnum < 0 || portnum > 65535)
							valid = false;
					} catch (NumberFormatException e)
					{
						valid = false;
					}
					if (!valid)
					{
						throw new InvalidCommandlineException(s_msgBundle
								.getMessage("1024", false));
					}
				}

				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForVotingDisk(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---Picking up args for Voting Disk");
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_Q))
			{
				Argument argObj = new Argument(Argument.ARG_VOTINGDISK);
				removeCLArgFromHash(i);
				if (!assertSingleValue(m_cmdLineArgList[i + 1]))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1022", false));
				}
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForOracleHome(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---Picking up args for Oracle home");

		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_D))
			{
				Argument argObj = new Argument(Argument.ARG_ORACLEHOME);
				removeCLArgFromHash(i);
				if (!assertSingleValue(m_cmdLineArgList[i + 1]))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1025", false));
				}
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 * @return
	 */
	boolean pickupCLArgsForCluvfyOH(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---Picking up args for Cluvfy's Oracle home");

		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_CLUVFY_OH))
			{
				Argument argObj = new Argument(Argument.ARG_CLUVFY_OH);
				removeCLArgFromHash(i);
				if (!assertSingleValue(m_cmdLineArgList[i + 1]))
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1025", false));
				}
				argObj.setArgList(m_cmdLineArgList[i + 1]);
				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * The Method validates the disk space value entered
	 * 
	 * @param start
	 * @param max
	 */
	boolean pickupCLArgsForDiskSpace(int start, int max)
			throws InvalidCommandlineException
	{
		debug_out("---Picking up args for Disk space");
		for (int i = start; i < max - 1; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_Z))
			{
				Argument argObj = new Argument(Argument.ARG_DISKSPACE);
				removeCLArgFromHash(i);

				// validate input
				String token = m_cmdLineArgList[i + 1], dskSpaceTxt;
				boolean valid = true;
				// The last character is treated as the unit suffix and the rest must be a positive
				// long. A numeric part of 5 with the giga suffix gives 5 × 1073741824 = 5368709120
				// bytes.
				dskSpaceTxt = token.substring(0, token.length() - 1);
				long size = -1;
				try
				{
					size = Long.parseLong(dskSpaceTxt);
					// Zero and negative sizes are rejected, as is any non-numeric text.
					valid = (size <= 0) ? false : valid;
				} catch (NumberFormatException nfe)
				{
					// dskSpaceTxt is not an integer string
					Trace.out("====Invalid int value '" + dskSpaceTxt
							+ "' for space check: ");
					valid = false;
				}
				long unit = -1;
				if (token.endsWith(CLSyntax.STR_SIZE_BYTE))
					unit = 1L;
				else if (token.endsWith(CLSyntax.STR_SIZE_KILO))
					unit = 1024L;
				else if (token.endsWith(CLSyntax.STR_SIZE_MEGA))
					unit = 1048576L;
				else if (token.endsWith(CLSyntax.STR_SIZE_GIGA))
					unit = 1073741824L;
				// A suffix outside the four recognised units leaves unit at -1 and invalidates the
				// value.
				valid = (unit > 0) ? valid : false;

				if (!valid)
				{
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1026", false));
				}

				Trace
						.out("==== Disk space: size:" + size + ", unit in bytes:"
								+ unit);
				// Keeps size × unit from overflowing a long. For giga, Long.MAX_VALUE / 1073741824
				// is 8589934591, so a size at or above that fails with 1029.
				if (size >= (Long.MAX_VALUE / unit))
				{
					Trace.out("==== Exceeded max disk space size of "
							+ (Long.MAX_VALUE / unit));
					throw new InvalidCommandlineException(s_msgBundle
							.getMessage("1029", false));
				}

				// Stored as a decimal byte count, so readers never see the unit suffix.
				argObj.setArgList("" + (size * unit));

				removeCLArgFromHash(i + 1);
				m_paramList.add(argObj);
				return true;
			}
		}
		return false;
	}

	/**
	 * @param start
	 * @param max
	 */
	private void pickupCLArgsForCommonFlags(int start, int max)
	{
		debug_out("---Picking up args for common options");
		// The loop runs to max because these flags take no value; every occurrence is claimed, so
		// repeating a flag is allowed.
		for (int i = start; i < max; i++)
		{
			if (!m_hash.containsKey(new Integer(i)))
				continue;
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_VERBOSE))
			{
				b_verbose = true;
				removeCLArgFromHash(i);
			}
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_DISPLAYSTATUS))
			{
				b_displayStatus = true;
				removeCLArgFromHash(i);
			}
			if (m_cmdLineArgList[i].equals(CLSyntax.STR_DIAG))
			{
				b_diag = true;
				removeCLArgFromHash(i);
			}
		}
	}

    private void pickupCLArgsForSshonlyFlag(int start, int max)
    {
        debug_out("---Picking up args for sshonly flag ");
        // Same as the common flags: every -sshonly occurrence is claimed and no value is read.
        for (int i = start; i < max; i++)
        {
            if (!m_hash.containsKey(new Integer(i)))
                continue;
            if (m_cmdLineArgList[i].equals(CLSyntax.STR_SSH_ONLY))
            {
                b_sshonly = true;
                removeCLArgFromHash(i);
            }
        }
    }

	/**
	 * @return Always returns 0.
	 */
	public int getMode()
	{
		return 0;
	}

	/**
	 * @return Returns the argument List built from user CL options. The
	 *         elements of the array are of type Argument which is a helper
	 *         class that is defined in this package.
	 */
	public Argument[] getArgList()
	{
		// Returns a new array on each call, so changes to it do not reach m_paramList.
		Argument[] arglist = new Argument[m_paramList.size()];
		m_paramList.copyInto(arglist);
		return arglist;
	}

	// The following get methods get the parsed CL arguments and flags

	/**
	 * @return Returns the b_stage.
	 */
	public boolean checkArgStage()
	{
		return b_stage;
	}

	/**
	 * @return Returns the last part of the key, which identifies the stage.
	 */
	public String getStageID()
	{
		return getStageCompID();
	}

	/**
	 * @return Returns the b_pre.
	 */
	public boolean checkArgPre()
	{
		return b_pre;
	}

	/**
	 * @return Returns the b_post.
	 */
	public boolean checkArgPost()
	{
		return b_post;
	}

	/**
	 * @return Returns the b_comp.
	 */
	public boolean checkArgComp()
	{
		return b_comp;
	}

	/**
	 * @return Returns the last part of the key, which identifies the component.
	 */
	public String getCompID()
	{
		return getStageCompID();
	}

	private String getStageCompID()
	{
		String key = m_key.toString();
		// Takes the text after the last dot: "a.b.c" gives "c". A key with no dot makes
		// lastIndexOf return -1, so the whole key is returned.
		String id = key.substring(key.lastIndexOf(".") + ".".length());
		return id;
	}

	public boolean checkArgProfile()
	{
		return b_profile;
	}

	public boolean checkArgHelp()
	{
		return b_help;
	}

	/**
	 * @return Returns the b_verbose.
	 */
	public boolean checkArgVerbose()
	{
		return b_verbose;
	}

	/**
	 * @return Returns the b_displayStatus.
	 */
	public boolean checkArgDisplayStatus()
	{
		return b_displayStatus;
	}

	public boolean checkArgVer10gR1()
	{
		return b_ver10gR1;
	}
  
	public boolean checkArgVer10gR2()
	{
		return b_ver10gR2;
	}
    
    public boolean checkArgSshonly()
    {
        return b_sshonly;
    }

	public boolean checkArgVersion()
	{
		return b_version;
	}

	public boolean checkArgDiag()
	{
		return b_diag;
	}

	public boolean checkArgCfsOh()
	{
		return b_CfsOh;
	}

	public String getLogFileName()
	{
		return "cvu.log";
	}

	/**
	 * This method checks whether the argument object of the specified type is
	 * present
	 * 
	 * @param The
	 *            argument object type
	 * @return
	 */
	public boolean hasArgument(int argType)
	{
		// Linear scan over m_paramList; true as soon as one Argument has the requested type.
		for (int i = 0; i < m_paramList.size(); i++)
		{
			if (argType == ((Argument) m_paramList.elementAt(i)).getArgType())
			{
				return true;
			}
		}
		return false;

	}

	/**
	 * Returns the arugment object of the specified type
	 * 
	 * @param The
	 *            argument object type
	 * @return
	 */
	public Argument getArgument(int argType)
	{
		for (int i = 0; i < m_paramList.size(); i++)
		{
			if (argType == ((Argument) m_paramList.elementAt(i)).getArgType())
			{
				return (Argument) m_paramList.elementAt(i);
			}
		}
		return null;

	}

	/**
	 * Returns the value of the multi valued argument option specified by the
	 * type of that option. Multi Valued argument option means a command line
	 * argument like -n with a list of node names (node1,node2,node3, ...)
	 * separated by comma (,). Entire list will be returned as
	 * an String array containing the nodenames as individual elements.
	 * 
	 * @param argType
	 *            The type of the option like -n, -z etc. 
	 * @return
	 */
	public String[] getMultiPartArgVal(int argType)
	{
		// Returns null when no Argument of this type was picked up, so callers must check before
		// using the array.
		Argument arg = getArgument(argType);
		if (arg != null)
		{
			return arg.getArgList();
		} else
		{
			return null;
		}
	}

	/**
	 * Returns the value of the single valued argument option specified by the
	 * type of that option. Only the first value will be returned even if the
	 * actual value passed by the argument contained more than one value.
	 * 
	 * @param argType
	 *            The type of the option like -osdba, -orainv etc.
	 * @return
	 */
	public String getSinglePartArgVal(int argType)
	{
		// Returns null both when the option is absent and when its list is empty.
		String[] args = getMultiPartArgVal(argType);
		if (args != null && args.length != 0)
		{
			return args[0];
		} else
		{
			return null;
		}
	}


	/////////Utilty Methods//////////////////
	public boolean isGroupSupported()
	{
		return m_isGroupSupported ;
	}

	public void setGroupSupport(boolean support)
	{
		m_isGroupSupported = support ;
		Trace.out("==== Is group options supported? " + support);
	}

	public boolean isWindowsSystem()
	{
		return m_isWindows ;
	}
	
	public void setWindowsSystem(boolean win)
	{
		m_isWindows = win ;
		Trace.out("==== Is Windows system? " + win);
	}

	/**
	 * This method is used for debugging purposes. It returns the command
	 * line, the flags and the paramList elements.
	 * 
	 * @return
	 */
	@Override
	public String toString()
	{
		// used only to debug_out/test the contents of this object
		//    is parsed from the CL correctly
		StringBuffer sb = new StringBuffer();
		// Lists the raw tokens, then each flag and each Argument, in that order.
		sb.append("Command line arguments: " + LSEP);
		for (int i = 0; i < m_cmdLineArgList.length; i++)
		{
			sb.append(m_cmdLineArgList[i] + " ");
		}

		sb.append(LSEP + "ParamManager object contains:" + LSEP);
		sb.append(LSEP + "\tcheckArgStage returns: " + this.checkArgStage());
		sb.append(LSEP + "\tcheckArgComp returns: " + this.checkArgComp());
		sb.append(LSEP + "\tcheckArgPre returns: " + this.checkArgPre());
		sb.append(LSEP + "\tcheckArgPost returns: " + this.checkArgPost());
		sb.append(LSEP + "\tcheckArgProfile returns: "
				+ this.checkArgProfile());
		sb.append(LSEP + "\tcheckArgHelp returns: " + this.checkArgHelp());
		sb.append(LSEP + "\tcheckArgVerbose returns: "
				+ this.checkArgVerbose());
		sb.append(LSEP + "\tcheckArgVer10gR1 returns: "
				+ this.checkArgVer10gR1());
		sb.append(LSEP + "\tcheckArgVer10gR2 returns: "
				+ this.checkArgVer10gR2());
		sb.append(LSEP + "\tcheckArgDisplayStatus returns: "
				+ this.checkArgDisplayStatus());
		sb.append(LSEP + "\tcheckArgVersion returns: "
				+ this.checkArgVersion());
		sb.append(LSEP + "\tcheckArgDiag returns: " + this.checkArgDiag());
        sb.append(LSEP + "\tcheckArgSshonly returns: " + this.checkArgSshonly());

		Argument[] arglist = getArgList();
		for (int i = 0; i < arglist.length; i++)
		{
			sb.append(LSEP + "\tArgument[" + i + "] contains:");
			sb.append(arglist[i]);
		}

		return sb.toString();

	}

    boolean isOCFSSupported()
    {
		// True only when the native option registered the CFS component key.
		return isNativeKeyValid(CLSyntax.STR_COMP_CFS);
    }

	private boolean assertSingleValue(String arg)
	{
		// A single value is one with no delimiter; a list like "a" + DELIMETER + "b" fails this
		// check.
		return (-1 == arg.indexOf(CLSyntax.DELIMETER));
	}

	/*
	* Returns false if every dot-separated part is numeric (an IP address),
	* true otherwise
	*/
	private static boolean assertNonIPString(String nodename)
	{
		String [] tokens = VerificationUtil.getTokensAsArray(nodename, ".");
		int i = 0;
		while(i < tokens.length)
		{
			try
			{
				Long.parseLong(tokens[i]);
			}catch(NumberFormatException nfe)
			{
				return true;
			}
			i++;
		}
		return false;
	}
	
	private static void debug_out(String text)
	{
		Trace.out(text);
		
	}

	/**
	 * Builds an instance directly, bypassing the singleton, and traces each node from -n.
	 */
	static public void main(String[] args)
	{
		ParamManager pm = null;
		try
		{
			pm = new ParamManager(0, args);
			if (pm.hasArgument(Argument.ARG_NODELIST))
			{
				String[] nodelist = pm
						.getMultiPartArgVal(Argument.ARG_NODELIST);
				for (int i = 0; i < nodelist.length; i++)
				{
					debug_out("*** Node[" + i + "] " + nodelist[i]);
				}
			}
		} catch (InvalidCommandlineException e)
		{
			debug_out("Syntax error??" + e.getMessage());
			e.printStackTrace();
		}
	}
}
