/*
 * Builds the setup or install stage for a case-insensitive stage identifier and passes the given
 * mode to its constructor. Any other identifier raises InvalidStageException.
 */
package oracle.ops.verification.framework.engine.stage;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.util.VerificationUtil;

public class StageFactory implements VerificationConstants
{
	private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
	
	public StageFactory(){
	}

	/**
	 * Exactly five identifiers are accepted: hwos, cfs, crsinst, dbinst and dbcfg. For example,
	 * "CrsInst" yields a ClusterSvcSetupStage. A null stageID fails at the first equalsIgnoreCase
	 * call, so it never reaches the InvalidStageException branch.
	 */
	public static Stage createStage(String stageID, int mode) throws InvalidStageException, StageInitException
	{
		Trace.out("Inside StageFactory:createStage()...");

		if(stageID.equalsIgnoreCase("hwos"))
			return new HWOSSetupStage(mode);

		else if(stageID.equalsIgnoreCase("cfs"))
			return new CFSSetupStage(mode);

		else if(stageID.equalsIgnoreCase("crsinst"))
			return new ClusterSvcSetupStage(mode);

		else if(stageID.equalsIgnoreCase("dbinst"))
			return new RDBMSInstallStage(mode);

		else if(stageID.equalsIgnoreCase("dbcfg"))
			return new DBConfigStage(mode);

		else
		  //Throw exception ...
		  throw new InvalidStageException("Invalid Stage ID: " +stageID);
	}
}
