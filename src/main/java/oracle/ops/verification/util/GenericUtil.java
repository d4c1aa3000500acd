package oracle.ops.verification.util;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/********************************************************************************
 *
 * Generic methods.
 *
 *****************************************************************************/
public class GenericUtil
{
    /********************************************************************************
     * Searches the <key, value> pair from a string pattern:<key1,val1><key1,val2>...
     * and returns the value of the desired key
     * @throws ParsingException
     *****************************************************************************/
    public static String getValueByKey(String input, String key) throws ParsingException
    {
	boolean keyFound = false;
	String val = null;
	String nextKey = null;

	try {
	    // Splitting on both angle brackets makes each "key,val" pair its own token; a null input
	    // throws NullPointerException here.
	    StringTokenizer st = new StringTokenizer(input, "<>");
	    while(st.hasMoreTokens() && !keyFound) {
		String rest = st.nextToken();
		StringTokenizer stComma = new StringTokenizer(rest, ",");
		if (stComma.hasMoreTokens()) {
		    nextKey = stComma.nextToken();		    
		    // The first matching key wins, and a key with no comma after it gives null.
		    if (key.equalsIgnoreCase(nextKey)) {
			keyFound = true;
			if (stComma.hasMoreTokens()) {
			    val = stComma.nextToken();
			}
		    }
		}
	    }

	    return val;
	}
	catch (NullPointerException e) {
	    Trace.out("str is not of the right format");
	    Trace.stackTrace(e);
	    throw new ParsingException("Bad Format " + input);
	}
    }

    /********************************************************************************
     * Similar to getValueByKey, except the return type is integer.
     * @throws ParsingException
     *****************************************************************************/
    public static int getIntValueByKey(String input, String key) throws ParsingException
    {
	// An absent key or value passes null, and Integer.parseInt then throws NumberFormatException,
	// not ParsingException.
	return Integer.parseInt(getValueByKey(input, key));
    }

    public static String getNextStrNoCase(String line, String preStr, String delim)
    {
	int index = -1;
	String val = null;
        
	// The match is case-insensitive, but the returned token keeps its original case.
	String line_lowered = line.toLowerCase();
	preStr = preStr.toLowerCase();

	if (-1 != (index = line_lowered.indexOf(preStr))) {
	    // The index taken from the lowered copy is reused on the original line, which holds only
	    // while lowering keeps the length the same.
	    line = line.substring(index + preStr.length());
	    StringTokenizer st = null;
	    if (null != delim) {
		st = new StringTokenizer(line, delim);
	    }
	    else {
		st = new StringTokenizer(line);
	    }

	    if (st.hasMoreTokens()) {
		val = st.nextToken();
                val = val.trim();
	    }
	}
	
	return val;
    }

    public static String getPreStrNoCase(String line, String postStr, String delim)
    {
	int index = -1;
	String val = null;
        
	String line_lowered = line.toLowerCase();
	postStr = postStr.toLowerCase();

	if (-1 != (index = line_lowered.indexOf(postStr))) {
	    line = line.substring(0, index);
	    StringTokenizer st = null;
	    if (null != delim) {
		st = new StringTokenizer(line, delim);
	    }
	    else {
		st = new StringTokenizer(line);
	    }
	    
	    // Keeps the last token before postStr, the one right next to it.
	    while (st.hasMoreTokens()) {
		val = st.nextToken();
	    }
	    
	    if (null != val) {
		val = val.trim();
	    }
	}
	
	return val;
    }

    public static String getMidStrNoCase(String line, String preStr, String postStr, String delim)
    {
	int index = -1;
	String val = null;

	String line_lowered = line.toLowerCase();
	postStr = postStr.toLowerCase();

	// Cuts at the first postStr before looking for preStr, so a preStr after that point is never
	// found.
	if (-1 != (index = (line_lowered.indexOf(postStr)))) {
	    line = line.substring(0, index);
	    val = getNextStrNoCase(line, preStr, delim);
	}

	return val;
    }

