package o;

/**
 * A width and height in pixels (the view's and the video's, for ScaleMatrixCalculator).
 */
public class Dimensions {
    private final int width;
    private final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
