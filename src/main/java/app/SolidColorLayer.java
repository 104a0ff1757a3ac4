/*
 * Draws a Lottie solid layer: a rectangle of the model's solid width and height, filled with the
 * model's color or with one from a value callback. drawLayer maps the rectangle's corners through
 * the parent matrix and fills them as a path. Its alpha combines the parent alpha, the color's
 * alpha and the transform's opacity. addValueCallback installs or clears color and color filter
 * overrides that drawLayer reads on each draw, and getBounds reports the same rectangle through
 * the bounds matrix.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Layer that fills a rectangle of the layer's solid size with its solid color.
 */
public class SolidColorLayer extends BaseLayer {

    /**
     * Reused by getBounds so no RectF is allocated per call.
     */
    private final RectF rect = new RectF();
    private final Paint paint = new LPaint();

    /**
     * Four x,y pairs in the order top-left, top-right, bottom-right, bottom-left; overwritten and
     * mapped in place on every draw.
     */
    private final float[] corners = new float[8];
    private final Path path = new Path();
    /**
     * Null unless a COLOR value callback is installed; while set, drawLayer takes the color from
     * it instead of from the model.
     */
    private BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    /**
     * Null unless a COLOR_FILTER value callback is installed.
     */
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterOverride;
    private final Layer layer;



    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // The early exit checks the model's solid color alpha, so a fully transparent model color
        // draws nothing even when a COLOR callback supplies an opaque color.
        int alpha = Color.alpha(this.layer.getSolidColor());
        if (alpha == 0) {
            return;
        }
        Integer animatedColor = null;
        BaseKeyframeAnimation<Integer, Integer> colorAnim = this.colorAnimation;
        if (colorAnim != null) {
            animatedColor = colorAnim.getValue();
        }
        // Falls back to the model color when there is no callback or the callback yields null.
        if (animatedColor == null) {
            this.paint.setColor(this.layer.getSolidColor());
        } else {
            this.paint.setColor(animatedColor.intValue());
        }
        // With no opacity animation the layer counts as fully opaque, 100 percent.
        int opacity = transform.getOpacity() == null ? 100 : transform.getOpacity().getValue().intValue();
        // Parent alpha, color alpha and opacity (percent) combined into a 0-255 paint alpha
        int layerAlpha = (int) (parentAlpha / 255.0f * (alpha / 255.0f * opacity / 100.0f) * 255.0f);
        // Example: parentAlpha 255, color alpha 128 and opacity 50 give 255/255 × (128/255 × 0.5)
        // × 255 = 64. This must follow setColor, because setColor replaces the paint's alpha with
        // the color's own.
        this.paint.setAlpha(layerAlpha);
        BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnim = this.colorFilterOverride;
        if (colorFilterAnim != null) {
            this.paint.setColorFilter(colorFilterAnim.getValue());
        }
        // When the combined alpha truncates to 0 nothing is drawn, though the paint has already
        // been updated above.
        if (layerAlpha > 0) {
            this.corners[0] = 0.0f;
            this.corners[1] = 0.0f;
            this.corners[2] = this.layer.getSolidWidth();
            this.corners[3] = 0.0f;
            this.corners[4] = this.layer.getSolidWidth();
            float[] rightPoints = this.corners;
            rightPoints[5] = this.layer.getSolidHeight();
            float[] leftPoints = this.corners;
            leftPoints[6] = 0.0f;
            leftPoints[7] = this.layer.getSolidHeight();
            // Mapping the corners, rather than a RectF, keeps any rotation or skew from the parent
            // matrix, so the shape is filled as a four-point path instead of a rectangle.
            parentMatrix.mapPoints(this.corners);
            this.path.reset();
            Path movePath = this.path;
            float[] topLeft = this.corners;
            movePath.moveTo(topLeft[0], topLeft[1]);
            Path topEdge = this.path;
            float[] topRight = this.corners;
            topEdge.lineTo(topRight[2], topRight[3]);
            Path rightEdge = this.path;
            float[] bottomRight = this.corners;
            rightEdge.lineTo(bottomRight[4], bottomRight[5]);
            Path bottomEdge = this.path;
            float[] bottomLeft = this.corners;
            bottomEdge.lineTo(bottomLeft[6], bottomLeft[7]);
            Path leftEdge = this.path;
            float[] closingCorner = this.corners;
            // Returns to the start point before close, so the path traces all four edges.
            leftEdge.lineTo(closingCorner[0], closingCorner[1]);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // The base class handles its own properties first; this override only adds the color and
        // color filter cases.
        super.addValueCallback(property, callback);
        if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                this.colorFilterOverride = null;
            } else {
                this.colorFilterOverride = new ValueCallbackKeyframeAnimation(callback);
            }
        } else if (property == LottieProperty.COLOR) {
            if (callback == null) {
                this.colorAnimation = null;
                // Clearing the color callback puts the model color back on the paint at once.
                this.paint.setColor(this.layer.getSolidColor());
                return;
            }
            this.colorAnimation = new ValueCallbackKeyframeAnimation(callback);
        }
    }

    SolidColorLayer(LottieDrawable drawable, Layer layerModel) {
        super(drawable, layerModel);
        this.layer = layerModel;
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        // Fill style and model color are the defaults here; drawLayer sets color and alpha again
        // on every draw.
        this.paint.setColor(layerModel.getSolidColor());
    }

    @Override
    public void getBounds(RectF outBounds, Matrix matrix, boolean applyParents) {
        // The base call runs first, but its result in outBounds is replaced by the solid rectangle
        // mapped through boundsMatrix.
        super.getBounds(outBounds, matrix, applyParents);
        RectF solidRect = this.rect;
        solidRect.set(0.0f, 0.0f, this.layer.getSolidWidth(), this.layer.getSolidHeight());
        this.boundsMatrix.mapRect(this.rect);
        outBounds.set(this.rect);
    }
}