    /**
     * Gets the content between the new style <HELLO> and </HELLO> tags, lowercased.
     *
     * @param line      the line to be parsed
     * @param tag       the tag name
     * @return          the content between the two tags
     * @throws ParsingException if either tag is missing
     */
    public static String getMidStrNoCase(String line, String tag) throws ParsingException
    {
	String preStr = "<" + tag + ">";
	String postStr = "</" + tag + ">";

	// The whole line is lowered, so the content is returned lowercased.
	String lineLower = line.toLowerCase();
	preStr = preStr.toLowerCase();
	postStr = postStr.toLowerCase();
	
 	try {
	     int preIndex = lineLower.indexOf(preStr);
	     if (-1 == preIndex) {
		 Trace.out("str = " + lineLower + ", didn't contain " + preStr);
		 throw new ParsingException("String has bad format" + line);
	     }
	     int startIndex = preIndex + preStr.length();
	     
	     // Searching from startIndex keeps a closing tag that sits before the opening tag from
	     // matching.
	     int postIndex = lineLower.indexOf(postStr, startIndex);
	     if (-1 == postIndex) {
		 Trace.out("str = " + lineLower.substring(startIndex, lineLower.length()) + " didn't contain postStr:" + postStr);
		throw new ParsingException("String has bad format" + line);
	    }
	     
	    String midStr = lineLower.substring(startIndex, postIndex);
	    
	    return midStr;
	}        
	catch (NullPointerException npe) {
	    Trace.out("Poblem parsing " + line +" with tag " + tag);
	    Trace.out(npe);
	    throw new ParsingException(npe);
	}
    }

    /**
     * Gets the list of contents between the begin tag and the end tag.
     * Nested usage of same tags is not supported.
     * @param fmtdStr the string to be parsed
     * @return        list of contents between the two tags, empty if the begin tag is not found
     */
    public static Vector getAllStrByTags(String fmtdStr, String beginTag, String endTag) throws ParsingException
    {
	String postStr = "<" + endTag + ">";
	String preStr = "<" + beginTag + ">";

	int postStrLen = postStr.length();
	int preStrLen = preStr.length();

	int postIndex = 0;
	int preIndex = 0;

	Vector strList = new Vector();

	String midStr = null;
	String withPreStr = null;


	// Tag matching here is case-sensitive, unlike the NoCase methods.
	preIndex = fmtdStr.indexOf(preStr);
	if (-1 == preIndex) {
	    // didn't find preStr, return empty list
	    return strList;
	}
	try {
	    fmtdStr = fmtdStr.substring(preIndex);

	    // The test is 0 < and not -1 !=, because the text always starts with preStr, so the
	    // closing tag can never be at index 0.
	    while (0 < (postIndex = fmtdStr.indexOf(postStr))) {
		withPreStr = fmtdStr.substring(0, postIndex);
		// Text between two pairs must start straight away with the next opening tag. For example,
		// "<a>1</a>x<a>2</a>" fails on the "x".
		if (!withPreStr.startsWith(preStr)) {
		    // didn't find the matching preStr, bad format
		    throw new ParsingException("Bad Format.");
		}
		
		midStr = withPreStr.substring(preStrLen);
		strList.add(midStr);
		// Whatever follows the last closing tag is dropped without a check.
		fmtdStr = fmtdStr.substring(postIndex + postStrLen);
	    }
	}
	catch (ParsingException pe) {
	    Trace.out(pe);
	    // pass up
	    throw pe;
	}
	catch (Exception e) {
	    // all exceptions from substring, i.e.
	    // StringIndexOutOfBoundsException, IndexOutOfBoundsException
	    // will come here
	    Trace.out(e);
	    // Any exception from substring is turned into a ParsingException.
	    throw new ParsingException(e);
	}

	return strList;
    }

    /**
     * Similar to getAllStrByTags(String fmtdStr, String beginTag, String endTag)
     */
    public static Vector getAllStrByTags(String fmtdStr, String tag) throws ParsingException
    {
	String beginTag = tag;
	String endTag = "/"+tag;
	return getAllStrByTags(fmtdStr, beginTag, endTag);
    }

    public static String[] getFieldsByTags(String itemStr, String[] tags) throws ParsingException
    {
	String[] vals = new String[tags.length];

	for (int i=0; i<tags.length; i++) {
	    // Fails on the first tag that is missing, so no partial array is returned.
	    vals[i] = getMidStrNoCase(itemStr, tags[i]);
	}

	return vals;
    }
	
    public static int[] getIntFieldsByTags(String itemStr, String[] tags) throws ParsingException
    {
	int[] vals = new int[tags.length];

	for (int i=0; i<tags.length; i++) {
	    // Content that is not an integer throws NumberFormatException, which is not wrapped.
	    vals[i] = Integer.parseInt(getMidStrNoCase(itemStr, tags[i]));
	}

	return vals;
    }
}
