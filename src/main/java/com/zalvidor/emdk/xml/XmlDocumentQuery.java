/*
 * Query and rewrite helpers over an XmlDocument, walking its elements in order with
 * getFirstElement and getNextElement and matching element names ignoring case. Rewrites build a
 * whole new document as text: the open text, each visited element serialized through XmlElement,
 * and the close text, which is then parsed again. Some methods read the wrapped document and
 * others the document passed in. Every method but removeFragment catches all exceptions and
 * returns null or whatever it had built so far. XmlHelper wraps a new query around a document for
 * each of its calls.
 */
package com.zalvidor.emdk.xml;

import java.util.ArrayList;
import java.util.regex.Matcher;

import org.w3c.dom.Node;

public class XmlDocumentQuery {
	/**
	 * The wrapped document; when it is null, most methods return null.
	 */
	XmlDocument document;

	public XmlDocumentQuery(XmlDocument doc) {
		document = doc;
	}

	/**
	 * With a null replacement the wrapped document itself is returned. Otherwise every visited
	 * element is serialized by XmlElement with the tag and replacement, and the text is parsed
	 * into a new document; any exception gives null.
	 */
	public XmlDocument replaceChildren(String strReplacingElement,
			XmlDocument docToBeReplace) {
		XmlDocument replacedXmlDocument = null;

		try {
			if (document != null) {
				if (docToBeReplace == null) {
					replacedXmlDocument = document;
				} else {
					StringBuilder replacedResultString = new StringBuilder();
					replacedResultString.append(XmlDocument.openDocument());

					Node currentElement = document.getFirstElement(null);
					while (currentElement != null) {
						XmlElement elm = new XmlElement(this, currentElement);
						replacedResultString.append(elm.serialize(
								strReplacingElement, docToBeReplace));
						currentElement = document.getNextElement(currentElement);
					}

					replacedResultString.append(XmlDocument.closeDocument());
					replacedXmlDocument = new XmlDocument(
							replacedResultString.toString());
				}
			}
		} catch (Exception e) {
		}
		return replacedXmlDocument;
	}

	/**
	 * Every element whose name matches, ignoring case, gets the new text, not only the first; all
	 * elements are serialized with no field override.
	 */
	public XmlDocument setElementValue(String strElementName, String strValue) {
		XmlDocument resultDoc = null;
		try {
			if (document != null) {
				StringBuilder sb = new StringBuilder();
				sb.append(XmlDocument.openDocument());

				Node currentElement = document.getFirstElement(null);

				while (currentElement != null) {
					XmlElement elm = new XmlElement(this, currentElement);
					if (document.getElementName(currentElement)
							.equalsIgnoreCase(strElementName)) {
						elm.setText(strValue);
					}
					sb.append(elm.serializeWithValue(null, null));

					currentElement = document.getNextElement(currentElement);
				}

				sb.append(XmlDocument.closeDocument());

				resultDoc = new XmlDocument(sb.toString());
			}
		} catch (Exception e) {
		}

		return resultDoc;
	}

	/**
	 * Reads from the doc argument, not the wrapped document, and scans only the first element
	 * named strElementName. Among its child elements, the last parm whose name matches wins.
	 * Example: parms A=1 and a=2 asked for "A" give "2"; no matching parm gives "", and no such
	 * element gives null.
	 */
	public String getAttributeValue(XmlDocument doc, String strElementName,
			String strAttributeName) {
		String attributeValue = null;
		try {
			if (doc != null) {
				Node currentElement = doc.getFirstElement(null);

				while (currentElement != null) {
					if (doc.getElementName(currentElement)
							.equalsIgnoreCase(strElementName)) {
						Node currentAttribute = doc.getFirstChild(currentElement);
						String matchedValue = "";

						while (currentAttribute != null) {

							if (doc.isElement(currentAttribute)) {
								if (doc.getParmName(currentAttribute)
										.equalsIgnoreCase(strAttributeName)) {
									matchedValue = doc
											.getParmValue(currentAttribute);
								}
							}

							currentAttribute = doc
									.getNextSibling(currentAttribute);
						}

						return matchedValue;
					}
					currentElement = doc.getNextElement(currentElement);
				}
			}
		} catch (Exception e) {
		}
		return attributeValue;
	}

	/**
	 * Each element named strElementName is serialized with the given attribute, value and type,
	 * and all others plainly; a null doc throws into the catch and gives null.
	 */
	public String buildElementString(XmlDocument doc, String strElementName,
			String strAttributeName, String strAttributeValue, String strType) {
		String xmlString = null;

		try {
			StringBuilder sb = new StringBuilder();
			sb.append(XmlDocument.openDocument());

			Node currentElement = doc.getFirstElement(null);

			while (currentElement != null) {
				if (doc.getElementName(currentElement).equalsIgnoreCase(strElementName)) {
					XmlElement elm = new XmlElement(this, currentElement);
					sb.append(elm.serializeAs(strAttributeName,
							strAttributeValue, strType));
				} else {
					XmlElement elm = new XmlElement(this, currentElement);
					sb.append(elm.serializeWithValue(null, null));
				}

				currentElement = doc.getNextElement(currentElement);
			}

			sb.append(XmlDocument.closeDocument());

			xmlString = sb.toString();
		} catch (Exception e) {
		}
		return xmlString;
	}

