/*
 * Static entry points to XmlDocumentQuery: most methods check that the document is non-null and
 * valid, wrap it in a new query, delegate, and return null on invalid input or any exception.
 * Other methods build new characteristic XML from parallel arrays: buildXmlString and
 * buildXmlDocument, through buildCharacteristicString. getParamNames and listCharacteristicQueries
 * walk the nodes themselves, without a query.
 */
package com.zalvidor.emdk.xml;

import java.util.ArrayList;

import org.w3c.dom.Node;

public class XmlHelper {

	/**
	 * xml replaceChildren Function
	 * 
	 * @param xmlDocument
	 *            - Origin XML Document
	 * @param strReplacingNodeTag
	 *            - replacing node tag
	 * @param doctoBeReplace
	 *            - Document to be placed in the xml of origin xml
	 * @return returns Updated XML Document
	 */
	public static XmlDocument replaceChildren(XmlDocument xmlDocument,
			String strReplacingNodeTag, XmlDocument doctoBeReplace) {
		XmlDocument updatedDocument = null;
		try {
			if (xmlDocument != null) {
				if (xmlDocument.isValid()) {
					XmlDocumentQuery xmlDocumentQuery = new XmlDocumentQuery(
							xmlDocument);
					updatedDocument = xmlDocumentQuery.replaceChildren(
							strReplacingNodeTag, doctoBeReplace);
				}
			}
		} catch (Exception e) {
		}
		return updatedDocument;
	}

	/**
	 * Gives "" for a missing parm of an existing element, and null for no element or an invalid
	 * document. handleCommand trims this value, so null makes it throw.
	 */
	public static String getAttributeValue(XmlDocument xmlDocument,
			String strNode, String strAttribute) {
		String strAttributeValue = null;
		try {
			if (xmlDocument != null) {
				if (xmlDocument.isValid()) {
					XmlDocumentQuery xmlDocumentQuery = new XmlDocumentQuery(
							xmlDocument);
					strAttributeValue = xmlDocumentQuery.getAttributeValue(
							xmlDocument, strNode, strAttribute);
				}
			}
		} catch (Exception e) {
		}
		return strAttributeValue;
	}

	/**
	 * Null for a null or invalid document, or when the query fails.
	 */
	public static String buildElementString(XmlDocument xmlDocument,
			String strNode, String strAttribute, String strVal,
			String strValType) {
		String strElementString = null;
		try {
			if (xmlDocument != null) {
				if (xmlDocument.isValid()) {
					XmlDocumentQuery xmlDocumentQuery = new XmlDocumentQuery(
							xmlDocument);
					strElementString = xmlDocumentQuery.buildElementString(
							xmlDocument, strNode, strAttribute, strVal,
							strValType);
				}
			}
		} catch (Exception e) {
		}
		return strElementString;
	}

	/**
	 * A null document gives the open text, the new characteristic and the close text. A valid one
	 * keeps everything before its last "<", taken as the closing root tag, then appends the
	 * characteristic and fresh close text. A non-null invalid document gives null.
	 */
	public static String buildXmlString(XmlDocument xmlDocument,
			String strRootTag, String strRootValue,
			String[] strChildrenAttributes, String[] strChildrenValues,
			String[] strAttributesValType) {
		String strXmlDocument = null;
		try {
			if (xmlDocument != null) {
				if (xmlDocument.isValid()) {
					StringBuilder strBuilderDocument = new StringBuilder(
							xmlDocument.toXmlString(false));
					String strMainInstance = XmlHelper.buildCharacteristicString(
							strRootTag, strRootValue, strChildrenAttributes,
							strChildrenValues, strAttributesValType);

					// the new element is inserted before the closing root tag
					strXmlDocument = strBuilderDocument.substring(0,
							strBuilderDocument.lastIndexOf("<"))
							+ strMainInstance + XmlDocument.closeDocument();
				}
			} else {
				String strMainInstance = XmlHelper.buildCharacteristicString(
						strRootTag, strRootValue, strChildrenAttributes,
						strChildrenValues, strAttributesValType);
				strXmlDocument = XmlDocument.openDocument() + strMainInstance
						+ XmlDocument.closeDocument();
			}
		} catch (Exception e) {
		}
		return strXmlDocument;
	}

