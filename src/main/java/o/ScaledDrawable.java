/*
 * Forwarding drawable that draws its child at the child's intrinsic size, scaled uniformly and
 * centered inside its own bounds. updateBounds computes that matrix whenever the child is
 * replaced, the bounds change, or draw finds that the child's intrinsic size has changed; draw and
 * getTransform then apply it. A child without a positive intrinsic width and height is stretched
 * to the bounds, and no matrix is used.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ForwardingDrawable;

public class ScaledDrawable extends ForwardingDrawable {
    private Matrix drawMatrix;
    private Matrix intrinsicMatrix;
    private int intrinsicHeight;
    private int intrinsicWidth;

    @Override
    public Drawable setCurrent(Drawable drawable) {
        Drawable previous = super.setCurrent(drawable);
        updateBounds();
        return previous;
    }

    @Override
    public void draw(Canvas canvas) {
        // The child's intrinsic size can change without a setCurrent call or a bounds change, so
        // it is rechecked on every draw.
        updateIntrinsicSizeIfChanged();
        if (this.drawMatrix != null) {
            // Saving and restoring the canvas keeps the clip and matrix from affecting later
            // drawing.
            int save = canvas.save();
            canvas.clipRect(getBounds());
            canvas.concat(this.drawMatrix);
            super.draw(canvas);
            canvas.restoreToCount(save);
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        updateBounds();
    }

    private void updateIntrinsicSizeIfChanged() {
        if (this.intrinsicWidth != getCurrent().getIntrinsicWidth() || this.intrinsicHeight != getCurrent().getIntrinsicHeight()) {
            updateBounds();
        }
    }

    private void updateBounds() {
        Drawable current = getCurrent();
        Rect bounds = getBounds();
        int intrinsicWidth = current.getIntrinsicWidth();
        this.intrinsicWidth = intrinsicWidth;
        int intrinsicHeight = current.getIntrinsicHeight();
        this.intrinsicHeight = intrinsicHeight;
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            current.setBounds(bounds);
            this.drawMatrix = null;
            return;
        }
        current.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        if (this.intrinsicMatrix == null) {
            this.intrinsicMatrix = new Matrix();
        }
        // A 100x50 child in 200x200 bounds gets scale 2, becoming 200x100, and is moved 50 down to
        // center it.
        this.intrinsicMatrix.setRectToRect(new RectF(0, 0, intrinsicWidth, intrinsicHeight), new RectF(bounds), Matrix.ScaleToFit.CENTER);
        this.drawMatrix = this.intrinsicMatrix;
    }

    @Override
    public void getTransform(Matrix matrix) {
        super.getTransform(matrix);
        Matrix matrix2 = this.drawMatrix;
        if (matrix2 != null) {
            matrix.preConcat(matrix2);
        }
    }

    protected ScaledDrawable() {
        // Starts with no wrapped drawable; setCurrent supplies one and recomputes the matrix.
        super(null);
    }
}
