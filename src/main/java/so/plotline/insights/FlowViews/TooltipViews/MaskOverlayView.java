/*
 * Draws a full-size overlay in overlayColor with a see-through cut-out around targetRect, so one
 * screen region stands out. buildMask renders the mask once into an off-screen bitmap, and
 * dispatchDraw then just copies that bitmap to the canvas. The needsRedraw flag, set after every
 * layout, decides when the bitmap is rebuilt.
 */
package so.plotline.insights.FlowViews.TooltipViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import common.UiUtils;

public class MaskOverlayView extends View {
    public RectF targetRect;
    public final int overlayColor;
    public final int shape;
    public final float spread;
    public final float cornerRadius;
    /**
     * Cached rendering of the whole mask; on each rebuild the old bitmap is recycled and replaced.
     */
    public Bitmap maskBitmap;
    public boolean needsRedraw = true;

    public MaskOverlayView(Context context, RectF targetRect, int shape, float spread, int overlayColor, float cornerRadius) {
        super(context);
        this.targetRect = targetRect;
        this.spread = spread;
        this.shape = shape;
        this.overlayColor = overlayColor;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // A missing or recycled bitmap is rebuilt even when no layout has happened, so a recycled
        // bitmap is never drawn.
        if (needsRedraw || maskBitmap == null || maskBitmap.isRecycled()) {
            buildMask();
        }
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            canvas.drawBitmap(maskBitmap, 0f, 0f, null);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        needsRedraw = true;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    public final void buildMask() {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Before measurement the size is zero; returning here leaves needsRedraw true, so the next
        // draw tries again.
        if (w <= 0 || h <= 0) {
            return;
        }
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
        }
        maskBitmap = Bitmap.createBitmap(
            w,
            h,
            Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(maskBitmap);

        // 1. Fill the mask bitmap with the overlay color.
        RectF fullRect = new RectF(0, 0, w, h);
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(this.overlayColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setAlpha(Color.alpha(this.overlayColor));
        maskCanvas.drawRect(fullRect, fillPaint);

        // 2. Create and draw the transparent hole.
        fillPaint.setColor(Color.TRANSPARENT);
        // SRC_OUT keeps the source only where the destination is empty, and the source here is
        // fully transparent. Drawing the shape with it clears the overlay inside the shape and
        // leaves the overlay outside untouched.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        RectF viewRect = UiUtils.getViewRect(this);
        // Subtracting the view's own rect moves the target into this view's coordinates, where the
        // mask is drawn.
        float rectLeft = this.targetRect.left - viewRect.left;
        float rectTop = this.targetRect.top - viewRect.top;
        // Spread grows the hole on every side: a 100x40 target with spread 8 gives a 116x56 hole.
        RectF scaledRect = new RectF(
            rectLeft - this.spread,
            rectTop - this.spread,
            rectLeft + (this.targetRect.right - this.targetRect.left) + this.spread,
            rectTop + (this.targetRect.bottom - this.targetRect.top) + this.spread);

        // 1 draws a plain rectangle and 2 a rectangle rounded by cornerRadius; any other value
        // draws an oval.
        if (this.shape == 1) {
            maskCanvas.drawRect(scaledRect, fillPaint);
        } else if (this.shape == 2) {
            maskCanvas.drawRoundRect(scaledRect, this.cornerRadius, this.cornerRadius, fillPaint);
        } else {
            maskCanvas.drawOval(scaledRect, fillPaint);
        }

        this.needsRedraw = false;
    }
}
