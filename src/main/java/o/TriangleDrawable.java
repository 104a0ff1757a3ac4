/*
 * Draws a triangle filled with the paint's color, pointing left, up, right or down for direction 0
 * to 3. The path is rebuilt on each bounds change and built on first draw if it is still null.
 * Color, alpha and color filter go to the paint rather than to ColorDrawable's own color, and
 * getOpacity is worked out from the paint.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public class TriangleDrawable extends ColorDrawable {
    public final int clearColor;
    public final int direction;
    public Path path;
    public final Paint paint;

    public TriangleDrawable(int backgroundColor, int direction) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the triangle's diagonal edges.
        this.paint = new Paint(1);
        this.clearColor = 0;
        this.paint.setColor(backgroundColor);
        this.direction = direction;
    }

    @Override
    public void draw(Canvas canvas) {
        // clearColor is 0, fully transparent.
        canvas.drawColor(this.clearColor);
        if (this.path == null) {
            updatePath(getBounds());
        }
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public int getOpacity() {
        // Returns PixelFormat values: -3 translucent, -2 transparent, -1 opaque. For example,
        // color 0x80FF0000 has alpha 128, so a color without a filter gives -3.
        if (this.paint.getColorFilter() != null) {
            return -3;
        }
        switch (this.paint.getColor() >>> 24) {
            case 0:
                return -2;
            case 255:
                return -1;
            default:
                return -3;
        }
    }

    public final void updatePath(Rect bounds) {
        synchronized (this) {
            this.path = new Path();
            // Points are measured from (0, 0) using only the bounds' width and height, not left
            // and top. Midpoints use integer division, so a height of 9 puts the apex at y 4. Any
            // direction outside 0 to 3 leaves the path empty, and nothing is drawn.
            switch (this.direction) {
                case 0:
                    this.path.moveTo((float) bounds.width(), (float) bounds.height());
                    this.path.lineTo(0.0f, (float) (bounds.height() / 2));
                    this.path.lineTo((float) bounds.width(), 0.0f);
                    this.path.lineTo((float) bounds.width(), (float) bounds.height());
                    break;
                case 1:
                    this.path.moveTo(0.0f, (float) bounds.height());
                    this.path.lineTo((float) (bounds.width() / 2), 0.0f);
                    this.path.lineTo((float) bounds.width(), (float) bounds.height());
                    this.path.lineTo(0.0f, (float) bounds.height());
                    break;
                case 2:
                    this.path.moveTo(0.0f, 0.0f);
                    this.path.lineTo((float) bounds.width(), (float) (bounds.height() / 2));
                    this.path.lineTo(0.0f, (float) bounds.height());
                    this.path.lineTo(0.0f, 0.0f);
                    break;
                case 3:
                    this.path.moveTo(0.0f, 0.0f);
                    this.path.lineTo((float) (bounds.width() / 2), (float) bounds.height());
                    this.path.lineTo((float) bounds.width(), 0.0f);
                    this.path.lineTo(0.0f, 0.0f);
                    break;
            }
            this.path.close();
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updatePath(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }
}
