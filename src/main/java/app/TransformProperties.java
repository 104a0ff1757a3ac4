package app;

import com.airbnb.lottie.LottieComposition;
import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class TransformProperties implements ContentSource {
    private final FloatValue endValue;
    private final FrameIndexValue endFrame;
    private final FloatValue endValueCallback;
    /**
     * Starts as false. Only setEnabled changes it, and it is not a constructor argument.
     */
    private boolean enabled = false;
    private final FrameValue startFrame;
    private final FloatValue startValue;
    private final FloatValue startValueCallback;
    private final TargetValue target;
    private final KeyframeValue<PointF, PointF> valueCallback;
    private final FloatValue interpolator;

    /**
     * Every part is stored as given, with no null checks. The getters below may return null.
     */
    public TransformProperties(FrameValue startFrame, KeyframeValue<PointF, PointF> valueCallback, TargetValue target, FloatValue startValue, FrameIndexValue endFrame, FloatValue endValue, FloatValue startValueCallback, FloatValue interpolator, FloatValue endValueCallback) {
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

    /**
     * All nine parts are null here. Callers using this constructor must handle null from every
     * getter.
     */
    public TransformProperties() {
        this(null, null, null, null, null, null, null, null,null);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public FrameValue getStartFrame() {
        return this.startFrame;
    }

    public KeyframeValue<PointF, PointF> getValueCallback() {
        return this.valueCallback;
    }

    public TargetValue getTarget() {
        return this.target;
    }

    public FloatValue getStartValue() {
        return this.startValue;
    }

    public FrameIndexValue getEndFrame() {
        return this.endFrame;
    }

    public FloatValue getEndValue() {
        return this.endValue;
    }

    public FloatValue getStartValueCallback() {
        return this.startValueCallback;
    }

    public FloatValue getInterpolator() {
        return this.interpolator;
    }

    public FloatValue getEndValueCallback() {
        return this.endValueCallback;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The animation gets this whole object, so it sees later changes to the enabled flag.
     */
    public TransformAnimation createAnimation() {
        return new TransformAnimation(this);
    }

    @Override
    public ContentItem toContent(LottieDrawable lottieDrawable, LottieComposition composition, LayerModel baseLayer) {
        return null;
    }
}
