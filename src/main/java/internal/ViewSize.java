package internal;

/** The size, in pixels, of the view a watermark is drawn over. */
public final class ViewSize {
    public final int width;
    public final int height;

    public ViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
