/*
 * Converts between flat key/value maps and one-level XML documents. mapToXml writes each entry as
 * a child element of <xml>, in the map's sorted key order. xmlToMap parses with DOCTYPE
 * declarations disallowed and maps each direct child element of the root to its text content.
 * Parse failures are rethrown unchanged through sneakyThrow, checked exceptions included.
 */
package com.example.administrator.game.utile;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtils {

    public static String mapToXml(SortedMap<String, String> map) {
        StringBuffer bf = new StringBuffer();
        bf.append("<xml>");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Keys and values are inserted as they are, e.g. {a=1, b=2} gives
            // <xml><a>1</a><b>2</b></xml>.
            bf.append("<" + key + ">" + value + "</" + key + ">");
        }
        bf.append("</xml>");
        return bf.toString();
    }

    public static Map<String, String> xmlToMap(String xmlStr) {

        try {
            Map<String, String> map = new HashMap<>();
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // 禁止 DOCTYPE 与实体展开，防止外部实体注入
            try {
                // A parser that does not recognise this feature throws here; that is ignored, and
                // parsing continues with only entity expansion turned off.
                documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignore) {
            }
            documentBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            InputStream stream = new ByteArrayInputStream(xmlStr.getBytes("UTF-8"));
            Document doc = documentBuilder.parse(stream);
            doc.getDocumentElement().normalize();
            NodeList nodeList = doc.getDocumentElement().getChildNodes();
            for (int idx = 0; idx < nodeList.getLength(); ++idx) {
                Node node = nodeList.item(idx);
                // Only direct element children count: text between them is skipped, a nested
                // element contributes its combined text, and a repeated name keeps its last value.
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    map.put(element.getNodeName(), element.getTextContent());
                }
            }
            try {
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            // sneakyThrow always throws, so this throw statement exists only to satisfy the
            // compiler's return check.
            throw XmlUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    // 原样抛出受检异常，无需在方法上声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object propagates
        // unchanged.
        throw (T) thrown;
    }

}
