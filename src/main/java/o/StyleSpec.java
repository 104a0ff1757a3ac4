package o;

/** A button's or label's look: colours as "#RRGGBB"/"#AARRGGBB", border width and corner radius. */
public class StyleSpec {
    public String textColor = "#000000";
    public String backgroundColor = "#00000000";
    public String borderColor = "#00000000";
    public int borderWidth;
    public float cornerRadius;

    public StyleSpec copy() {
        StyleSpec copy = new StyleSpec();
        copy.textColor = textColor;
        copy.backgroundColor = backgroundColor;
        copy.borderColor = borderColor;
        copy.borderWidth = borderWidth;
        copy.cornerRadius = cornerRadius;
        return copy;
    }
}
