package o;

import com.fentavio.storyly.config.styling.TextDecoration;

/**
 * A stories text layer's format as o.TextSpanStyler reads it: the decoration drawn across the
 * text (none when null).
 */
public final class TextStyle {
    public final TextDecoration decoration;

    public TextStyle(TextDecoration decoration) {
        this.decoration = decoration;
    }
}
