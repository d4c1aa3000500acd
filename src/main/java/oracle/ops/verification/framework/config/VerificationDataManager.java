package oracle.ops.verification.framework.config;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.ops.mgmt.trace.Trace;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Hands out the data segments of the verification data files:
 * <pre>
 *    "admin_data"      : AdminDataSegment, from VDMUtil.getAdminDataFilename()
 *    "constraint_data" : ConstraintDataSegment, from the constraint data file
 * </pre>
 * A segment is read on its first request and kept. Nothing is read when the manager is built:
 * VDMUtil's static initializer asks for "admin_data", and ConstraintLoader's asks VDMUtil for the
 * constraint file name, so an eager load would re-enter them before the manager exists.
 * <p>
 * The admin data file is a flat list of properties:
 * <pre>
 *    &lt;AdminData&gt;
 *      &lt;Property Name="rem_command" Value="exectask"/&gt;
 *      ...
 *    &lt;/AdminData&gt;
 * </pre>
 */
public class VerificationDataManager
{
    static final String SEG_ADMIN      = "admin_data";
    static final String SEG_CONSTRAINT = "constraint_data";

    // admin data file tags
    static final String TAG_PROPERTY = "Property";
    static final String TAG_NAME     = "Name";
    static final String TAG_VALUE    = "Value";

    /**
     * Made only by getInstance; the constructor reads nothing, as the class comment requires.
     */
    private static VerificationDataManager s_vdm = null;

    /**
     * Segments read so far, by name.
     */
    private Hashtable m_segments = new Hashtable();

    private VerificationDataManager()
    {
    }

    public static synchronized VerificationDataManager getInstance()
    {
        if (s_vdm == null)
            s_vdm = new VerificationDataManager();
        return s_vdm;
    }

    /**
     * Returns the named segment, reading it on the first request.
     * @param    name "admin_data" or "constraint_data"
     * @return   the segment
     * @throws   InvalidDataSegmentException if the name is unknown or its file cannot be read
     */
    public DataSegment getDataSegment(String name) throws InvalidDataSegmentException
    {
        // A null name throws NullPointerException, because Hashtable takes no null keys.
        DataSegment seg = (DataSegment) m_segments.get(name);
        if (seg != null)
            return seg;

        if (name.equals(SEG_ADMIN))
        {
            seg = loadAdminData();
        }
        else if (name.equals(SEG_CONSTRAINT))
        {
            try
            {
                seg = ConstraintLoader.createSegment();
            }
            catch (InvalidConstraintDataException e)
            {
                // Only the message of the constraint error is kept.
                throw new InvalidDataSegmentException(e.getMessage());
            }
        }
        else
        {
            throw new InvalidDataSegmentException("Unknown data segment '" + name + "'");
        }

        Trace.out("==== Data segment read: " + seg.getName());
        // Cached only after a successful read; a failed read throws before this line, so the next
        // request tries the file again.
        m_segments.put(name, seg);
        return seg;
    }

    /**
     * Reads every Property element of the admin data file into an AdminDataSegment.
     */
    private AdminDataSegment loadAdminData() throws InvalidDataSegmentException
    {
        String file = VDMUtil.getAdminDataFilename();
        AdminDataSegment ads = new AdminDataSegment(SEG_ADMIN);
        try
        {
            // The default factory is neither namespace-aware nor validating. Any failure to build,
            // parse or read becomes InvalidDataSegmentException prefixed with the file name.
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(file)).getDocumentElement();
            // Matches Property elements at any depth, in document order; a repeated name reaches
            // setProperty once per occurrence, in that order.
            NodeList props = root.getElementsByTagName(TAG_PROPERTY);
            for (int i = 0; i < props.getLength(); i++)
            {
                Element prop = (Element) props.item(i);
                // getAttribute returns an empty string, not null, for an absent attribute.
                ads.setProperty(prop.getAttribute(TAG_NAME), prop.getAttribute(TAG_VALUE));
            }
        }
        catch (ParserConfigurationException e)
        {
            throw new InvalidDataSegmentException(file + ": " + e.getMessage());
        }
        catch (SAXException e)
        {
            throw new InvalidDataSegmentException(file + ": " + e.getMessage());
        }
        catch (IOException e)
        {
            throw new InvalidDataSegmentException(file + ": " + e.getMessage());
        }
        return ads;
    }
}
