package o;

/**
 * A campaign page's background: its colour, its corner radius in dp, and an optional image or
 * animation behind the content (imageOptions names the media type, IMAGE or LOTTIE; the scale type
 * is MediaConfig's).
 */
public class BackgroundConfig extends MediaConfig {
    public String color = "#FFFFFF";
    public int radius;
    public String imageUrl = "";
    public String imageOptions = "IMAGE";

    /** The background image's address, "" when there is none. */
    public String getImageSource() {
        return imageUrl == null ? "" : imageUrl;
    }
}
