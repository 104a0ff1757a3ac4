/*
 * Holds the nine animatable parts of a transform, which are passed through the constructor and
 * exposed through getters, plus a mutable enabled flag. The model becomes a
 * TransformKeyframeAnimation through createAnimation, which receives this object, and not through
 * toContent, which produces nothing. The no-argument constructor leaves every part null.
 */
package app;

import com.airbnb.lottie.LottieComposition;
import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class TransformProperties implements ContentModel {
    private final AnimatableFloatValue endValue;
    private final AnimatableIntegerValue endFrame;
    private final AnimatableFloatValue endValueCallback;
    /**
     * Starts false and changes only through setEnabled; neither constructor sets it, so it is the
     * only state that can change after construction.
     */
    private boolean enabled = false;
    private final AnimatablePathValue startFrame;
    private final AnimatableFloatValue startValue;
    private final AnimatableFloatValue startValueCallback;
    private final AnimatableScaleValue target;
    private final AnimatableValue<PointF, PointF> valueCallback;
    private final AnimatableFloatValue interpolator;

    /**
     * Arguments are stored as given with no null checks, so any getter may return null.
     */
    public TransformProperties(AnimatablePathValue startFrame, AnimatableValue<PointF, PointF> valueCallback, AnimatableScaleValue target, AnimatableFloatValue startValue, AnimatableIntegerValue endFrame, AnimatableFloatValue endValue, AnimatableFloatValue startValueCallback, AnimatableFloatValue interpolator, AnimatableFloatValue endValueCallback) {
        this.startFrame = startFrame;
        this.valueCallback = valueCallback;
        this.target = target;
        this.startValue = startValue;
        this.endFrame = endFrame;
        this.endValue = endValue;
        this.startValueCallback = startValueCallback;
        this.interpolator = interpolator;
        this.endValueCallback = endValueCallback;
    }

    public TransformProperties() {
        // Delegates with nine nulls; the enabled flag keeps its false default.
        this(null, null, null, null, null, null, null, null,null);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public AnimatablePathValue getStartFrame() {
        return this.startFrame;
    }

    public AnimatableValue<PointF, PointF> getValueCallback() {
        return this.valueCallback;
    }

    public AnimatableScaleValue getTarget() {
        return this.target;
    }

    public AnimatableFloatValue getStartValue() {
        return this.startValue;
    }

    public AnimatableIntegerValue getEndFrame() {
        return this.endFrame;
    }

    public AnimatableFloatValue getEndValue() {
        return this.endValue;
    }

    public AnimatableFloatValue getStartValueCallback() {
        return this.startValueCallback;
    }

    public AnimatableFloatValue getInterpolator() {
        return this.interpolator;
    }

    public AnimatableFloatValue getEndValueCallback() {
        return this.endValueCallback;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public TransformKeyframeAnimation createAnimation() {
        // Each call builds a new animation object from this model, so repeated calls give separate
        // instances that read the same stored values.
        return new TransformKeyframeAnimation(this);
    }

    @Override
    public Content toContent(LottieDrawable lottieDrawable, LottieComposition composition, BaseLayer baseLayer) {
        // Returns null whatever drawable, composition or layer is passed, so this model
        // contributes no Content of its own.
        return null;
    }
}
