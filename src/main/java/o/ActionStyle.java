package o;

/**
 * The style a ShareAction reads and applies: its colours and whether it shows.
 */
public class ActionStyle {
    public int textColor;
    public int backgroundColor;
    public boolean visible = true;
}
