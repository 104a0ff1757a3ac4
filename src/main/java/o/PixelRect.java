package o;

/**
 * A frame in pixels, as o.RectMapper hands it to scripts: x and y are its x and y,
 * $values and CampaignStorageManager$storage$2 its width and height.
 */
public final class PixelRect {
    public final float x;
    public final float y;
    public final float width;
    public final float CampaignStorageManager$storage$2;

    public PixelRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.CampaignStorageManager$storage$2 = height;
    }
}
