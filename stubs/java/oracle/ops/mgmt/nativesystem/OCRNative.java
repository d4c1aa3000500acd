/*
 * Stand-in for the binding to the cluster registry's native library (not part of this project).
 * It keeps the registry in one text file on this machine: the file named by the system property
 * srvm.ocrconfig_loc, else the one named by ocrconfig_loc in /etc/oracle/ocr.loc (written by
 * stubs/setup.sh). The file holds one key a line, its fields separated by tabs: the key path,
 * its data type (OCR.OCRJ_PROCR_*_DTYPE; 0 while it has no value), its owner, its group, then its
 * values, with tab, newline and backslash written as \t, \n and \\. Every call reads the file
 * under a shared lock, and every change rewrites it under an exclusive one, so that the programs
 * that use the registry at the same time agree.
 */
package oracle.ops.mgmt.nativesystem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFileAttributes;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import oracle.ops.mgmt.rawdevice.OCR;
import oracle.ops.mgmt.rawdevice.OCRResult;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/**
 * The registry calls of OCR. Each fills the OCRResult: status false, with an error code and a
 * message, when the call failed. A key is a path of names joined with '.'; writing a key creates
 * the keys above it that are missing.
 */
public class OCRNative
{
  private static final String LOCATION_FILE = "/etc/oracle/ocr.loc";

  /** The registry file; null while the registry is not initialized. */
  private static File s_file;

  private static boolean s_debug;

  /**
   * Opens the registry. Level 0 (install) creates an empty registry when there is none, level 4
   * (format) empties it, and every other level needs an existing one.
   */
  public static synchronized void initializeOCRLevel(int level, OCRResult result)
  {
    s_debug = result.getNativeDebugFlag();
    String location = System.getProperty("srvm.ocrconfig_loc");
    if (location == null)
    {
      try
      {
        location = Utils.getPropertyValue(LOCATION_FILE, "ocrconfig_loc", true);
      }
      catch (IOException e)
      {
        Trace.out(e);
      }
    }
    if (location == null)
    {
      fail(result, OCR.OCRJ_PROCR_NO_CONFIG,
           "no cluster registry is configured (ocrconfig_loc in " + LOCATION_FILE + ")");
      return;
    }
    File file = new File(location);
    if (level != OCR.OCRJ_PROCR_INSTALL_LEVEL && level != OCR.OCRJ_PROCR_FORMAT_LEVEL
        && !file.exists())
    {
      fail(result, OCR.OCRJ_PROCR_NO_CONFIG, "cluster registry " + file + " does not exist");
      return;
    }
    s_file = file;
    boolean write = level == OCR.OCRJ_PROCR_FORMAT_LEVEL || !file.exists();
    Store store = Store.open(write, result);
    if (store != null)
    {
      if (write)
      {
        store.m_keys.clear();
      }
      store.close(write, result);
    }
    if (!result.getStatus())
    {
      s_file = null;
    }
  }

  public static synchronized void terminateOCR(OCRResult result)
  {
    s_file = null;
    result.setStatus(true);
  }

  /** Nothing is held open between calls: opening a key, even a missing one, succeeds. */
  public static void openKey(String key, OCRResult result)
  {
    result.setStatus(true);
  }

  public static void closeKey(OCRResult result)
  {
    result.setStatus(true);
  }

  public static synchronized boolean keyExists(String key, OCRResult result)
  {
    Store store = Store.open(false, result);
    return store != null && store.close(false, result) && store.m_keys.containsKey(key);
  }

  /**
   * @return the (first) value of the key; null when the key is missing or has no value
   */
  public static synchronized String getKeyValue(String key, OCRResult result)
  {
    String[] values = getKeyValues(key, result);
    return values == null || values.length == 0 ? null : values[0];
  }

  /**
   * @return the values of the key; null when the key is missing
   */
  public static synchronized String[] getKeyValues(String key, OCRResult result)
  {
    Store store = Store.open(false, result);
    if (store == null || !store.close(false, result) || !store.m_keys.containsKey(key))
    {
      return null;
    }
    return store.m_keys.get(key).m_values.clone();
  }

