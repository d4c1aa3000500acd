package oracle.ops.mgmt.command.transfer;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * The blocks that a TransferReader hands to a TransferWriter: a path, and for a file one block of
 * its content. A block without a path ends the transfer.
 */
public class TransferQueues
{
  /**
   * Each block holds 64 * 1024 = 65536 bytes. A queue of size n holds at most n such blocks of
   * file data; for example, 16 blocks make 1 MiB.
   */
  static final int BLOCK_SIZE = 64 * 1024;

  private BlockingQueue<Block> m_blocks;

  /**
   * @param size the most blocks waiting for the writer
   */
  public TransferQueues(int size)
  {
    m_blocks = new ArrayBlockingQueue<Block>(size);
  }

  void put(Block block) throws InterruptedException
  {
    // This blocks while the queue is full, so a slow writer holds the reader back instead of
    // memory growing.
    m_blocks.put(block);
  }

  Block take() throws InterruptedException
  {
    return m_blocks.take();
  }

  /**
   * One block: a directory to create, or a part of a file (the first part creates the file).
   */
  static class Block
  {
    String m_path;
    boolean m_isDir;
    boolean m_isFirst;
    byte[] m_data;
    /**
     * The length can be less than the data's size for the last block, and 0 for an empty file.
     */
    int m_length;

    Block(String path, boolean isDir, boolean isFirst, byte[] data, int length)
    {
      m_path = path;
      m_isDir = isDir;
      m_isFirst = isFirst;
      m_data = data;
      m_length = length;
    }
  }
}
