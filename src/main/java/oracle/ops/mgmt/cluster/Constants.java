package oracle.ops.mgmt.cluster;

import java.io.File;

/**
 * Constants shared by the cluster, native, database and registry classes.
 */
public interface Constants
{
  /** The file separator of this platform. */
  public static final String FILE_SEPARATOR = File.separator;

  /**
   * The part of a local-only registry location (key ocrconfig_loc of ocr.loc) that follows the
   * home of the local CSS, as in &lt;home&gt;/cdata/localhost/local.ocr.
   */
  public static final String OCR_CDATA_PATH = FILE_SEPARATOR + "cdata" + FILE_SEPARATOR
                                              + "localhost";
}