	/**
	 * Works on the document's text, not its nodes. Each parmPattern match for a name is rewritten
	 * as a parm carrying the new value, taken literally. Pairs are applied in order, so a later
	 * pair sees the output of the earlier ones. Arrays of unequal length yield null.
	 */
	public String replaceAllValues(String[] strToBeReplace,
			String[] strReplaceWith) {
		String xmlString = null;
		try {
			if (document != null) {
				if (strToBeReplace.length == strReplaceWith.length) {
					String strXml = document.toString();
					for (int counter = 0; counter < strToBeReplace.length; counter++) {
						strXml = strXml.replaceAll(
								XmlDocument.parmPattern(strToBeReplace[counter]),
								Matcher.quoteReplacement(XmlDocument.parm(
										strToBeReplace[counter],
										strReplaceWith[counter])));
					}
					xmlString = strXml;
				}
			}
		} catch (Exception e) {
		}
		return xmlString;
	}

	/**
	 * Names come in walk order with duplicates kept; the result is null when there is no document,
	 * no element, or an error.
	 */
	public String[] getElementNames() {
		String[] elnames = null;
		try {
			ArrayList<String> elementNames = new ArrayList<String>();

			if (document == null)
				return null;

			Node currentElement = document.getFirstElement(null);

			if (currentElement != null) {
				while (currentElement != null) {
					elementNames.add(document.getElementName(currentElement));

					currentElement = document.getNextElement(currentElement);
				}

				elnames = elementNames.toArray(new String[elementNames.size()]);
			} else
				return null;
		} catch (Exception e) {

		}
		return elnames;
	}

	/**
	 * Only the first element with the name is used; the result is null when there is none.
	 */
	public String[] getAttributeNames(XmlDocument xmlDocument,
			String strElement) {
		String[] attNames = null;

		try {

			Node currentElement = xmlDocument.getFirstElement(null);

			while (currentElement != null) {
				if (xmlDocument.getElementName(currentElement)
						.equalsIgnoreCase(strElement)) {
					XmlElement xmlElm = new XmlElement(this, currentElement);

					attNames = xmlElm.getAttributeNames();
					break;
				}

				currentElement = xmlDocument.getNextElement(currentElement);
			}
		} catch (Exception e) {

		}

		return attNames;
	}

	/**
	 * Child names of the first element named nodeName; null when no such element exists or the
	 * document is null.
	 */
	public String[] getChildNames(String nodeName) {
		try {
			if (document != null)

			{
				Node currentElement = document.getFirstElement(null);

				while (currentElement != null) {
					if (document.getElementName(currentElement)
							.equalsIgnoreCase(nodeName)) {
						XmlElement xmlElm = new XmlElement(this, currentElement);

						return xmlElm.getChildNames();
					}

					currentElement = document.getNextElement(currentElement);
				}
			}
		} catch (Exception e) {

		}

		return null;
	}

	/**
	 * Child values of the first matching element; a null document throws into the catch and gives
	 * null.
	 */
	public String[] getChildValues(String strNodeName) {
		try {
			Node currentElement = document.getFirstElement(null);

			while (currentElement != null) {
				if (document.getElementName(currentElement).equalsIgnoreCase(
						strNodeName)) {
					XmlElement xmlElm = new XmlElement(this, currentElement);

					return xmlElm.getChildValues(null, null);
				}

				currentElement = document.getNextElement(currentElement);
			}
		} catch (Exception e) {

		}

		return null;
	}

	/**
	 * Removes every literal occurrence of the text XmlDocument.parm builds for the pair, so a parm
	 * written in any other form stays. With no catch, a failure here reaches the caller.
	 */
	public XmlDocument removeFragment(String strTag, String strValue) {
		String strResultXml = null;
		if (document == null) {
			return null;
		}
		strResultXml = document.toString().replace(
				XmlDocument.parm(strTag, strValue), "");
		XmlDocument result = new XmlDocument(strResultXml);
		return result;
	}

	/**
	 * Every element is serialized with the same field and value pair, and the pieces are joined
	 * between the document's open and close text.
	 */
	public String buildXml(XmlDocument doc, String field, String value) {
		String xml = null;

		try {
			String res = XmlDocument.openDocument();

			Node currentElement = doc.getFirstElement(null);

			while (currentElement != null) {
				XmlElement element = new XmlElement(this, currentElement);
				res += element.serializeWithValue(field, value);
				currentElement = doc.getNextElement(currentElement);
			}
			res += XmlDocument.closeDocument();

			xml = res;
		} catch (Exception e) {
		}
		return xml;
	}

	/**
	 * Text of the first element named field, or null when none matches.
	 */
	public String getElementBody(String field) {
		String strBody = null;
		try {
			Node currentElement = document.getFirstElement(null);
			while (currentElement != null) {
				XmlElement xmlElem = new XmlElement(this, currentElement);
				if (document.getElementName(currentElement)
						.equalsIgnoreCase(field)) {
					strBody = xmlElem.getText();
					return strBody;
				}
				currentElement = document.getNextElement(currentElement);
			}
		} catch (Exception e) {

		}
		return strBody;
	}

	/**
	 * Parses buildXml's output into a new document, or null on failure.
	 */
	public XmlDocument buildDocumentFromChildren(XmlDocument refDoc,
			String field, String value) {
		XmlDocument xmlDocument = null;
		try {
			String xml = buildXml(refDoc, field, value);
			xmlDocument = new XmlDocument(xml);
		} catch (Exception e) {
		}
		return xmlDocument;
	}

}
