/*
 * Adapts a view's platform ViewOverlay to the ViewOverlayImpl interface, forwarding add and remove
 * calls unchanged.
 */
package app;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

import com.google.android.material.internal.ViewOverlayImpl;

class ViewOverlayWrapper implements ViewOverlayImpl {
    private final ViewOverlay overlay;

    ViewOverlayWrapper(View view) {
        // The overlay is looked up once here, and every later add or remove reuses it.
        this.overlay = view.getOverlay();
    }

    @Override
    public void add(Drawable drawable) {
        this.overlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        this.overlay.remove(drawable);
    }
}
