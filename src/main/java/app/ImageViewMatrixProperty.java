/*
 * Exposes an ImageView's image matrix as a Property named "imageMatrixProperty", so it can be read
 * and written through the Property API, as property animators do.
 */
package app;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageViewMatrixProperty extends Property<ImageView, Matrix> {
    /**
     * Shared scratch matrix: each get overwrites it, so a caller must copy any result it keeps.
     */
    private final Matrix matrix;

    @Override
    public Matrix get(ImageView view) {
        return getMatrix(view);
    }

    @Override
    public void set(ImageView view, Matrix matrix) {
        setMatrix(view, matrix);
    }

    // Returns a reused matrix holding a copy of the view's image matrix.
    public Matrix getMatrix(ImageView view) {
        this.matrix.set(view.getImageMatrix());
        return this.matrix;
    }

    public void setMatrix(ImageView view, Matrix matrix) {
        view.setImageMatrix(matrix);
    }

    public ImageViewMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.matrix = new Matrix();
    }
}
