package o;

import com.fentavio.storyly.config.styling.TextDecoration;

import org.json.JSONObject;

/**
 * A text's format: for a stories text layer (as o.TextSpanStyler reads it) the decoration drawn
 * across the text (none when null); for a study's texts (o.StudyTheme) the background and text
 * colours its JSON style gives, empty when it gives none.
 */
public final class TextStyle {
    public final TextDecoration decoration;

    public String background = "";

    public String textColor = "";

    public TextStyle(TextDecoration decoration) {
        this.decoration = decoration;
    }

    public TextStyle(JSONObject style) {
        this.decoration = null;
        this.background = style.optString("background", "");
        this.textColor = style.optString("textColor", "");
    }
}
