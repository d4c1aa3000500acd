package oracle.ops.mgmt.trace;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Static tracing for the management library and the tools built on it. Tracing is off until
 * traceEnabled(true) or enableDebugTracing() switches it on; lines then go to standard error, or
 * to the file given to enableLogging.
 */
public class Trace
{
  /** The level at which everything is traced; also the default level. */
  private static final int DEBUG_LEVEL = 16;

  private static boolean s_enabled = false;
  private static int s_level = DEBUG_LEVEL;
  private static PrintStream s_out = System.err;

  public static void traceEnabled(boolean enabled)
  {
    s_enabled = enabled;
  }

  public static void setTraceLevel(int level)
  {
    s_level = level;
  }

  /** Switches tracing on at the debug level. */
  public static void enableDebugTracing()
  {
    s_enabled = true;
    s_level = DEBUG_LEVEL;
  }

  public static boolean isTraceEnabled()
  {
    return s_enabled;
  }

  /** True when tracing is on and its level reaches the given level. */
  public static boolean isLevelEnabled(int level)
  {
    // Levels are ordered: with the level set to 16, out(16, ...) and every lower level pass, and
    // higher ones do not.
    return s_enabled && s_level >= level;
  }

  /** True when tracing is on at the debug level, so native code should trace too. */
  public static boolean isNativeDebug()
  {
    return isLevelEnabled(DEBUG_LEVEL);
  }

  /** Sends trace lines to the given file, appending to it. */
  public static boolean enableLogging(String fileName)
  {
    return enableLogging(fileName, true);
  }

  /**
   * Sends trace lines to the given file; returns false, and keeps the current destination, when
   * the file cannot be opened.
   */
  public static synchronized boolean enableLogging(String fileName, boolean append)
  {
    try
    {
      // Autoflush means each println reaches the file without a close.
      PrintStream out = new PrintStream(new FileOutputStream(fileName, append), true);
      // Standard error is shared by the whole process, so it is never closed.
      if (s_out != System.err)
      {
        s_out.close();
      }
      s_out = out;
      return true;
    }
    catch (IOException e)
    {
      // Also reached when the file cannot be created. The previous destination stays open.
      return false;
    }
  }

  public static void out(String msg)
  {
    if (s_enabled)
    {
      write(msg);
    }
  }

  public static void out(Object obj)
  {
    if (s_enabled)
    {
      // Arrays are traced one element per line. A nested array prints as an object.
      if (obj instanceof Object[])
      {
        for (Object o : (Object[]) obj)
        {
          write(String.valueOf(o));
        }
      }
      else
      {
        write(String.valueOf(obj));
      }
    }
  }

  public static void out(int level, String msg)
  {
    if (isLevelEnabled(level))
    {
      write(msg);
    }
  }

  /**
   * Only calls with arguments are formatted. out(msg) takes the String overload, so a '%' there is
   * printed as it is.
   */
  public static void out(String format, Object... args)
  {
    if (s_enabled)
    {
      write(String.format(format, args));
    }
  }

  public static void stackTrace(Throwable t)
  {
    if (s_enabled && t != null)
    {
      // Same lock as write, so a stack trace does not interleave with other lines.
      synchronized (Trace.class)
      {
        t.printStackTrace(s_out);
      }
    }
  }

  private static synchronized void write(String msg)
  {
    s_out.println("[" + Thread.currentThread().getName() + "] " + msg);
  }
}
