/*
 * Keyframe animation with no keyframes whose value always comes from its value callback. The
 * callback is given the fixed default value as both start and end value. Progress is stored
 * exactly as set, and the end progress is fixed at 1.
 */
package app;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    private final A defaultValue;

    public StaticKeyframeAnimation(LottieValueCallback<A> callback) {
        this(callback, null);
    }

    public StaticKeyframeAnimation(LottieValueCallback<A> callback, A value) {
        super(Collections.emptyList());
        setValueCallback(callback);
        this.defaultValue = value;
    }

    @Override
    public void setProgress(float f) {
        this.progress = f;
    }

    @Override
    public void notifyListeners() {
        // Listeners are notified of changes only while a value callback is set.
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public A getValue() {
        LottieValueCallback<A> callback = this.valueCallback;
        A value = this.defaultValue;
        // Frame times are 0, and the same progress is passed three times. valueCallback must be
        // non-null here, or this call throws NullPointerException.
        return callback.getValueInternal(0.0f, 0.0f, value, value, getProgress(), getProgress(), getProgress());
    }

    @Override
    A getValue(Keyframe<K> keyframe, float f) {
        return getValue();
    }

    @Override
    float getEndProgress() {
        return 1.0f;
    }
}