	/**
	 * Null for a null or invalid document; otherwise the query's text rewrite, which is also null
	 * on failure.
	 */
	public static String replaceAllValues(XmlDocument xml,
			String[] strToBeReplaced, String[] strReplaceWith) {
		try {
			if (xml != null) {
				if (xml.isValid()) {
					XmlDocumentQuery xmlDocumentQuery = new XmlDocumentQuery(
							xml);
					return xmlDocumentQuery.replaceAllValues(strToBeReplaced,
							strReplaceWith);
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * The three arrays must have equal lengths, or an empty string, not null, is returned; a null
	 * array throws into the catch and gives null. Example: children {"Reason"}, values {"x"} and
	 * types {null} give one plain parm inside the characteristic.
	 */
	private static String buildCharacteristicString(String strRootElement,
			String strRootValue, String[] children, String[] values,
			String[] valuesTypes) {

		String strBuiltElements = null;

		try {
			StringBuilder builder = new StringBuilder();

			if (children.length != values.length) {
				return "";
			} else if (valuesTypes.length != children.length) {
				return "";
			} else if (valuesTypes.length != values.length) {
				return "";
			}

			if (strRootValue != null) {
				// A root value selects the versioned open and close forms, with null as the middle
				// argument; otherwise the plain forms are used.
				builder.append(XmlDocument.openVersionedCharacteristic(
						strRootElement, null, strRootValue));
			} else {
				builder.append(XmlDocument.openCharacteristic(strRootElement));
			}
			for (int i = 0; i < children.length; ++i) {
				// A null type writes a plain parm, and any other type a typed one.
				if (valuesTypes[i] == null) {
					builder.append(XmlDocument.parm(children[i], values[i]));
				} else {
					builder.append(XmlDocument.typedParm(children[i],
							values[i], valuesTypes[i]));
				}
			}
			if (strRootValue != null) {
				builder.append(XmlDocument.closeVersionedCharacteristic());
			} else {
				builder.append(XmlDocument.closeCharacteristic());
			}

			strBuiltElements = builder.toString();
		} catch (Exception e) {
		}
		return strBuiltElements;
	}

	/**
	 * Null for a null or invalid document, or one with no elements.
	 */
	public static String[] getElementNames(XmlDocument xmldoc) {
		String[] elnames = null;

		try {
			if (xmldoc != null && xmldoc.isValid()) {
				XmlDocumentQuery xmlDocumentQuery = new XmlDocumentQuery(xmldoc);
				elnames = xmlDocumentQuery.getElementNames();
			}
		} catch (Exception e) {
		}
		return elnames;
	}

	/**
	 * Attribute names of the first element named strElement, or null.
	 */
	public static String[] getAttributeNames(XmlDocument xmlDocument,
			String strElement) {
		String[] attNames = null;
		try {
			if (xmlDocument != null && xmlDocument.isValid()) {
				XmlDocumentQuery xmlDocumentQuery = new XmlDocumentQuery(
						xmlDocument);
				attNames = xmlDocumentQuery.getAttributeNames(xmlDocument,
						strElement);
			}
		} catch (Exception e) {
		}
		return attNames;
	}

	//
	// Returns the names of the characteristic-query elements, or null if
	// there are none
	//
	public static String[] listCharacteristicQueries(XmlDocument xmldoc) {
		try {
			ArrayList<String> charQueries = new ArrayList<String>();
			boolean listExists = false;

			if (xmldoc == null || !xmldoc.isValid())
				return null;

			Node currentElement = xmldoc.getFirstElement(null);

			if (currentElement != null) {
				while (currentElement != null) {
					// Selection compares the DOM local name ignoring case, but the list holds what
					// getElementName reports for each selected node.
					String elName = currentElement.getLocalName();
					if (elName.equalsIgnoreCase("characteristic-query")) {
						listExists = true;
						charQueries.add(xmldoc.getElementName(currentElement));
					}
					currentElement = xmldoc.getNextElement(currentElement);
				}

				if (listExists)
					return charQueries.toArray(new String[charQueries.size()]);
				else
					return null;
			} else
				return null;
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * Parm names under the first element named parentNodeName. An element with no parms gives an
	 * empty array, so callers' loops do nothing; a missing element, an invalid document or an
	 * exception gives null. Example: an AppMgr holding two parms and one characteristic gives two
	 * names.
	 */
	public static String[] getParamNames(XmlDocument xmldoc,
			String parentNodeName) {
		try {
			ArrayList<String> values = new ArrayList<String>();
			boolean pvListExists = false;

			if (xmldoc == null || !xmldoc.isValid())
				return null;

			Node currentElement = xmldoc.getFirstElement(null);

			while (currentElement != null) {
				if (xmldoc.getElementName(currentElement).equalsIgnoreCase(
						parentNodeName)) {
					// we found CHARACTERISTIC element
					// lets find PARM element and get value

					Node currentParmElement = xmldoc.getFirstChild(currentElement);

					while (currentParmElement != null) {
						// The local name must be exactly parm, while the element name above is
						// matched ignoring case.
						if (xmldoc.isElement(currentParmElement)
								&& currentParmElement.getLocalName().equals("parm")) {
							values.add(xmldoc.getParmName(currentParmElement));
						}

						currentParmElement = xmldoc.getNextSibling(currentParmElement);
					}
					pvListExists = true;
					break;
				}
				currentElement = xmldoc.getNextElement(currentElement);
			}

			if (pvListExists)
				return values.toArray(new String[values.size()]);
			else
				return null;
		} catch (Exception exc) {
		}

		return null;
	}

	/**
	 * Accepts a null document, which starts a new one, or a valid one. The built text is parsed
	 * again and kept only if valid; otherwise the result is null.
	 */
	public static XmlDocument buildXmlDocument(XmlDocument xmlDocument,
			String strRootTag, String strRootValue,
			String[] strChildrenAttributes, String[] strChildrenValues,
			String[] strAttributesValType) {
		XmlDocument xmlReResult = null;
		try {
			if (xmlDocument == null || xmlDocument.isValid()) {
				String strXmlDocument = buildXmlString(xmlDocument, strRootTag,
						strRootValue, strChildrenAttributes, strChildrenValues,
						strAttributesValType);
				XmlDocument xmlReBuildXmlDocument = new XmlDocument(
						strXmlDocument);
				if (xmlReBuildXmlDocument != null
						&& xmlReBuildXmlDocument.isValid()) {
					xmlReResult = xmlReBuildXmlDocument;
				}
			}
		} catch (Exception e) {
		}
		return xmlReResult;
	}

	/**
	 * Serializes every element with the tag and value pair and returns the text, not a document.
	 */
	public static String buildElement(XmlDocument xmlDoc, String strTag,
			String strValue) {
		String strResult = null;
		try {
			if (xmlDoc != null) {
				if (xmlDoc.isValid()) {
					XmlDocumentQuery xmlDocQuery = new XmlDocumentQuery(xmlDoc);
					strResult = xmlDocQuery.buildXml(xmlDoc, strTag, strValue);
				}
			}
		} catch (Exception e) {
		}
		return strResult;
	}

	/**
	 * Child names of the first element named strTag, or null.
	 */
	public static String[] getChildNames(XmlDocument xmlDoc, String strTag) {
		String[] children = null;
		try {
			if (xmlDoc != null) {
				if (xmlDoc.isValid()) {
					XmlDocumentQuery xmlDocQuery = new XmlDocumentQuery(xmlDoc);
					children = xmlDocQuery.getChildNames(strTag);
				}
			}
		} catch (Exception e) {
		}
		return children;
	}

	/**
	 * The field and value pair is applied to every element of refDoc, and the output is parsed
	 * into a new document.
	 */
	public static XmlDocument buildDocumentFromChildren(XmlDocument refDoc,
			String applicationcontent, String Paramcontent) {
		XmlDocument xmlDoc = null;
		try {
			if (refDoc != null) {
				if (refDoc.isValid()) {
					XmlDocumentQuery xmlDocQuery = new XmlDocumentQuery(refDoc);
					xmlDoc = xmlDocQuery.buildDocumentFromChildren(refDoc,
							applicationcontent, Paramcontent);
				}
			}
		} catch (Exception e) {
		}
		return xmlDoc;
	}

	/**
	 * Child values of the first element named strTag, or null.
	 */
	public static String[] getChildValues(XmlDocument xmlDoc, String strTag) {
		String[] children = null;
		try {
			if (xmlDoc != null) {
				if (xmlDoc.isValid()) {
					XmlDocumentQuery xmlDocQuery = new XmlDocumentQuery(xmlDoc);
					children = xmlDocQuery.getChildValues(strTag);
				}
			}
		} catch (Exception e) {
		}
		return children;
	}

	/**
	 * Sets the text of every element named strTag in a new document, or returns null.
	 */
	public static XmlDocument setElementValue(XmlDocument xmlDoc,
			String strTag, String strValue) {
		XmlDocument xmlResultDoc = null;
		try {
			if (xmlDoc != null) {
				if (xmlDoc.isValid()) {
					XmlDocumentQuery xmlDocQuery = new XmlDocumentQuery(xmlDoc);
					xmlResultDoc = xmlDocQuery.setElementValue(strTag, strValue);
				}
			}
		} catch (Exception e) {
		}
		return xmlResultDoc;
	}

	/**
	 * Body text of the first element named strTag, or null.
	 */
	public static String getElementBody(XmlDocument xmlDoc, String strTag) {
		String strBody = null;
		try {
			if (xmlDoc != null) {
				if (xmlDoc.isValid()) {
					XmlDocumentQuery xmlDocQuery = new XmlDocumentQuery(xmlDoc);
					strBody = xmlDocQuery.getElementBody(strTag);
				}
			}
		} catch (Exception ex) {

		}
		return strBody;
	}

	/**
	 * The query method has no catch of its own; this wrapper turns its failures into null.
	 */
	public static XmlDocument removeFragment(XmlDocument xmlDoc,
			String strTag, String strValue) {
		XmlDocument xmlResultDoc = null;
		try {
			if (xmlDoc != null) {
				if (xmlDoc.isValid()) {
					XmlDocumentQuery xmlDocQuery = new XmlDocumentQuery(xmlDoc);
					xmlResultDoc = xmlDocQuery.removeFragment(strTag, strValue);
				}
			}
		} catch (Exception e) {
		}
		return xmlResultDoc;
	}
}
