package com.zalvidor.emdk.xml;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * One element of an XmlDocument, written back as text. The elements of a document are written one
 * at a time in document order: each writes its open tag and its parms, then the close tags that
 * fall after it, its own when it holds no nested element and that of each enclosing element it
 * ends. Written in turn, they nest as they did in the document.
 */
public class XmlElement {
	private final XmlDocumentQuery query;
	private final XmlDocument document;
	private final Element element;
	private String text;

	public XmlElement(XmlDocumentQuery query, Node node) {
		this.query = query;
		document = query.document;
		element = (Element) node;
		text = attribute(element, "version");
	}

	/**
	 * The element's version, or null when it has none.
	 */
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Writes the element; when its name is field, as a characteristic-error whose desc is value.
	 */
	public String serializeWithValue(String field, String value) {
		return write(field, value, null);
	}

	/**
	 * Writes the element with its parm named strAttribute as a parm-error of the given value and
	 * desc, added after the other parms when the element has no such parm.
	 */
	public String serializeAs(String strAttribute, String strValue, String strDesc) {
		return open(null, null) + parms(strAttribute, strValue, strDesc)
				+ closings(null, null, null);
	}

	/**
	 * Writes the element, or in place of an element named strReplacing, and of all it holds, the
	 * elements of replacement.
	 */
	public String serialize(String strReplacing, XmlDocument replacement) {
		if (replaced(element.getParentNode(), strReplacing)) {
			return closings(null, strReplacing, null);
		}
		if (document.getElementName(element).equalsIgnoreCase(strReplacing)) {
			String replacementText = replacement.toString();
			return replacementText.substring(XmlDocument.openDocument().length(),
					replacementText.length() - XmlDocument.closeDocument().length())
					+ closings(null, strReplacing, null);
		}
		return open(null, null) + parms(null, null, null)
				+ closings(null, strReplacing, null);
	}

	/**
	 * The names of the parm-query children.
	 */
	public String[] getAttributeNames() {
		ArrayList<String> names = new ArrayList<String>();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (document.isElement(child) && child.getLocalName().equals("parm-query")) {
				names.add(document.getParmName(child));
			}
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * The names of the elements directly inside this one.
	 */
	public String[] getChildNames() {
		ArrayList<String> names = new ArrayList<String>();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (XmlDocument.isCharacteristic(child)) {
				names.add(document.getElementName(child));
			}
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * Each element directly inside this one, with all it holds, as a document of its own; field
	 * and value are applied as in serializeWithValue.
	 */
	public String[] getChildValues(String field, String value) {
		ArrayList<String> values = new ArrayList<String>();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (XmlDocument.isCharacteristic(child)) {
				StringBuilder sb = new StringBuilder(XmlDocument.openDocument());
				for (Node node = child; node != null && holds(child, node); node = document
						.getNextElement(node)) {
					sb.append(new XmlElement(query, node).write(field,
							value, child));
				}
				values.add(sb.append(XmlDocument.closeDocument()).toString());
			}
		}
		return values.toArray(new String[values.size()]);
	}

	private String write(String field, String value, Node top) {
		return open(field, value) + parms(null, null, null) + closings(field, null, top);
	}

	private String open(String field, String value) {
		String desc = attribute(element, "desc");
		if (field != null && document.getElementName(element).equalsIgnoreCase(field)) {
			desc = value;
		}
		return XmlDocument.open(tag(element, field), attribute(element, "type"), text, desc);
	}

	private String parms(String errorName, String errorValue, String errorDesc) {
		StringBuilder sb = new StringBuilder();
		boolean found = false;
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (!document.isElement(child) || XmlDocument.isCharacteristic(child)) {
				continue;
			}
			Element parm = (Element) child;
			if (errorName != null && document.getParmName(parm).equalsIgnoreCase(errorName)) {
				sb.append(XmlDocument.typedParm(errorName, errorValue, errorDesc));
				found = true;
			} else {
				sb.append(XmlDocument.empty(parm.getLocalName(), attribute(parm, "name"),
						attribute(parm, "value"), attribute(parm, "desc")));
			}
		}
		if (errorName != null && !found) {
			sb.append(XmlDocument.typedParm(errorName, errorValue, errorDesc));
		}
		return sb.toString();
	}

	/**
	 * The close tags that fall after this element: none while it holds a nested element, else its
	 * own and that of each enclosing element it is the last of, up to top. An element named
	 * replaced, and all it holds, is closed by its replacement.
	 */
	private String closings(String field, String replaced, Node top) {
		if (elementFrom(element.getFirstChild())) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Node node = element; XmlDocument.isCharacteristic(node); node = node.getParentNode()) {
			if (!replaced(node, replaced)) {
				sb.append("</").append(tag(node, field)).append(">");
			}
			if (node == top || elementFrom(node.getNextSibling())) {
				break;
			}
		}
		return sb.toString();
	}

	private boolean replaced(Node node, String replaced) {
		for (; replaced != null && XmlDocument.isCharacteristic(node); node = node.getParentNode()) {
			if (document.getElementName(node).equalsIgnoreCase(replaced)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether node, or a sibling after it, is an element.
	 */
	private static boolean elementFrom(Node node) {
		for (Node next = node; next != null; next = next.getNextSibling()) {
			if (XmlDocument.isCharacteristic(next)) {
				return true;
			}
		}
		return false;
	}

	private static boolean holds(Node outer, Node node) {
		for (; node != null; node = node.getParentNode()) {
			if (node == outer) {
				return true;
			}
		}
		return false;
	}

	private String tag(Node node, String field) {
		if (field != null && document.getElementName(node).equalsIgnoreCase(field)) {
			return "characteristic-error";
		}
		return node.getLocalName();
	}

	private static String attribute(Element element, String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}
}
