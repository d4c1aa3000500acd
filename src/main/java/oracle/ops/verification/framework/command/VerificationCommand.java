package oracle.ops.verification.framework.command;

import java.io.File;
import java.net.UnknownHostException;

import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Runs the node-side executable of the verification tool (admin data "rem_command") with the
 * given arguments in the tool's work directory on a node, through the native system's remote
 * execution. The files of admin data "rem_cmd_files" (paths relative to the source location) are
 * first copied into the work directory, under their base names, where they are missing.
 * <p>
 * The executable answers in tags: &lt;CV_ERES&gt; 0 when it could do the operation,
 * &lt;CV_VRES&gt; the verification code (0 when the check passed), &lt;CV_VAL&gt; the value
 * found, &lt;CV_ERR&gt; why the operation could not be done and &lt;CV_TRC&gt; trace text.
 * The status of the command is true when the executable ran and did the operation, whatever the
 * check found. Its Result has status 1 when the check passed, 3 when it failed and 2 when the
 * operation could not be done; a value, when there is one, is its first result info.
 */
public class VerificationCommand extends Command
{
  /** The node name under which the native system runs a command on this machine */
  private static final String LOCAL_NODE = "localnode";

  protected static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

  private String[] m_args;
  private String[] m_env;
  private Result m_result = new Result();
  /**
   * Stays -1 until readOutput parses a verification code, so -1 means the operation was not done.
   */
  private int m_vfyCode = -1;
  private String m_output;

  /**
   * @param node node to run on
   * @param args arguments of the executable; a null one is passed as an empty argument, which
   *        the executable takes for one not given
   * @param env variables ("name=value") of the remote execution, or null
   */
  public VerificationCommand(String node, String[] args, String[] env)
  {
    super(node);
    m_args = args;
    m_env = env;
  }

  public boolean execute()
  {
    String execNode = getExecNode();
    String workDir = VerificationUtil.getCVUSubDirPath();
    // The && chain runs the steps in order and stops at the first failure: nothing runs unless the
    // files are deployed, and the output is read only when the executable ran.
    boolean done = deploy(execNode, workDir)
                   && runOnNode(execNode, workDir + VerificationUtil.getCmd4RemExec(), m_args)
                   && readOutput();
    // The status says whether the operation was done, not whether the check passed; m_result holds
    // the check's verdict.
    setStatus(done);
    return done;
  }

  /**
   * @return the result of the check on the node
   */
  public Result getResult()
  {
    return m_result;
  }

  /**
   * @return the verification code (&lt;CV_VRES&gt;), -1 when the operation was not done
   */
  public int getVfyCode()
  {
    return m_vfyCode;
  }

  /**
   * @return the value found (&lt;CV_VAL&gt;), null when the operation was not done
   */
  public String getOutput()
  {
    return m_output;
  }

  /**
   * Turns the value found into the first result info; subclasses give it the type their
   * readers expect.
   */
  protected Object toResultInfo(String value)
  {
    return value;
  }

  /**
   * @return the node name to run on: the local host runs without the remote shell
   */
  protected String getExecNode()
  {
    try
    {
      // When the local host name cannot be resolved, the node name is kept as given and the
      // command goes through the remote shell.
      if (m_node.equalsIgnoreCase(VerificationUtil.getLocalHost()))
      {
        return LOCAL_NODE;
      }
    }
    catch (UnknownHostException e)
    {
      Trace.out(e);
    }
    return m_node;
  }

  /**
   * Runs a program on the node; its standard output goes into the command result. When it does
   * not run, the Result gets status 2.
   *
   * @param execNode node name from getExecNode()
   * @return true if the program ran, exited with 0 and wrote nothing on standard error
   */
  protected boolean runOnNode(String execNode, String exe, String[] args)
  {
    // Every argument is quoted, a null one included, so each keeps its position as one word.
    String[] quoted = new String[args.length];
    for (int i = 0; i < args.length; i++)
    {
      // The command line goes through a shell, and on another node through its remote shell too
      quoted[i] = LOCAL_NODE.equals(execNode) ? quote(args[i]) : quote(quote(args[i]));
    }
    boolean ran = new RemoteExecCommand(exe, quoted, m_env, execNode, null,
                                        VerificationUtil.getSrcLoc(),
                                        VerificationUtil.getCVUSubDirPath(),
                                        m_commandResult).execute();
    if (!ran)
    {
      // readOutput is not reached after this, so the Result keeps status 2.
      fail(s_msgBundle.getMessage("0037", false, new String[] {exe}));
    }
    return ran;
  }

