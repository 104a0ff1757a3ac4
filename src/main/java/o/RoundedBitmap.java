/*
 * Paints a bitmap through a shader along the path kept by the RoundedDrawable base. When rounding
 * is off or there is no bitmap, it falls back to the wrapped BitmapDrawable. Each rounded draw
 * refreshes the base's transform and path, then the shader, before painting the fill and an
 * optional border under that transform. The fill paint carries the shader, alpha and color filter,
 * so those setters update both the base and that paint.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import com.facebook.drawee.drawable.DrawableUtils;
import com.facebook.drawee.drawable.RoundedDrawable;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

import java.lang.ref.WeakReference;

/**
 * Draws a bitmap through a shader along a path, with an optional border.
 */
public class RoundedBitmap extends RoundedDrawable {

    private final Bitmap bitmap;
    private final Paint fillPaint =  new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Records which bitmap the current shader was built from, so the shader is rebuilt only on the
     * first draw or when the bitmap differs.
     */
    private WeakReference<Bitmap> cachedBitmapRef;

    /**
     * Creates a new RoundedBitmap instance.
     * @param res Resources
     * @param bitmap Bitmap
     * @param paint Paint
     */
    public RoundedBitmap(Resources res, Bitmap bitmap, Paint paint) {
        // The wrapped BitmapDrawable is what super.draw renders when shouldRound is false.
        super(new BitmapDrawable(res, bitmap));
        this.bitmap = bitmap;

        if (paint != null) {
            fillPaint.set(paint);
        }

        // setFlags replaces every flag copied from the given paint, so only anti-aliasing stays
        // on.
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.beginSection("RoundedBitmapDrawable#draw");
        }
        if (!shouldRound()) {
            super.draw(canvas);
            if (FrescoSystrace.isTracing()) {
                FrescoSystrace.endSection();
            }
            return;
        }

        // The transform and path are refreshed before updateShader, which reads shaderMatrix and
        // the dirty flag.
        updateTransform();
        updatePath();
        updateShader();

        // Saving first lets restoreToCount undo the concatenated transform, so later drawing on
        // the canvas is not affected.
        int saveCount = canvas.save();
        canvas.concat(transform);

        canvas.drawPath(mPath, fillPaint);
        if (mBorderWidth > 0) {
            borderPaint.setStrokeWidth(mBorderWidth);
            // The border alpha is scaled by the fill alpha. For example, an opaque border color
            // with a fill alpha of 128 draws at about half opacity.
            borderPaint.setColor(DrawableUtils.multiplyColorAlpha(mBorderColor, fillPaint.getAlpha()));
            canvas.drawPath(mBorderPath, borderPaint);
        }

        canvas.restoreToCount(saveCount);
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.endSection();
        }
    }

    private void updateShader() {
        // The identity comparison also fires when the weak reference has been cleared, because get
        // then returns null.
        if (cachedBitmapRef == null || cachedBitmapRef.get() != bitmap) {
            cachedBitmapRef = new WeakReference<>(bitmap);
            fillPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            mIsShaderTransformDirty = true;
        }

        // A fresh shader always gets the current local matrix, because mIsShaderTransformDirty was just set.
        if (mIsShaderTransformDirty) {
            fillPaint.getShader().setLocalMatrix(shaderMatrix);
            mIsShaderTransformDirty = false;
        }

        // Filtering is reapplied on every draw, so a change to the base's setting takes effect
        // without a new shader.
        fillPaint.setFilterBitmap(getPaintFilterBitmap());
    }

    @Override
    boolean shouldRound() {
        // A null bitmap turns rounding off, so draw never builds a BitmapShader from null.
        return super.shouldRound() && bitmap != null;
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        // A redraw happens only when the alpha differs from the fill paint's alpha.
        if (alpha != fillPaint.getAlpha()) {
            fillPaint.setAlpha(alpha);
            super.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The color filter goes to the fill paint too, because the rounded path is painted with it
        // and not with the wrapped drawable.
        super.setColorFilter(colorFilter);
        fillPaint.setColorFilter(colorFilter);
    }
}
