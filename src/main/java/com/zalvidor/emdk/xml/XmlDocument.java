package com.zalvidor.emdk.xml;

import java.io.StringReader;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * One client-provisioning document (wap-provisioningdoc). Its elements are the characteristic,
 * characteristic-query and characteristic-error nodes, named by their type and walked in document
 * order, nested ones included; their version is their text. Parms are the elements' children. A
 * document is never changed: each edit of XmlDocumentQuery builds a new one.
 */
public class XmlDocument {

	public static final String ERR_GENERAL_FAILURE = "General failure";
	public static final String ERR_MISSING_VALUE = "Missing value";
	public static final String ERR_UNSUPPORTED = "Unsupported";
	public static final String ERR_OPERATION_FAILED = "Operation failed";
	public static final String ERR_INVALID_VALUE = "Invalid value";
	public static final String ERROR_FAILED = "Failed";
	public static final String ERROR_UNKNOWN_CHARACTERISTIC = "Unknown characteristic";
	public static final String DETAIL_TYPE = "Unsupported detail type";
	public static final String DETAIL_VALUE = "Missing detail value";
	public static final String DETAIL_UNSUPPORTED = "Unsupported detail";

	private final String text;
	private final Document document;

	/**
	 * A text that does not parse gives an invalid document, which keeps the text as it is.
	 */
	public XmlDocument(String xml) {
		text = xml;
		Document parsed = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			parsed = factory.newDocumentBuilder().parse(
					new InputSource(new StringReader(xml)));
		} catch (Exception e) {
		}
		document = parsed;
	}

	public boolean isValid() {
		return document != null;
	}

	/**
	 * The first element after the given node in document order; null starts at the top.
	 */
	public Node getFirstElement(Node start) {
		return getNextElement(start == null ? document : start);
	}

	/**
	 * The element that follows node in document order, nested ones included, or null after the
	 * last.
	 */
	public Node getNextElement(Node node) {
		Node next = following(node);
		while (next != null && !isCharacteristic(next)) {
			next = following(next);
		}
		return next;
	}

	private static Node following(Node node) {
		if (node.getFirstChild() != null) {
			return node.getFirstChild();
		}
		while (node != null && node.getNextSibling() == null) {
			node = node.getParentNode();
		}
		return node == null ? null : node.getNextSibling();
	}

	static boolean isCharacteristic(Node node) {
		return node.getNodeType() == Node.ELEMENT_NODE
				&& node.getLocalName().startsWith("characteristic");
	}

	public String getElementName(Node element) {
		return ((Element) element).getAttribute("type");
	}

	public Node getFirstChild(Node node) {
		return node.getFirstChild();
	}

	public Node getNextSibling(Node node) {
		return node.getNextSibling();
	}

	public boolean isElement(Node node) {
		return node.getNodeType() == Node.ELEMENT_NODE;
	}

	public String getParmName(Node parm) {
		return ((Element) parm).getAttribute("name");
	}

	public String getParmValue(Node parm) {
		return ((Element) parm).getAttribute("value");
	}

	/**
	 * The canonical text: every element written again in document order between openDocument()
	 * and closeDocument(). A document that did not parse gives its text unchanged.
	 */
	@Override
	public String toString() {
		return isValid() ? new XmlDocumentQuery(this).buildXml(this, null, null) : text;
	}

	public String toXmlString(boolean withDeclaration) {
		return (withDeclaration ? "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" : "")
				+ toString();
	}

	public static String openDocument() {
		return "<wap-provisioningdoc>";
	}

	public static String closeDocument() {
		return "</wap-provisioningdoc>";
	}

	public static String header() {
		return openDocument();
	}

	public static String footer() {
		return closeDocument();
	}

	public static String openCharacteristic(String type) {
		return open("characteristic", type, null, null);
	}

	public static String startElement(String type) {
		return openCharacteristic(type);
	}

	/**
	 * A characteristic with the given version, and the description desc when it is not null.
	 */
	public static String openVersionedCharacteristic(String type, String desc,
			String version) {
		return open("characteristic", type, version, desc);
	}

	public static String closeCharacteristic() {
		return "</characteristic>";
	}

	public static String closeVersionedCharacteristic() {
		return closeCharacteristic();
	}

	public static String endElement() {
		return closeCharacteristic();
	}

	/**
	 * The text toString() gives a parm of that name and value.
	 */
	public static String parm(String name, String value) {
		return empty("parm", name, value, null);
	}

	public static String element(String name, String value) {
		return parm(name, value);
	}

	/**
	 * A parm that failed, with the description of its error.
	 */
	public static String typedParm(String name, String value, String desc) {
		return empty("parm-error", name, value, desc);
	}

	/**
	 * A regular expression that matches the canonical text of the parm-query of that name.
	 */
	public static String parmPattern(String name) {
		return Pattern.quote(empty("parm-query", name, null, null));
	}

	/**
	 * The open tag of an element; null attributes are left out.
	 */
	static String open(String tag, String type, String version, String desc) {
		return "<" + tag + attribute("type", type) + attribute("version", version)
				+ attribute("desc", desc) + ">";
	}

	/**
	 * An element with no children, such as a parm; null attributes are left out.
	 */
	static String empty(String tag, String name, String value, String desc) {
		return "<" + tag + attribute("name", name) + attribute("value", value)
				+ attribute("desc", desc) + "/>";
	}

	private static String attribute(String name, String value) {
		if (value == null) {
			return "";
		}
		return " " + name + "=\"" + value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;") + "\"";
	}
}
