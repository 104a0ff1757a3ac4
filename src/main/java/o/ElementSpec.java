package o;

/**
 * One element of a campaign's page: its type (IMAGE, LOTTIE, TEXT, BUTTON), the image or animation
 * source or the text, its size in dp (0: wraps its content), its margins in dp (top, right,
 * bottom, left), where it sits in its frame (START/CENTER/END, TOP/CENTER/BOTTOM) and what a tap on
 * it does.
 */
public class ElementSpec {
    public String type = "";
    public String source = "";
    public String text = "";
    public float width;
    public float height;
    public float[] margins = new float[4];
    public String alignX = "CENTER";
    public String alignY = "CENTER";
    public ActionSpec action = new ActionSpec();
}
