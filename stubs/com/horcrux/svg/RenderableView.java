// Stand-in for react-native-svg's RenderableView (an npm package, not served as a Maven
// artifact): a shape that draws the path its subclass builds, filled with the given paint, and
// resolves lengths against its own size (percentages) or the screen density (numbers).
package com.horcrux.svg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;

public abstract class RenderableView extends VirtualView {
    /** The shape's outline as elements, as the subclass lists them when it builds its path. */
    public ArrayList<PathElement> elements;
    private Path path;

    public RenderableView(ReactContext reactContext) {
        super(reactContext);
    }

    @Override
    public boolean isResponsible() {
        return true;
    }

    /** 0 when the point lies inside the path last drawn, else -1. */
    @Override
    public int hitTest(float[] point) {
        if (path == null) {
            return -1;
        }
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds.contains(point[0], point[1]) ? 0 : -1;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, float opacity) {
        path = getPath(canvas, paint);
        paint.setAlpha(Math.round(opacity * 255));
        canvas.drawPath(path, paint);
    }

    private double resolve(SVGLength length, double relativeTo) {
        if (length == null) {
            return 0;
        }
        return length.percentage ? length.value / 100 * relativeTo
                : length.value * getResources().getDisplayMetrics().density;
    }

    public double relativeOnWidth(SVGLength length) {
        return resolve(length, getWidth());
    }

    public double relativeOnHeight(SVGLength length) {
        return resolve(length, getHeight());
    }

    /** Percentages of the normalized diagonal, as SVG resolves a radius. */
    public double relativeOnOther(SVGLength length) {
        double width = getWidth();
        double height = getHeight();
        return resolve(length, Math.sqrt(width * width + height * height) / Math.sqrt(2));
    }
}
