/*
 * Parses a text-emphasis value into three ints: mode, style and position. fromString lowercases,
 * trims and splits the value on whitespace into a set of tokens. fromTokens then picks a position
 * and derives either an auto/none mode or a shape and fill. Unknown tokens are ignored.
 */
package o;

import android.text.TextUtils;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.regex.Pattern;

final class TextEmphasis {
    private static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s+");
    private static final ImmutableSet<String> AUTO_OR_NONE = ImmutableSet.of("auto", "none");
    private static final ImmutableSet<String> DOT_SHAPES = ImmutableSet.of("dot", "sesame", "circle");
    private static final ImmutableSet<String> FILL_STYLES = ImmutableSet.of("filled", "open");
    private static final ImmutableSet<String> POSITIONS = ImmutableSet.of("after", "before", "outside");

    public final int mode;
    public final int style;
    public final int position;

    private TextEmphasis(int mode, int style, int position) {
        this.mode = mode;
        this.style = style;
        this.position = position;
    }

    /**
     * A null or blank input gives null rather than an object with default values.
     */
    public static TextEmphasis fromString(String str) {
        if (str == null) {
            return null;
        }
        String normalized = com.google.common.base.Ascii.toLowerCase(str.trim());
        if (normalized.isEmpty()) {
            return null;
        }
        // Building a set collapses duplicate tokens, so "dot dot" parses the same as "dot".
        return fromTokens(ImmutableSet.copyOf(TextUtils.split(normalized, WHITESPACE_PATTERN)));
    }

    private static TextEmphasis fromTokens(ImmutableSet<String> set) {
        // Sets.intersection iterates in the order of its first argument, so if both tokens are
        // present, "after" wins over "before". With no position token the default "outside" gives
        // -2, "after" gives 2, and "before" gives 1.
        String positionToken = com.google.common.collect.Iterables.getFirst(Sets.intersection(POSITIONS, set), "outside");
        int position;
        switch (positionToken) {
            case "after":
                position = 2;
                break;
            case "outside":
                position = -2;
                break;
            default:
                position = 1;
                break;
        }
        // An auto or none token overrides every shape and fill token, giving style 0 with mode 0
        // for "none" and -1 for "auto". If both are present, "auto" wins because it comes first.
        Set modeTokens = Sets.intersection(AUTO_OR_NONE, set);
        if (!modeTokens.isEmpty()) {
            String modeToken = (String) modeTokens.iterator().next();
            int mode = modeToken.equals("none") ? 0 : -1;
            return new TextEmphasis(mode, 0, position);
        }
        Set fillTokens = Sets.intersection(FILL_STYLES, set);
        Set shapeTokens = Sets.intersection(DOT_SHAPES, set);
        // A value with only a position token, such as "after", gets mode -1 and style 0.
        if (fillTokens.isEmpty() && shapeTokens.isEmpty()) {
            return new TextEmphasis(-1, 0, position);
        }
        // A missing fill defaults to filled (style 1) and a missing shape to circle (mode 1). So
        // "open sesame" gives mode 3, style 2, position -2, and "dot" alone gives mode 2, style 1.
        String fillToken = (String) com.google.common.collect.Iterables.getFirst(fillTokens, "filled");
        int style = fillToken.equals("open") ? 2 : 1;
        String shapeToken = (String) com.google.common.collect.Iterables.getFirst(shapeTokens, "circle");
        int mode;
        switch (shapeToken) {
            case "dot":
                mode = 2;
                break;
            case "sesame":
                mode = 3;
                break;
            default:
                mode = 1;
                break;
        }
        return new TextEmphasis(mode, style, position);
    }
}
