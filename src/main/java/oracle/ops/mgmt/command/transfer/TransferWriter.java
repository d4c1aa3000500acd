/*
 * Runs as a thread that takes blocks from the shared queues until a block with a null path
 * arrives, and writes each block to the same path on the node through its administrative share.
 * Failures are kept as messages for getErrors instead of stopping the thread.
 */
package oracle.ops.mgmt.command.transfer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import oracle.ops.mgmt.trace.Trace;

/**
 * Writes the blocks a TransferReader hands over to the same paths on a Windows node, through
 * the node's administrative shares (\\node\C$\...).
 */
public class TransferWriter extends Thread
{
  private TransferQueues m_queues;
  private String m_node;
  private ArrayList<String> m_errors = new ArrayList<String>();

  public TransferWriter(TransferQueues queues, String node)
  {
    m_queues = queues;
    m_node = node;
  }

  public void run()
  {
    OutputStream out = null;
    String failedPath = null;
    try
    {
      TransferQueues.Block block;
      while ((block = m_queues.take()).m_path != null)
      {
        // After a write fails, the rest of that file's blocks are skipped until a block of another
        // path arrives.
        if (block.m_path.equals(failedPath))
        {
          continue;
        }
        // "C:\app\f" becomes \\node\C$\app\f, since the drive's colon turns into the share's
        // dollar sign.
        File target = new File("\\\\" + m_node + '\\' + block.m_path.replace(':', '$'));
        try
        {
          if (block.m_isDir)
          {
            target.mkdirs();
            continue;
          }
          // A file's first block closes the previous file's stream and opens a new one, and its
          // later blocks are written to that open stream.
          if (block.m_isFirst)
          {
            if (out != null)
            {
              out.close();
            }
            out = new FileOutputStream(target);
          }
          out.write(block.m_data, 0, block.m_length);
        }
        catch (IOException e)
        {
          Trace.out(e);
          m_errors.add(target.getPath() + ": " + e.getMessage());
          failedPath = block.m_path;
          if (out != null)
          {
            try
            {
              out.close();
            }
            catch (IOException ce)
            {
              Trace.out(ce);
            }
            out = null;
          }
        }
      }
      // The last file stays open until the end block arrives, so it is closed here.
      if (out != null)
      {
        out.close();
      }
    }
    catch (IOException e)
    {
      m_errors.add(e.getMessage());
    }
    catch (InterruptedException e)
    {
      m_errors.add(e.toString());
    }
  }

  /**
   * @return the write errors, one a message
   */
  public String[] getErrors()
  {
    return m_errors.toArray(new String[0]);
  }
}
