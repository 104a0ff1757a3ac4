/*
 * Turns parsed subtitle nodes and styles into Android text spans. resolveStyle merges a node's
 * inline style with the global styles its ids reference. applySpans maps one resolved style to
 * spans over a character range. For ruby annotations, it uses findLeadingNode and findSpanNode to
 * locate the annotation container and its text node in the tree. The last two helpers tidy
 * whitespace in the text being built.
 */
package o;

import androidx.media3.common.text.RubySpan;
import androidx.media3.common.text.TextEmphasisSpan;
import androidx.media3.extractor.text.ttml.DeleteTextSpan;
import kotlin.Unit;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

final class StyleRenderUtil {

    /**
     * With a null style and a single id, this returns the map's own instance. With several ids, a
     * fresh SubtitleStyle inherits each referenced style in array order. A null style with a null
     * or empty id array gives null. With a non-null style, ids are applied to it via inherit. An
     * id missing from the map passes null to inherit.
     */
    public static SubtitleStyle resolveStyle(SubtitleStyle style, String[] styleIds, Map<String, SubtitleStyle> globalStyles) {
        if (style == null) {
            if (styleIds == null) {
                return null;
            }
            if (styleIds.length == 1) {
                return globalStyles.get(styleIds[0]);
            }
            if (styleIds.length > 1) {
                SubtitleStyle resolvedStyle = new SubtitleStyle();
                for (String id : styleIds) {
                    resolvedStyle.inherit(globalStyles.get(id));
                }
                return resolvedStyle;
            }
            return null;
        } else {
            if (styleIds != null && styleIds.length == 1) {
                SubtitleStyle globalStyle = globalStyles.get(styleIds[0]);
                return style.inherit(globalStyle);
            }
            if (styleIds != null && styleIds.length > 1) {
                for (String id : styleIds) {
                    SubtitleStyle globalStyle = globalStyles.get(id);
                    style.inherit(globalStyle);
                }
            }
            return style;
        }
    }

    /**
     * Each style property that is set adds its own span over start to end, so several spans can
     * cover the same range.
     */
    public static void applySpans(Spannable text, int start, int end,
                                  SubtitleStyle cueStyle, SubtitleNode paragraph,
                                  Map<String, SubtitleStyle> globalStyles,
                                  int flags) {
        if (cueStyle.getStyle() != -1) {
            text.setSpan(new StyleSpan(cueStyle.getStyle()), start, end, 33);
        }
        if (cueStyle.isLinethrough()) {
            text.setSpan(new StrikethroughSpan(), start, end, 33);
        }
        if (cueStyle.isUnderline()) {
            text.setSpan(new UnderlineSpan(), start, end, 33);
        }
        if (cueStyle.hasFontColor()) {
            SpanUtil.addSpan(text, new ForegroundColorSpan(cueStyle.getFontColor()), start, end, 33);
        }
        if (cueStyle.hasBackgroundColor()) {
            SpanUtil.addSpan(text, new BackgroundColorSpan(cueStyle.getBackgroundColor()), start, end, 33);
        }
        if (cueStyle.getFontFamily() != null) {
            SpanUtil.addSpan(text, new TypefaceSpan(cueStyle.getFontFamily()), start, end, 33);
        }
        if (cueStyle.getTextEmphasis() != null) {
            cueStyle.getTextEmphasis();
            SpanUtil.addSpan(text, new TextEmphasisSpan(), start, end, 33);
        }
        // Annotation type 2 adds a RubySpan only after two steps succeed. First, findLeadingNode
        // must find a type-1 ancestor, starting at paragraph. Then findSpanNode must find a type-3
        // node inside it with exactly one child that has text. If any step fails, no span is
        // added, and the child-count failure also reports a parse warning.
        switch (cueStyle.getAnnotationType()) {
            case 2: {
                SubtitleNode p = findLeadingNode(paragraph, globalStyles);
                if (p == null) {
                    break;
                }
                SubtitleNode spanNode = findSpanNode(p, globalStyles);
                if (spanNode == null) {
                    break;
                }
                if (spanNode.getChildCount() != 1 || spanNode.getChild(0).text == null) {
                    ParseWarnings.report();
                    break;
                }
                CommonUtil.checkNotNull((Object) spanNode.getChild(0).text);
                SubtitleStyle spanStyle = resolveStyle(spanNode.style, spanNode.getStyleIds(), globalStyles);
                if ((spanStyle != null ? spanStyle.getAnnotationPosition() : -1) == -1) {
                    SubtitleStyle leadingStyle = resolveStyle(p.style, p.getStyleIds(), globalStyles);
                    if (leadingStyle != null) {
                        leadingStyle.getAnnotationPosition();
                    }
                }
                text.setSpan(new RubySpan(), start, end, 33);
                break;
            }
            // Annotation types 3 and 4 mark the range with a DeleteTextSpan instead of a ruby
            // span.
            case 3:
            case 4: {
                text.setSpan(new DeleteTextSpan(), start, end, 33);
                break;
            }
        }
        if (cueStyle.isCombined()) {
            SpanUtil.addSpan(text, new MenuAdapter(), start, end, 33);
        }
        // Unit 1 uses the size as an absolute dip size, unit 2 as a scale factor, and unit 3 as a
        // percentage, so 150 becomes a factor of 1.5. Any other unit adds no size span.
        switch (cueStyle.getFontSizeUnit()) {
            case 1:
                SpanUtil.addSpan(text, new AbsoluteSizeSpan((int) cueStyle.getFontSize(), true), start, end, 33);
                break;
            case 2:
                SpanUtil.addSpan(text, new RelativeSizeSpan(cueStyle.getFontSize()), start, end, 33);
                break;
            case 3:
                SpanUtil.addSpan(text, new RelativeSizeSpan(cueStyle.getFontSize() / 100.0F), start, end, 33);
                break;
        }
    }

