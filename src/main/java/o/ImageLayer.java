/*
 * Draws a Lottie image layer. It picks a bitmap, scales it by screen density, and draws it through
 * the parent transform with the parent alpha and an optional color filter. addValueCallback
 * installs or clears callback-driven sources for the color filter and the image. draw and
 * getBitmap read those sources on every frame. The bounds method reports the asset's declared
 * size, density-scaled and mapped through boundsMatrix, whatever bitmap is actually drawn.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.utils.Utils;

public class ImageLayer extends isShuffleModeEnabledRemoved {
    /**
     * The paint and both rects are reused across frames and mutated in each draw rather than
     * allocated.
     */
    private final Paint paint = new LPaint(3);
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    private final ImageAssetData imageAsset;
    private putLong<Bitmap, Bitmap> bitmapRef;
    private putLong<ColorFilter, ColorFilter> colorFilterRef;

    ImageLayer(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.Layer layer) {
        super(lottieDrawable, layer);

        // The asset is looked up once. If it is null, draw does nothing and the bounds keep only
        // the base result.
        this.imageAsset = lottieDrawable.Instrument(layer.getRefId());
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null || bitmap.isRecycled() || imageAsset == null) {
            return;
        }
        float density = Utils.dpScale();
        paint.setAlpha(parentAlpha);
        // Without a filter callback the paint's filter is left as it is; a callback's current
        // value is applied on each draw.
        if (colorFilterRef != null) {
            paint.setColorFilter(colorFilterRef.getValue());
        }
        // save and restore confine the concat of parentMatrix to this draw call.
        canvas.save();
        canvas.concat(parentMatrix);
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Scale either to the asset's declared size or to the bitmap's own size.
        if (LayerImages.getInfo()) {
            // For example, asset width 100 at density 2 gives 200 px, and the int cast drops any
            // fraction.
            dstRect.set(0, 0, (int) (imageAsset.getWidth() * density), (int) (imageAsset.valueOf() * density));
        } else {
            dstRect.set(0, 0, (int) (bitmap.getWidth() * density), (int) (bitmap.getHeight() * density));
        }

        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        canvas.restore();
    }

    @Override
    public void invoke(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.invoke(outBounds, parentMatrix, applyParents);
        if (imageAsset != null) {
            float density = Utils.dpScale();
            // Uses the asset's declared size, not the bitmap's, so bounds stay fixed when a
            // callback swaps the image.
            outBounds.set(0, 0, imageAsset.getWidth() * density, imageAsset.valueOf() * density);
            boundsMatrix.mapRect(outBounds);
        }
    }

    // A bitmap from a value callback wins, then the lookup by reference id, then the asset's own bitmap.
    private Bitmap getBitmap() {
        if (bitmapRef != null) {
            Bitmap bitmap = bitmapRef.getValue();
            if (bitmap != null) {
                return bitmap;
            }
        }
        // The layer's reference id is used for the shared lookup before falling back to the asset.
        String refId = layerModel.BuildConfig();
        Bitmap bitmap = LayerImages.invoke(refId);
        if (bitmap != null) {
            return bitmap;
        }

        if (imageAsset != null) {
            return imageAsset.getBitmap();
        }
        return null;
    }

    @Override
    public <T> void addValueCallback(T property, getPlaybackType<T> callback) {
        // Properties are matched by identity against LottieProperty constants. A null callback
        // removes the override, so getBitmap falls back to the lookup and the paint filter is no
        // longer updated.
        super.addValueCallback(property, callback);
        if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                colorFilterRef = null;
            } else {
                colorFilterRef = new ValueCallbackKeyframeAnimation<>(callback);
            }
        } else if (property == LottieProperty.IMAGE) {
            if (callback == null) {
                bitmapRef = null;
            } else {
                bitmapRef = new ValueCallbackKeyframeAnimation<>(callback);
            }
        }
    }
}
