package o;

/** A text's look in the engagement SDK's theme; empty values leave the view's own. */
public class Typography {
    public String fontFamily = "";
    public String textAlign = "";
    public String color = "";
    public float fontSize;
    public String fontWeight = "";
}
