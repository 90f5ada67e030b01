/*
 * Tests XmlHelper's reads and rewrites on XmlDocument on their own, without the service. NESTED
 * holds an AppMgr with a parm and two nested characteristics, one of which holds a third, followed
 * by a sibling Other, so close tags of several depths fall side by side. The tests check that
 * writing back is exact, that error marking and replacement keep tags matched, that reads answer
 * null or empty on missing parts, and that an unparseable text gives null.
 */
package com.zalvidor.emdk.xml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The rewrite rules that every answer of the service rests on. */
public class XmlHelperTest
{
    /**
     * After Inner, two close tags end Inner and PackageDetails together; the close just before
     * Other ends AppMgr.
     */
    static final String NESTED = "<wap-provisioningdoc>"
            + "<characteristic type=\"AppMgr\" version=\"4.4\"><parm name=\"Action\" value=\"Install\"/>"
            + "<characteristic type=\"PackageDetails\"><parm name=\"APK-Detail\" value=\"a.apk\"/>"
            + "<characteristic type=\"Inner\"></characteristic></characteristic>"
            + "<characteristic type=\"ProtectedListDetails\"></characteristic></characteristic>"
            + "<characteristic type=\"Other\"></characteristic></wap-provisioningdoc>";

    @Test
    public void rewritesNestedElementsOnceWithMatchingCloseTags()
    {
        XmlDocument doc = new XmlDocument(NESTED);
        // Parsing NESTED and writing it back must give the same text.
        assertEquals(NESTED, doc.toString());
        // Only AppMgr's open tag and its own close, the one right before Other, change to
        // characteristic-error; the nested closes stay as they were, and ERROR_FAILED appears as
        // desc Failed.
        assertEquals(NESTED.replace("<characteristic type=\"AppMgr\" version=\"4.4\">",
                "<characteristic-error type=\"AppMgr\" version=\"4.4\" desc=\"Failed\">")
                .replace("</characteristic><characteristic type=\"Other\">", "</characteristic-error><characteristic type=\"Other\">"),
                XmlHelper.buildDocumentFromChildren(doc, "AppMgr", XmlDocument.ERROR_FAILED).toString());
    }

    @Test
    public void replacesAnElementWithAllItHolds()
    {
        // PackageDetails, with Inner inside it, is swapped for the replacement's PackageDetails.
        XmlDocument replaced = XmlHelper.replaceChildren(new XmlDocument(NESTED), "PackageDetails",
                new XmlDocument("<wap-provisioningdoc><characteristic type=\"PackageDetails\"><parm name=\"Package-Detail\" value=\"p\"/></characteristic></wap-provisioningdoc>"));
        // Inner is gone and the other names keep their document order.
        assertArrayEquals(new String[] {"AppMgr", "PackageDetails", "ProtectedListDetails", "Other"},
                XmlHelper.getElementNames(replaced));
        assertEquals("p", XmlHelper.getAttributeValue(replaced, "PackageDetails", "Package-Detail"));
        // getElementBody answers with the version attribute, 4.4 for AppMgr.
        assertEquals("4.4", XmlHelper.getElementBody(replaced, "AppMgr"));
    }

    @Test
    public void readsChildrenParmsAndQueries()
    {
        XmlDocument doc = new XmlDocument(NESTED.replace("<parm name=\"Action\" value=\"Install\"/>",
                "<parm name=\"Action\" value=\"Install\"/><parm-query name=\"Version\"/>"));
        // Only direct children count, so Inner, held by PackageDetails, is left out.
        assertArrayEquals(new String[] {"PackageDetails", "ProtectedListDetails"}, XmlHelper.getChildNames(doc, "AppMgr"));
        // Parsing a child value and writing it back gives the same text, so each child value is a
        // complete document.
        assertEquals(new XmlDocument(XmlHelper.getChildValues(doc, "AppMgr")[0]).toString(), XmlHelper.getChildValues(doc, "AppMgr")[0]);
        assertArrayEquals(new String[0], XmlHelper.getChildNames(doc, "Other"));
        assertArrayEquals(new String[] {"Action"}, XmlHelper.getParamNames(doc, "AppMgr"));
        assertArrayEquals(new String[] {"Version"}, XmlHelper.getAttributeNames(doc, "AppMgr"));
        // A missing element gives null, while a missing parm on an element that exists gives an
        // empty string.
        assertNull(XmlHelper.getParamNames(doc, "Missing"));
        assertNull(XmlHelper.getElementBody(doc, "Other"));
        assertEquals("", XmlHelper.getAttributeValue(doc, "AppMgr", "APK"));
    }

    @Test
    public void keepsSpecialCharactersAndRemovesFragmentsExactly()
    {
        XmlDocument doc = new XmlDocument("<wap-provisioningdoc><characteristic type=\"AppMgr\">"
                + "<parm name=\"Package\" value=\"a&amp;b&quot;&lt;\"/><parm name=\"Action\" value=\"Uninstall\"/></characteristic></wap-provisioningdoc>");
        // Entities are decoded when a value is read.
        assertEquals("a&b\"<", XmlHelper.getAttributeValue(doc, "AppMgr", "Package"));
        // The parm to remove is found by its decoded value.
        XmlDocument removed = XmlHelper.removeFragment(doc, "Package", "a&b\"<");
        assertArrayEquals(new String[] {"Action"}, XmlHelper.getParamNames(removed, "AppMgr"));
        XmlDocument query = new XmlDocument("<wap-provisioningdoc><characteristic type=\"AppMgr\"><parm-query name=\"Version\"/>"
                + "</characteristic></wap-provisioningdoc>");
        // The parm-query becomes a parm with the given value, and the dollar sign and backslash
        // come out literally.
        assertEquals("<wap-provisioningdoc><characteristic type=\"AppMgr\"><parm name=\"Version\" value=\"1.0$1\\\"/>"
                + "</characteristic></wap-provisioningdoc>",
                XmlHelper.replaceAllValues(query, new String[] {"Version"}, new String[] {"1.0$1\\"}));
    }

    @Test
    public void invalidTextGivesNoAnswers()
    {
        // The text lacks its close tags, so it does not parse and isValid is false.
        XmlDocument doc = new XmlDocument("<wap-provisioningdoc><characteristic type=\"AppMgr\">");
        assertFalse(doc.isValid());
        // Both a read and a rewrite on the invalid document return null.
        assertNull(XmlHelper.getElementNames(doc));
        assertNull(XmlHelper.buildDocumentFromChildren(doc, "AppMgr", XmlDocument.ERROR_FAILED));
    }
}
