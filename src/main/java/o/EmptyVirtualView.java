/*
 * Supplies an SVG virtual view that draws nothing, has no path and never accepts a touch.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.facebook.react.bridge.ReactContext;
import com.horcrux.svg.VirtualView;

/**
 * Implementation of a VirtualView which ignores all touches and renders nothing.
 */
class EmptyVirtualView extends VirtualView {
    EmptyVirtualView(ReactContext context) {
        super(context);
    }

    @Override
    public boolean isResponsible() {
        // Returning false keeps this view from ever being treated as responsible for touches.
        return false;
    }

    @Override
    public int hitTest(
            float[] point) {
        // -1 signals that no point hits this view.
        return -1;
    }

    @Override
    public void draw(
            Canvas canvas,
            Paint paint,
            float opacity) {
        // ignore
    }

    @Override
    public Path getPath(
            Canvas canvas,
            Paint paint) {
        // With no shape to supply, callers get null.
        return null;
    }
}
