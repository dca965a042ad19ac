// Stand-in for the host framework.
package kd.ebg.receipt.common.framework.receipt.util;

import java.io.IOException;
import java.io.StringReader;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

import kd.ebg.receipt.common.framework.receipt.exception.ReceiptException;

public class JDomExtUtils {

    public static void addChild(Element parent, Element child) {
        parent.addContent(child);
    }

    public static void addChild(Element parent, String name, String text) {
        parent.addContent(new Element(name).setText(text));
    }

    public static String doc2StrGBK(Document doc) {
        return new XMLOutputter(Format.getRawFormat().setEncoding("GBK")).outputString(doc);
    }

    public static Document str2DocGBK(String text) {
        try {
            return new SAXBuilder().build(new StringReader(text));
        } catch (JDOMException | IOException e) {
            throw new ReceiptException(e.getMessage(), e);
        }
    }

    public static Element getChildElement(Element parent, String name) {
        return parent.getChild(name);
    }

    public static String getUnNullChildTextTrim(Element parent, String name) {
        String text = parent.getChildTextTrim(name);
        return text == null ? "" : text;
    }
}
