/*
 * A FrameLayout with a transparent background that fills a slanted four-sided shape with paint,
 * whose flag 1 is Paint's anti-alias flag. The horizontal shift of the slanted sides comes from
 * the angle in degrees as height divided by tan(angle); e.g. height 100 at 45 degrees gives 100.
 * The top edge runs from that shift to the full width and the bottom edge from 0 to width minus
 * the shift, so both sides slope the same way. The path is rebuilt on every draw, and the setters
 * do not invalidate, so new values show on the next redraw.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlantView extends FrameLayout {
    private int angle;
    private int offset = 0;
    protected Paint paint = new Paint(1);
    private Path path;

    public SlantView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundColor(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.path = new Path();
        // Horizontal shift of the slanted edges, derived from the angle.
        int tan = (int) (getMeasuredHeight() / Math.tan(Math.toRadians((double) this.angle)));
        this.offset = tan;
        this.path.moveTo((float) tan, 0.0f);
        this.path.lineTo(0.0f, (float) getMeasuredHeight());
        this.path.lineTo((float) (getMeasuredWidth() - this.offset), (float) getMeasuredHeight());
        this.path.lineTo((float) getMeasuredWidth(), 0.0f);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    public void setPaint(Paint paint2) {
        this.paint = paint2;
    }

    public void setAngle(int i) {
        this.angle = i;
    }
}
