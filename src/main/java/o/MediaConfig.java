package o;

/** How a flow's media fills its frame: an ImageView scale type by name (CENTER_CROP by default). */
public class MediaConfig {
    public String scaleType = "CENTER_CROP";
}