    /**
     * Does a depth-first, pre-order search with an explicit stack, so deep trees cannot overflow
     * the call stack. The root is checked first. Pushing children in reverse makes child 0 pop
     * first, so the earliest type-3 node in document order wins. Returns null if none matches.
     */
    private static SubtitleNode findSpanNode(SubtitleNode root, Map<String, SubtitleStyle> globalStyles) {
        Deque<SubtitleNode> stack = new ArrayDeque<>();
        stack.push(root);
        while (!stack.isEmpty()) {
            SubtitleNode node = stack.pop();
            SubtitleStyle style = resolveStyle(node.style, node.getStyleIds(),
                    globalStyles);
            if (style != null && style.getAnnotationType() == 3) {
                return node;
            }
            for (int i = node.getChildCount() - 1; i >= 0; i--) {
                stack.push(node.getChild(i));
            }
        }
        return null;
    }

    /**
     * Walks the parent chain upward, starting with root itself, and returns the nearest node whose
     * resolved annotation type is 1, or null at the top.
     */
    private static SubtitleNode findLeadingNode(SubtitleNode root, Map<String, SubtitleStyle> globalStyles) {
        SubtitleNode ancestor = root;
        while (ancestor != null) {
            SubtitleStyle style = resolveStyle(ancestor.style, ancestor.getStyleIds(), globalStyles);
            if (style != null && style.getAnnotationType() == 1) {
                return ancestor;
            }
            ancestor = ancestor.parent;
        }
        return null;
    }

    /**
     * Skips trailing spaces and adds a newline only if the last non-space character is not already
     * one. So "ab  " becomes "ab  \n", while an empty or all-space builder is left unchanged.
     */
    static void appendNewlineIfMissing(SpannableStringBuilder builder) {
        int i;
        for (i = builder.length() - 1; i >= 0 && builder.charAt(i) == ' '; i--);
        if (i >= 0 && builder.charAt(i) != '\n') {
            builder.append('\n');
        }
    }

    static String normalizeWhitespace(String text) {
        // The steps must run in this order. CRLF becomes LF first, so the next pattern can strip
        // spaces around every line break. Then the breaks become spaces, and runs of blanks
        // collapse to one space. For example, "a \r\n  b\t\tc" becomes "a b c".
        text = text.replaceAll("\r\n", "\n");
        text = text.replaceAll(" *\n *", "\n");
        text = text.replaceAll("\n", " ");
        text = text.replaceAll("[ \t\\x0B\f\r]+", " ");
        return text;
    }

}