  /**
   * @return the names of the keys right under the key; null when there are none
   */
  public static synchronized String[] listSubKeys(String key, OCRResult result)
  {
    Store store = Store.open(false, result);
    if (store == null || !store.close(false, result))
    {
      return null;
    }
    ArrayList<String> names = new ArrayList<String>();
    for (String subKey : store.subTree(key).keySet())
    {
      String name = subKey.substring(key.length() + 1);
      if (name.indexOf('.') < 0)
      {
        names.add(name);
      }
    }
    return names.isEmpty() ? null : names.toArray(new String[names.size()]);
  }

  /**
   * Creates the key if it is missing. A null user or group is taken from the key above.
   */
  public static synchronized void createKey(String key, int secType, String ancestorKey,
                                            String user, String group, OCRResult result)
  {
    Store store = Store.open(true, result);
    if (store != null)
    {
      store.create(key, user, group);
      store.close(true, result);
    }
  }

  public static void setKeyValue(String key, String value, int secType, String ancestorKey,
                                 String user, String group, OCRResult result)
  {
    setTypeKeyValue(key, value, OCR.OCRJ_PROCR_STRING_DTYPE, secType, ancestorKey, user, group,
                    result);
  }

  /** An empty value leaves the key without a value. */
  public static void setTypeKeyValue(String key, String value, int dataType, int secType,
                                     String ancestorKey, String user, String group,
                                     OCRResult result)
  {
    setValues(key, value.length() == 0 ? new String[0] : new String[] { value }, dataType, user,
              group, result);
  }

  public static void setKeyValues(String key, String[] values, int secType, String ancestorKey,
                                  String user, String group, OCRResult result)
  {
    setValues(key, values, OCR.OCRJ_PROCR_MULTI_STRING_DTYPE, user, group, result);
  }

  /**
   * Deleting a missing key succeeds; a key with keys under it is deleted only recursively.
   */
  public static synchronized void deleteKey(String key, boolean recursive, OCRResult result)
  {
    Store store = Store.open(true, result);
    if (store == null)
    {
      return;
    }
    Map<String, Entry> subTree = store.subTree(key);
    if (!recursive && !subTree.isEmpty())
    {
      store.close(false, result);
      fail(result, OCR.OCRJ_PROCR_SUBKEY_EXISTS, "cluster registry key " + key + " has subkeys");
      return;
    }
    subTree.clear();
    store.m_keys.remove(key);
    store.close(true, result);
  }

  /**
   * Moves the key and the keys under it to parentTargetKey.targetName, creating the parent if it
   * is missing. An existing target is replaced with flag 1 (OCR.OCRJ_PROCR_FLAGS_DELETE_TGT).
   */
  public static synchronized void moveKey(String srcKey, String parentTargetKey,
                                          String targetName, int flags, OCRResult result)
  {
    String targetKey = parentTargetKey + "." + targetName;
    Store store = Store.open(true, result);
    if (store == null)
    {
      return;
    }
    if (!store.m_keys.containsKey(srcKey))
    {
      store.close(false, result);
      fail(result, OCR.OCRJ_PROCR_KEY_NOT_EXISTING,
           "cluster registry key " + srcKey + " does not exist");
      return;
    }
    if (store.m_keys.containsKey(targetKey) && flags != OCR.OCRJ_PROCR_FLAGS_DELETE_TGT)
    {
      store.close(false, result);
      fail(result, OCR.OCRJ_PROCR_SUBKEY_EXISTS,
           "cluster registry key " + targetKey + " exists");
      return;
    }
    store.subTree(targetKey).clear();
    store.m_keys.remove(targetKey);
    Entry src = store.m_keys.get(srcKey);
    store.create(parentTargetKey, src.m_owner, src.m_group);
    store.copy(srcKey, targetKey);
    store.subTree(srcKey).clear();
    store.m_keys.remove(srcKey);
    store.close(true, result);
  }

