/*
 * Wraps a drawable and scales it into its own bounds according to a ScaleType and an optional
 * focus point. configureBounds either gives the child the full bounds with no matrix, or gives it
 * its intrinsic size plus a draw matrix into the bounds. Setters, bound changes and setCurrent
 * reconfigure eagerly. draw and getTransform call updateIfNeeded, which reconfigures lazily when
 * the child's intrinsic size or a stateful scale type's state has changed.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.common.internal.Objects;
import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.drawable.ScalingUtils;

public class ScalingDrawable extends ForwardingDrawable {
    /**
     * The last state read from a StatefulScaleType, compared on each update to detect changes.
     */
    Object cachedValue;
    /**
     * Null means the child is drawn directly; otherwise it refers to imageMatrix.
     */
    Matrix drawMatrix;
    PointF focusPoint = null;
    ScalingUtils.ScaleType scaleMode;
    private Matrix imageMatrix = new Matrix();
    /**
     * The child's intrinsic size recorded by the last configureBounds, used to detect size
     * changes.
     */
    int intrinsicHeight = 0;
    int lastIntrinsicWidth = 0;

    public ScalingDrawable(Drawable drawable, ScalingUtils.ScaleType scaleMode) {
        super(Preconditions.checkNotNull(drawable));
        this.scaleMode = scaleMode;
    }

    @Override
    public Drawable setCurrent(Drawable drawable) {
        drawable = super.setCurrent(drawable);
        // A new child may have a different intrinsic size, so the bounds and matrix are recomputed
        // at once.
        configureBounds();
        return drawable;
    }

    public ScalingUtils.ScaleType getScaleMode() {
        return this.scaleMode;
    }

    public void setScaleMode(ScalingUtils.ScaleType scaleMode) {
        if (!Objects.equal(this.scaleMode, scaleMode)) {
            this.scaleMode = scaleMode;
            // Clearing the cached state makes the next updateIfNeeded treat any non-null state as
            // changed.
            this.cachedValue = null;
            configureBounds();
            invalidateSelf();
        }
    }

    public PointF getFocusPoint() {
        return this.focusPoint;
    }

    public void setFocusPoint(PointF pointF) {
        if (!Objects.equal(this.focusPoint, pointF)) {
            if (pointF == null) {
                this.focusPoint = null;
            } else {
                // One PointF is allocated and then overwritten, so later changes to the caller's
                // PointF do not affect this one.
                if (this.focusPoint == null) {
                    this.focusPoint = new PointF();
                }
                this.focusPoint.set(pointF);
            }
            configureBounds();
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        updateIfNeeded();
        if (this.drawMatrix != null) {
            int save = canvas.save();
            // The clip keeps a scaled child, for example one cropped to fill, from painting
            // outside the bounds; restoreToCount undoes both the clip and the concat.
            canvas.clipRect(getBounds());
            canvas.concat(this.drawMatrix);
            super.draw(canvas);
            canvas.restoreToCount(save);
            return;
        }
        super.draw(canvas);
    }

    @Override
    public void getTransform(Matrix matrix) {
        // The parent transform comes first and the draw matrix is pre-concatenated, so the result
        // maps child coordinates all the way out.
        getParentTransform(matrix);
        updateIfNeeded();
        if (this.drawMatrix != null) {
            matrix.preConcat(this.drawMatrix);
        }
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        configureBounds();
    }

    // Reconfigures the bounds when the wrapped drawable's size or the scale state has changed.
    private void updateIfNeeded() {
        boolean sizeUnchanged = true;
        boolean stateChanged = false;
        if (this.scaleMode instanceof ScalingUtils.StatefulScaleType) {
            Object state = ((ScalingUtils.StatefulScaleType) this.scaleMode).getState();
            // A null state always counts as changed, so a stateful type that reports null
            // reconfigures on every draw.
            if (state == null || !state.equals(this.cachedValue)) {
                stateChanged = true;
            }
            this.cachedValue = state;
        }
        if (!(this.lastIntrinsicWidth == getCurrent().getIntrinsicWidth() && this.intrinsicHeight == getCurrent().getIntrinsicHeight())) {
            sizeUnchanged = false;
        }
        if (!sizeUnchanged || stateChanged) {
            configureBounds();
        }
    }

    void configureBounds() {
        Drawable current = getCurrent();
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        this.lastIntrinsicWidth = current.getIntrinsicWidth();
        this.intrinsicHeight = current.getIntrinsicHeight();
        // A child with no intrinsic size, such as one reporting -1, simply fills the bounds and
        // needs no matrix.
        if (this.lastIntrinsicWidth <= 0 || this.intrinsicHeight <= 0) {
            current.setBounds(bounds);
            this.drawMatrix = null;
        } else if (this.lastIntrinsicWidth == width && this.intrinsicHeight == height) {
            current.setBounds(bounds);
            this.drawMatrix = null;
        } else if (this.scaleMode == ScalingUtils.ScaleType.FIT_XY) {
            current.setBounds(bounds);
            this.drawMatrix = null;
        } else {
            // The child keeps its intrinsic size at the origin, and the scale type builds the
            // matrix that maps it into the bounds.
            current.setBounds(0, 0, this.lastIntrinsicWidth, this.intrinsicHeight);
            ScalingUtils.ScaleType mode = this.scaleMode;
            Matrix matrix = this.imageMatrix;
            // Without a focus point, both axes default to 0.5, which centres the image.
            float f = this.focusPoint != null ? this.focusPoint.x : 0.5f;
            mode.getTransform(matrix, bounds, this.lastIntrinsicWidth, this.intrinsicHeight, f, this.focusPoint != null ? this.focusPoint.y : 0.5f);
            this.drawMatrix = this.imageMatrix;
        }
    }
}
