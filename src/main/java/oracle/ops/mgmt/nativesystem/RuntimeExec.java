package oracle.ops.mgmt.nativesystem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

import oracle.ops.mgmt.trace.Trace;

/**
 * Runs a program (without a shell), feeds it lines on its standard input, and keeps its exit
 * value and its output and error lines.
 */
public class RuntimeExec
{
  private String[] m_cmd;
  private String[] m_input;
  private String[] m_env;
  /**
   * Stays -1 until a run completes; it is also -1 after a start failure or an interrupt.
   */
  private int m_exitValue = -1;
  private String[] m_output = new String[0];
  private String[] m_error = new String[0];

  /**
   * @param cmd the program and its arguments
   * @param input lines for the standard input of the program, or null
   * @param env the whole environment of the program as "name=value", or null for this
   *        process's environment
   */
  public RuntimeExec(String[] cmd, String[] input, String[] env)
  {
    m_cmd = cmd;
    m_input = input;
    m_env = env;
  }

  /**
   * Runs the program and waits for it. Its output and error streams are read at the same time,
   * so a program that fills one of them cannot block. A program that cannot be started gives -1,
   * with the reason as the error output.
   *
   * @return the exit value
   */
  public int runCommand()
  {
    Process proc;
    try
    {
      proc = Runtime.getRuntime().exec(m_cmd, m_env);
    }
    catch (IOException e)
    {
      Trace.out(e);
      m_exitValue = -1;
      m_error = new String[] { e.getMessage() };
      return m_exitValue;
    }

    // The reader threads start before any input is written. A program that fills its output or
    // error pipe while its input is still being fed then cannot block both sides.
    LineReader outReader = new LineReader(proc.getInputStream());
    LineReader errReader = new LineReader(proc.getErrorStream());
    outReader.start();
    errReader.start();
    try
    {
      // Closing the writer closes the program's standard input, so a program that reads to
      // end-of-file stops waiting. With null input it gets an empty, closed input at once.
      Writer writer = new OutputStreamWriter(proc.getOutputStream());
      for (int i = 0; m_input != null && i < m_input.length; i++)
      {
        writer.write(m_input[i] + "\n");
      }
      writer.close();
    }
    catch (IOException e)
    {
      // the program ended without reading all its input
      Trace.out("RuntimeExec: input not taken: " + e.getMessage());
    }

    try
    {
      // The readers are joined after the exit so that every line is in m_lines before the copy.
      // Joining also makes their additions visible to this thread.
      m_exitValue = proc.waitFor();
      outReader.join();
      errReader.join();
    }
    catch (InterruptedException e)
    {
      // The interrupt flag is set again so callers still see it. The program is ended, not left
      // running unwatched.
      Thread.currentThread().interrupt();
      proc.destroy();
      m_exitValue = -1;
      m_error = new String[] { "interrupted while waiting for " + m_cmd[0] };
      return m_exitValue;
    }
    m_output = outReader.m_lines.toArray(new String[0]);
    m_error = errReader.m_lines.toArray(new String[0]);
    return m_exitValue;
  }

  public int getExitValue()
  {
    return m_exitValue;
  }

  /**
   * @return the output lines; empty, never null, before a run
   */
  public String[] getOutput()
  {
    return m_output;
  }

  /**
   * @return the error lines; empty, never null, before a run
   */
  public String[] getError()
  {
    return m_error;
  }

  /**
   * @return the error lines, one a line
   */
  public String getErrorString()
  {
    // For error lines "a" and "b" this gives "a\nb" on Unix; no lines give "".
    return String.join(System.getProperty("line.separator"), m_error);
  }

  /**
   * Reads the lines of one stream of the program until it closes.
   */
  private static class LineReader extends Thread
  {
    private InputStream m_stream;
    private ArrayList<String> m_lines = new ArrayList<String>();

    LineReader(InputStream stream)
    {
      m_stream = stream;
      // Daemon, so a reader still blocked on a stream never keeps the JVM alive.
      setDaemon(true);
    }

    public void run()
    {
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(m_stream)))
      {
        String line;
        while ((line = reader.readLine()) != null)
        {
          m_lines.add(line);
        }
      }
      catch (IOException e)
      {
        // A read error ends the list with the exception's message as its last line.
        m_lines.add(e.getMessage());
      }
    }
  }
}
