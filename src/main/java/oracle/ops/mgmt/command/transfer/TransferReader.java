package oracle.ops.mgmt.command.transfer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import oracle.ops.mgmt.trace.Trace;

/**
 * Reads the files and directories named in a list file, with what is under the directories, and
 * hands them block by block to the TransferWriter on the same queues. Paths named in the
 * exclusion file, and what is under them, are left out.
 */
public class TransferReader extends Thread
{
  private TransferQueues m_queues;
  private String m_copyListFile;
  private String m_excludeFile;
  /**
   * This stays empty unless run reads an exclusion file, so with none nothing is left out.
   */
  private ArrayList<String> m_excluded = new ArrayList<String>();
  private ArrayList<String> m_errors = new ArrayList<String>();

  /**
   * @param copyListFile file with one path a line
   * @param excludeFile file with one path a line, or null
   */
  public TransferReader(TransferQueues queues, String copyListFile, String excludeFile)
  {
    m_queues = queues;
    m_copyListFile = copyListFile;
    m_excludeFile = excludeFile;
  }

  public void run()
  {
    try
    {
      if (m_excludeFile != null)
      {
        // The exclusions are read before any path is sent, since send checks every path against
        // them.
        m_excluded = readLines(m_excludeFile);
      }
      ArrayList<String> paths = readLines(m_copyListFile);
      for (int i = 0; i < paths.size(); i++)
      {
        // Paths are compared as text, as written in the list. For example, "a/b" and "./a/b" do
        // not match each other.
        send(new File(paths.get(i)));
      }
    }
    catch (IOException e)
    {
      // An unreadable list or exclusion file ends the whole run. Its message is kept as an error.
      Trace.out(e);
      m_errors.add(e.getMessage());
    }
    catch (InterruptedException e)
    {
      m_errors.add(e.toString());
    }
    finally
    {
      try
      {
        // The end block is put after an error too, so the writer is told the transfer is over.
        m_queues.put(new TransferQueues.Block(null, false, false, null, 0));
      }
      catch (InterruptedException e)
      {
        m_errors.add(e.toString());
      }
    }
  }

  /**
   * @return the read errors, one a message
   */
  public String[] getErrors()
  {
    // m_errors is a plain list, so read it once the thread has ended.
    return m_errors.toArray(new String[0]);
  }

  private void send(File file) throws InterruptedException
  {
    String path = file.getPath();
    for (int i = 0; i < m_excluded.size(); i++)
    {
      String excluded = m_excluded.get(i);
      // Adding the separator keeps an exclusion of "/u/a" from leaving out "/u/ab".
      if (path.equals(excluded) || path.startsWith(excluded + File.separator))
      {
        return;
      }
    }
    if (file.isDirectory())
    {
      // The directory's block goes before its entries, so the writer creates it before anything
      // inside it.
      m_queues.put(new TransferQueues.Block(path, true, false, null, 0));
      String[] names = file.list();
      // list() gives null for an unreadable directory. Its contents are then skipped without an
      // error.
      for (int i = 0; names != null && i < names.length; i++)
      {
        send(new File(file, names[i]));
      }
      return;
    }
    try (InputStream in = new FileInputStream(file))
    {
      boolean first = true;
      int length;
      do
      {
        // Each block needs a new array, since the queued block keeps it until the writer has used
        // it.
        byte[] data = new byte[TransferQueues.BLOCK_SIZE];
        length = in.readNBytes(data, 0, TransferQueues.BLOCK_SIZE);
        m_queues.put(new TransferQueues.Block(path, false, first, data, length));
        first = false;
      }
      while (length == TransferQueues.BLOCK_SIZE);
    }
    catch (IOException e)
    {
      // An unreadable file is recorded and skipped, and the transfer goes on. Blocks already sent
      // for it stay sent.
      m_errors.add(path + ": " + e.getMessage());
    }
  }

  private static ArrayList<String> readLines(String fileName) throws IOException
  {
    ArrayList<String> lines = new ArrayList<String>();
    try (BufferedReader reader = new BufferedReader(new FileReader(fileName)))
    {
      String line;
      while ((line = reader.readLine()) != null)
      {
        // Blank lines are dropped, and the trim keeps surrounding spaces out of the paths.
        if (line.trim().length() > 0)
        {
          lines.add(line.trim());
        }
      }
    }
    return lines;
  }
}
