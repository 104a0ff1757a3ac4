package o;

/**
 * A frame in pixels, as o.RectMapper hands it to scripts.
 */
public final class PixelRect {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public PixelRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
