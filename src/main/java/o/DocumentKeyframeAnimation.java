/*
 * Keyframe animation of Lottie text documents in which values are never blended. A value callback,
 * when set, decides the value. Otherwise the start document holds until progress reaches exactly
 * 1, and then the end document is used if present. setStringValueCallback wraps a text-only
 * callback so the keyframes' styling is kept.
 */
package o;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class DocumentKeyframeAnimation extends KeyframeAnimationBase {
    public DocumentKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override
    Object getValue(Keyframe keyframe, float progress) {
        return this.getValueInternal(keyframe, progress);
    }

    /**
     * A missing end frame is passed as Float.MAX_VALUE and a missing end value as the start value,
     * so the callback never gets nulls there. Progress 0.99 still returns startValue.
     */
    DocumentData getValueInternal(Keyframe<DocumentData> keyframe, float progress) {
        if(this.valueCallback != null) {
            return this.valueCallback.getValue(keyframe.startFrame, keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame.floatValue(), keyframe.startValue, keyframe.endValue == null ? ((DocumentData)keyframe.startValue) : ((DocumentData)keyframe.endValue), progress, this.getLinearCurrentKeyframeProgress(), this.getInterpolatedCurrentKeyframeProgress());
        }
        else if(progress == 1f && keyframe.endValue != null) {
            return keyframe.endValue;
        }

        return keyframe.startValue;
    }

    public void setStringValueCallback(LottieValueCallback<String> callback) {
        super.setValueCallback(new ValueCallbackWrapper(new LottieFrameInfo(), callback, new DocumentData()));
    }
}
