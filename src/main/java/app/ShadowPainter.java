/*
 * Paints soft shadow strips and corners as gradients of one base color at three alpha levels,
 * which setBaseColor sets. Each draw builds a new shader and draws through the given matrix. The
 * color and position arrays are static and rewritten on every draw, so all instances share them.
 * The draw methods can also change the RectF passed in.
 */
package app;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {
    private static final int[] colors3 = new int[3];

    private static final int[] colors4;

    private static final float[] positions3 = new float[] { 0.0F, 0.5F, 1.0F };

    private static final float[] positions4 = new float[] { 0.0F, 0.0F, 0.5F, 1.0F };

    private int faintColor;

    private Paint clearPaint;

    private int mediumColor;

    private final Paint blurPaint;

    private final Paint rectPaint;

    private int strongColor;

    private final Paint solidPaint;

    private final Path shadowPath = new Path();

    static  {
        colors4 = new int[4];
    }

    public ShadowPainter() {
        this(-16777216);
    }

    public ShadowPainter(int color) {
        this.solidPaint = new Paint();
        this.clearPaint = new Paint();
        setBaseColor(color);
        this.clearPaint.setColor(0);
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        this.rectPaint = new Paint(this.blurPaint);
    }

    public void setBaseColor(int color) {
        // Alphas are out of 255 and keep the color's RGB: 68 for the strong edge, 20 for the
        // middle and 0 for fully transparent.
        this.strongColor = ColorUtils.setAlphaComponent(color, 68);
        this.mediumColor = ColorUtils.setAlphaComponent(color, 20);
        this.faintColor = ColorUtils.setAlphaComponent(color, 0);
        this.solidPaint.setColor(this.strongColor);
    }

    public void drawLinearShadow(Canvas canvas, Matrix matrix, RectF bounds, int elevation) {
        // Grows the rectangle upward by elevation, in place. For example, top 10, bottom 20 and
        // elevation 5 become top 5, bottom 20. The gradient runs from faint at the top to strong
        // at the bottom.
        bounds.bottom += elevation;
        bounds.offset(0.0F, -elevation);
        int[] colors = colors3;
        colors[0] = this.faintColor;
        colors[1] = this.mediumColor;
        colors[2] = this.strongColor;
        this.rectPaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, colors, positions3, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, this.rectPaint);
        canvas.restore();
    }

    public void drawRadialShadow(Canvas canvas, Matrix matrix, RectF bounds, int elevation, float startAngle, float sweepAngle) {
        boolean negativeSweep;
        Path path = this.shadowPath;
        if (sweepAngle < 0.0F) {
            negativeSweep = true;
        } else {
            negativeSweep = false;
        }
        // A negative sweep keeps bounds unchanged and fades from transparent at the center to
        // strong at the rim. Otherwise the wedge of the original bounds is saved as a path, bounds
        // grow outward by elevation, and the shadow fades outward from strong to faint.
        if (negativeSweep) {
            int[] colors = colors4;
            colors[0] = 0;
            colors[1] = this.faintColor;
            colors[2] = this.mediumColor;
            colors[3] = this.strongColor;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();
            float inset = -elevation;
            bounds.inset(inset, inset);
            int[] colors = colors4;
            colors[0] = 0;
            colors[1] = this.strongColor;
            colors[2] = this.mediumColor;
            colors[3] = this.faintColor;
        }
        float radius = bounds.width() / 2.0F;
        if (radius <= 0.0F)
            return;
        // Example: original width 30 and elevation 5 give width 40 and radius 20, so innerStop is
        // 0.75 and the stops are 0, 0.75, 0.875 and 1.
        float innerStop = 1.0F - elevation / radius;
        float[] positions = positions4;
        positions[1] = innerStop;
        positions[2] = innerStop + (1.0F - innerStop) / 2.0F;
        RadialGradient radialGradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, colors4, positions4, Shader.TileMode.CLAMP);
        this.blurPaint.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height over width stretches the circular gradient to the rectangle's aspect
        // ratio.
        canvas.scale(1.0F, bounds.height() / bounds.width());
        if (!negativeSweep) {
            // Excludes the original wedge, so the shadow paints only outside the shape it
            // surrounds.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, this.clearPaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, this.blurPaint);
        canvas.restore();
    }

    public Paint getSolidPaint() {
        return this.solidPaint;
    }
}
