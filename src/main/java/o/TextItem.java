package o;

import sdk.FontConfig;

/**
 * One part of a text element: its kind (TEXT), its text, its font style (BOLD, ITALIC,
 * BOLD_ITALIC, UNDERLINE or NORMAL) and how it looks: its font family, font weight and font file
 * URL, its colour (#RRGGBB or #AARRGGBB) and its size in dp (0: the builder's default).
 */
public class TextItem {
    public String kind = "TEXT";
    public String text = "";
    public String fontStyle = "NORMAL";
    public Style style = new Style();

    public TextItem() {
    }

    public TextItem(String text) {
        this.text = text == null ? "" : text;
    }

    public static class Style {
        public String fontFamily = "";
        public Integer fontWeight;
        public String fontUrl = "";
        public String colorHex = "";
        public float textSize;
    }

    /** The font this part asks for, as the SDK's font loader looks it up. */
    public FontConfig toFontConfig() {
        return new FontConfig(style.fontFamily, fontStyle, style.fontWeight, style.fontUrl);
    }
}