  /**
   * Copies the key and the keys under it over destKey and the keys under it.
   */
  public static synchronized void copyRecurse(String srcKey, String destKey, int secType,
                                              OCRResult result)
  {
    Store store = Store.open(true, result);
    if (store == null)
    {
      return;
    }
    if (!store.m_keys.containsKey(srcKey))
    {
      store.close(false, result);
      fail(result, OCR.OCRJ_PROCR_KEY_NOT_EXISTING,
           "cluster registry key " + srcKey + " does not exist");
      return;
    }
    Entry src = store.m_keys.get(srcKey);
    store.create(destKey, src.m_owner, src.m_group);
    store.copy(srcKey, destKey);
    store.close(true, result);
  }

  public static void linkKey(String key, String link, OCRResult result)
  {
    fail(result, OCR.OCRJ_PROCR_NOT_IMPLEMENTED, "links of cluster registry keys are not kept");
  }

  public static synchronized String getUserName(String key, OCRResult result)
  {
    Entry entry = getEntry(key, result);
    return entry == null ? null : entry.m_owner;
  }

  public static synchronized String getGroupName(String key, OCRResult result)
  {
    Entry entry = getEntry(key, result);
    return entry == null ? null : entry.m_group;
  }

  private static synchronized void setValues(String key, String[] values, int dataType,
                                             String user, String group, OCRResult result)
  {
    Store store = Store.open(true, result);
    if (store != null)
    {
      Entry entry = store.create(key, user, group);
      entry.m_type = dataType;
      entry.m_values = values.clone();
      store.close(true, result);
    }
  }

  private static Entry getEntry(String key, OCRResult result)
  {
    Store store = Store.open(false, result);
    if (store == null || !store.close(false, result))
    {
      return null;
    }
    if (!store.m_keys.containsKey(key))
    {
      fail(result, OCR.OCRJ_PROCR_KEY_NOT_EXISTING,
           "cluster registry key " + key + " does not exist");
    }
    return store.m_keys.get(key);
  }

  private static void fail(OCRResult result, int errCode, String msg)
  {
    if (s_debug)
    {
      Trace.out("OCRNative: error " + errCode + ": " + msg);
    }
    result.setStatus(false);
    result.setOCRErrCode(errCode);
    result.setNativeResultString(msg);
  }

  /** One key: its data type, owner, group and values. */
  private static class Entry
  {
    int m_type;
    String m_owner;
    String m_group;
    String[] m_values = new String[0];
  }

  /**
   * The keys of the registry file, read under its lock, which is held until close.
   */
  private static class Store
  {
    private FileChannel m_channel;
    private TreeMap<String, Entry> m_keys = new TreeMap<String, Entry>();

    /** The owner and group of the registry file. */
    private Entry m_file = new Entry();

    /**
     * Reads the registry under a shared lock, or an exclusive one for a change.
     *
     * @return null, with the result set, when the registry is not initialized or cannot be read
     */
    static Store open(boolean write, OCRResult result)
    {
      if (s_file == null)
      {
        fail(result, OCR.OCRJ_PROCR_INVALID_CONTEXT, "the cluster registry is not initialized");
        return null;
      }
      Store store = new Store();
      try
      {
        store.m_channel = new RandomAccessFile(s_file, write ? "rw" : "r").getChannel();
        store.m_channel.lock(0, Long.MAX_VALUE, !write);
        PosixFileAttributes file = Files.readAttributes(s_file.toPath(),
                                                        PosixFileAttributes.class);
        store.m_file.m_owner = file.owner().getName();
        store.m_file.m_group = file.group().getName();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ByteBuffer buffer = ByteBuffer.allocate(65536);
        while (store.m_channel.read(buffer) > 0)
        {
          bytes.write(buffer.array(), 0, buffer.position());
          buffer.clear();
        }
        for (String line : bytes.toString(StandardCharsets.UTF_8).split("\n"))
        {
          if (line.length() > 0 && !line.startsWith("#"))
          {
            String[] fields = line.split("\t", -1);
            Entry entry = new Entry();
            entry.m_type = Integer.parseInt(fields[1]);
            entry.m_owner = fields[2];
            entry.m_group = fields[3];
            entry.m_values = new String[fields.length - 4];
            for (int i = 4; i < fields.length; i++)
            {
              entry.m_values[i - 4] = unescape(fields[i]);
            }
            store.m_keys.put(fields[0], entry);
          }
        }
        result.setStatus(true);
        return store;
      }
      catch (IOException e)
      {
        store.close(false, result);
        fail(result, OCR.OCRJ_PROCR_IO_ERROR, "cluster registry " + s_file + ": " + e);
        return null;
      }
    }

