package oracle.ops.verification.framework.command;

import java.util.Hashtable;

import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks the cluster registry from a node with the registry check tool of the clusterware home.
 * The first result info is a Hashtable of the fields the tool reported: "Version",
 * "TotalSpace", "ID" and "Integrity" ("True" or "False").
 */
public class CheckOCRIntegrityCommand extends VerificationCommand
{
  private static final String[] FIELDS = {"Version", "TotalSpace", "ID", "Integrity"};

  public CheckOCRIntegrityCommand(String node)
  {
    // The clusterware home is read when the command is built, not when it runs.
    super(node, new String[] {"-chkocrint", VerificationUtil.getCRSHome()}, null);
  }

  protected Object toResultInfo(String value)
  {
    Hashtable fields = new Hashtable();
    for (int i = 0; i < FIELDS.length; i++)
    {
      String field = VerificationUtil.fetchTextByTags(value, "<" + FIELDS[i] + ">",
                                                      "</" + FIELDS[i] + ">");
      // Fields that are absent or empty are left out, so callers must expect missing keys.
      // Hashtable would also reject a null value.
      if (field != null && field.length() > 0)
      {
        fields.put(FIELDS[i], field);
      }
    }
    return fields;
  }
}
