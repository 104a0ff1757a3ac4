/*
 * Wraps a Fresco drawable so that a second drawable can be painted on top of it, stretched to the
 * same bounds. It also passes visibility changes and draws to an optional VisibilityCallback.
 */
package app;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.drawable.VisibilityAwareDrawable;
import com.facebook.drawee.drawable.VisibilityCallback;

/** @noinspection ALL */
public class OverlayDrawable extends ForwardingDrawable implements VisibilityAwareDrawable {
    private VisibilityCallback visibilityCallback;
    Drawable overlay = null;

    public OverlayDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void setVisibilityCallback(VisibilityCallback callback) {
        this.visibilityCallback = callback;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        VisibilityCallback callback = this.visibilityCallback;
        if (callback != null) {
            callback.onVisibilityChange(visible);
        }
        return super.setVisible(visible, restart);
    }

    @Override
    public void draw(Canvas canvas) {
        // While hidden, nothing is drawn and the callback is not told of a draw.
        if (!isVisible()) {
            return;
        }
        VisibilityCallback callback = this.visibilityCallback;
        if (callback != null) {
            callback.onDraw();
        }
        super.draw(canvas);
        if (this.overlay != null) {
            // Bounds are copied on every draw, so the overlay keeps up with size changes of this
            // drawable.
            this.overlay.setBounds(getBounds());
            this.overlay.draw(canvas);
        }
    }

    public void setOverlay(Drawable drawable) {
        this.overlay = drawable;
        // Requests a redraw so a new or cleared overlay shows at once.
        invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        // Returning -1 reports no intrinsic size, so the drawable takes its size from the bounds
        // it is given.
        return -1;
    }

    @Override
    public int getIntrinsicWidth() {
        return -1;
    }
}