    /**
     * Writes the keys back when save is true, and releases the lock.
     *
     * @return the status set: whether that worked
     */
    boolean close(boolean save, OCRResult result)
    {
      try
      {
        if (save)
        {
          StringBuilder text = new StringBuilder("# cluster registry: key, data type, owner,"
                                                 + " group, values (tab separated)\n");
          for (Map.Entry<String, Entry> key : m_keys.entrySet())
          {
            Entry entry = key.getValue();
            text.append(key.getKey()).append('\t').append(entry.m_type).append('\t')
                .append(entry.m_owner).append('\t').append(entry.m_group);
            for (int i = 0; i < entry.m_values.length; i++)
            {
              text.append('\t').append(escape(entry.m_values[i]));
            }
            text.append('\n');
          }
          ByteBuffer buffer = ByteBuffer.wrap(text.toString().getBytes(StandardCharsets.UTF_8));
          m_channel.truncate(0);
          while (buffer.hasRemaining())
          {
            m_channel.write(buffer, buffer.position());
          }
        }
        if (m_channel != null)
        {
          m_channel.close();
        }
        result.setStatus(true);
      }
      catch (IOException e)
      {
        fail(result, OCR.OCRJ_PROCR_IO_ERROR, "cluster registry " + s_file + ": " + e);
      }
      return result.getStatus();
    }

    /** The keys under the key (a view: clearing it removes them). */
    Map<String, Entry> subTree(String key)
    {
      // '/' is the character after '.'
      return m_keys.subMap(key + ".", key + "/");
    }

    /**
     * Returns the key, created with the keys above it that are missing. A null user or group of
     * a new key is that of the nearest key above, at the top that of the registry file.
     */
    Entry create(String key, String user, String group)
    {
      Entry entry = m_keys.get(key);
      if (entry == null)
      {
        int dot = key.lastIndexOf('.');
        Entry parent = dot > 0 ? create(key.substring(0, dot), user, group) : m_file;
        entry = new Entry();
        entry.m_owner = user != null ? user : parent.m_owner;
        entry.m_group = group != null ? group : parent.m_group;
        m_keys.put(key, entry);
      }
      return entry;
    }

    /** Copies the key and the keys under it to destKey and the keys under that. */
    void copy(String srcKey, String destKey)
    {
      TreeMap<String, Entry> copies = new TreeMap<String, Entry>();
      copies.put(destKey, m_keys.get(srcKey));
      for (Map.Entry<String, Entry> key : subTree(srcKey).entrySet())
      {
        copies.put(destKey + key.getKey().substring(srcKey.length()), key.getValue());
      }
      for (Map.Entry<String, Entry> key : copies.entrySet())
      {
        Entry entry = new Entry();
        entry.m_type = key.getValue().m_type;
        entry.m_owner = key.getValue().m_owner;
        entry.m_group = key.getValue().m_group;
        entry.m_values = key.getValue().m_values.clone();
        m_keys.put(key.getKey(), entry);
      }
    }
  }

  private static String escape(String value)
  {
    return value.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n");
  }

  private static String unescape(String value)
  {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if (c == '\\' && i + 1 < value.length())
      {
        c = value.charAt(++i);
        c = c == 't' ? '\t' : c == 'n' ? '\n' : c;
      }
      text.append(c);
    }
    return text.toString();
  }
}
