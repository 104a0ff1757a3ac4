package o;

/**
 * A campaign page's close control: the icon's address (style), its size in dp, the side it sits on
 * (START or END) and its margins in dp (top, end, bottom, start).
 */
public class CloseButtonSpec {
    public String style = "";
    public int size = 24;
    public String position = "END";
    public float[] margins = new float[4];
}
