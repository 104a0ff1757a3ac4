/*
 * A jsoup text leaf node that stores its string as the node value. When output, it writes only an
 * opening part, indenting when pretty printing calls for it and escaping the text through
 * Entities, and it writes nothing on close.
 */
package o;

import java.io.IOException;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Entities;
import org.jsoup.nodes.LeafNode;
import org.jsoup.internal.StringUtil;

public class PlainText extends LeafNode {
    @Override
    void outerHtmlTail(Appendable appendable, int depth, Document.OutputSettings outputSettings) {
    }

    @Override
    public String nodeName() {
        return "#text";
    }

    public PlainText(String data) {
        value = data;
    }

    public String wholeText() {
        return coreValue();
    }

    public boolean isBlank() {
        return StringUtil.isBlank(coreValue());
    }

    @Override
    void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        boolean isPrettyPrinting = out.prettyPrint();
        // Indents only non-blank text that is either the first child of a block-formatted element
        // or, in outline mode, a node that has siblings.
        if (isPrettyPrinting && ((siblingIndex() == 0 && (parentNode instanceof Element) && ((Element) parentNode).tag().formatAsBlock() && !isBlank()) || ((out.outline() && siblingNodes().size() > 0 && !isBlank()))))
            indent(accum, depth, out);
        boolean normaliseWhite = out.prettyPrint()
                && (parent() instanceof Element) && !Element.valueOf(parent());
        Entities.invoke(accum, coreValue(), out, false, normaliseWhite, false);
    }

    public static boolean endsWithSpace(StringBuilder accum) {
        int accumLen = accum.length();
        // False for an empty builder; otherwise true only when the last char is a space.
        return accumLen != 0 && accum.charAt(accumLen - 1) == ' ';
    }

    public String toString() {
        return outerHtml();
    }
}
