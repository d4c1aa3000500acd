package oracle.ops.mgmt.command.registry;

/**
 * A value of the Windows registry: its key, its name, its data type and its data. The registry
 * calls of the Windows binding read and fill it.
 */
public class RegistryKeyData
{
  private String m_key;
  private String m_valueName;
  /**
   * This stays 0 until setDataType is called. It is never checked against the setter used.
   */
  private int m_dataType;
  private Object m_data;

  public RegistryKeyData(String key, String valueName)
  {
    m_key = key;
    m_valueName = valueName;
  }

  /**
   * @param dataType 10 a string, 11 a string array, 12 an integer, 13 a byte, 14 a string with
   *        environment references
   */
  public void setDataType(int dataType)
  {
    m_dataType = dataType;
  }

  public void setData(String data)
  {
    m_data = data;
  }

  public void setData(String[] data)
  {
    m_data = data;
  }

  public void setData(Integer data)
  {
    m_data = data;
  }

  public void setData(Byte data)
  {
    m_data = data;
  }

  /**
   * Each getter casts, so a getter that does not match the data set throws ClassCastException.
   * Unset data gives null.
   */
  public String getStringData()
  {
    return (String) m_data;
  }

  public String[] getStringArrayData()
  {
    return (String[]) m_data;
  }

  public Integer getIntegerData()
  {
    return (Integer) m_data;
  }

  public Byte getBinaryData()
  {
    return (Byte) m_data;
  }
}