  /**
   * Copies the files of admin data "rem_cmd_files" that are missing into the work directory of
   * the node, creating it. The commands of a batch run at the same time, so they copy one at a
   * time.
   */
  private boolean deploy(String execNode, String workDir)
  {
    NativeSystem system = new SystemFactory().CreateSystem();
    String[] files = VerificationUtil.getCmdFiles4RemExec();
    synchronized (VerificationCommand.class)
    {
      try
      {
        for (int i = 0; i < files.length; i++)
        {
          String dest = workDir + new File(files[i]).getName();
          // A file already present is not copied again, whatever its content.
          if (system.pathExists(execNode, dest, 2))
          {
            continue;
          }
          // The directory is created again for each missing file, before its copy.
          String done = system.createDirRecurse(execNode, workDir);
          // Native system replies starting with "1" count as success; otherwise the text from the
          // third character on is taken as the error.
          if (done.startsWith("1"))
          {
            done = system.copyFile(LOCAL_NODE, VerificationUtil.getSrcLoc() + files[i],
                                   execNode, dest);
          }
          if (!done.startsWith("1"))
          {
            fail(done.substring(2));
            return false;
          }
        }
      }
      catch (RemoteDirException e)
      {
        Trace.out(e);
        fail(e.getMessage());
        return false;
      }
    }
    return true;
  }

  /**
   * Reads the tags of the executable's output into the Result.
   *
   * @return true if the executable did the operation
   */
  private boolean readOutput()
  {
    // The output lines are joined with newlines so that each tag fetcher searches one text.
    String out = VerificationUtil.strArr2List(m_commandResult.getResultString(), "\n");
    String trace = VerificationUtil.fetchTrace(out);
    // Trace text is kept even when the operation turns out not to have been done.
    if (trace != null)
    {
      m_result.addTraceInfo(trace);
    }
    if (!VerificationUtil.fetchExecResult(out))
    {
      fail(VerificationUtil.fetchError(out));
      return false;
    }
    // Integer.parseInt throws NumberFormatException when the code is null or not a number.
    m_vfyCode = Integer.parseInt(VerificationUtil.fetchVerificationResult(out));
    m_output = VerificationUtil.fetchVerificationValue(out);
    m_result.setStatus((m_vfyCode == 0) ? Result.OPERATION_SUCCESSFUL
                                        : Result.VERIFICATION_FAILED);
    // An empty value adds no result info, so readers of the first info find none.
    if (m_output != null && m_output.length() > 0)
    {
      m_result.addResultInfo(toResultInfo(m_output));
    }
    return true;
  }

  /**
   * Sets the Result to status 2 with the error; without an error text, the error is that the
   * executable could not run.
   */
  private void fail(String error)
  {
    // A null or empty error falls back to the message that the executable could not run.
    if (error == null || error.length() == 0)
    {
      error = s_msgBundle.getMessage("0037", false,
                                     new String[] {VerificationUtil.getCmd4RemExec()});
    }
    Trace.out(getClass().getName() + " failed on node " + m_node + ": " + error);
    m_result.setStatus(Result.OPERATION_FAILED);
    m_result.addErrorInfo(error);
  }

  /**
   * @return the text as one word of a shell command line; null gives an empty word
   */
  private static String quote(String text)
  {
    // Each single quote becomes '\'' (close, escaped quote, reopen); e.g. it's gives 'it'\''s'.
    // Quoting twice survives two shells.
    return (text == null) ? "''" : "'" + text.replace("'", "'\\''") + "'";
  }
}
