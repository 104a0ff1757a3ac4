package sdk;

/**
 * A text font as a campaign gives it: the family name (an asset, font resource or Google Fonts
 * family), its style ("BOLD", "ITALIC", "BOLD_ITALIC" or "NORMAL"), an explicit weight, and a URL
 * to download the font file from ("" when there is none).
 */
public class FontConfig {
    public String fontName;
    public String style;
    public Integer weight;
    public String url;

    public FontConfig(String fontName, String style, Integer weight, String url) {
        this.fontName = fontName == null ? "" : fontName;
        this.style = style == null ? "NORMAL" : style;
        this.weight = weight;
        this.url = url == null ? "" : url;
    }

    /** A font can be looked up when it names a family or a URL. */
    public boolean isValid() {
        return !fontName.isEmpty() || !url.isEmpty();
    }
}
