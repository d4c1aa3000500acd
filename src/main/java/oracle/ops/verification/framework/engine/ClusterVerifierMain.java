package oracle.ops.verification.framework.engine;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.component.ComponentInitException;
import oracle.ops.verification.framework.engine.component.InvalidComponentException;
import oracle.ops.verification.framework.engine.stage.InvalidStageException;
import oracle.ops.verification.framework.engine.stage.StageInitException;
import oracle.ops.verification.framework.param.InvalidCommandlineException;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.InvalidEnvironmentException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Starts the cluster verification tool: verifies the stage or component that the command line
 * names. It needs the system properties CV_HOME (the directory holding cv/, the data files) and
 * CV_DESTLOC (an absolute work directory on the nodes); with CV_TRACELOC (a directory) it traces
 * into its file cvu.log. Exits with 0 when the verification
 * succeeded and 1 otherwise; the help and list commands exit with 0 after the usage.
 */
public class ClusterVerifierMain
{
  public static void main(String[] args)
  {
    // pm is either set below or the process exits, so it is never null after the first try.
    ParamManager pm = null;
    boolean status = false;
    try
    {
      // First of all: ReportUtil reads the parsed command line once, when it is loaded
      pm = ParamManager.getInstance(0, args);
    }
    catch (InvalidCommandlineException e)
    {
      // The message holds the error and the usage
      System.out.println(e.getMessage());
      System.exit(1);
    }

    // Tracing into CV_TRACELOC, when it is set
    if (VerificationUtil.getTraceLoc() != null)
    {
      // Tracing stays off when CV_TRACELOC is unset; the log file name is appended to it directly.
      Trace.enableDebugTracing();
      Trace.enableLogging(VerificationUtil.getTraceLoc() + pm.getLogFileName());
    }

    try
    {
      ClusterVerifier verifier = new ClusterVerifier();
      if (pm.checkArgStage())
      {
        // Stages tell only pre (1) from anything else
        status = verifier.verifyStage(pm.getStageID(), pm.checkArgPre() ? 1 : 2);
      }
      else
      {
        // Any command that is not a stage is treated as a component.
        status = verifier.verifyComponent(pm.getCompID());
      }
    }
    catch (InvalidEnvironmentException e)
    {
      // ClusterVerifier has printed it
    }
    catch (InvalidStageException | StageInitException | InvalidComponentException
           | ComponentInitException e)
    {
      // The stage or component could not be made: unknown, or its node list not found
      ReportUtil.printError(e.getMessage());
    }
    // status stays false after any caught exception, so every failure exits with 1.
    System.exit(status ? 0 : 1);
  }
}
