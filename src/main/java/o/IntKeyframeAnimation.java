/*
 * Interpolates integer keyframe values for a Lottie animation. getValue hands off to
 * getIntegerValue and then to invoke, which uses a value-callback result when there is one and
 * otherwise blends the start and end values with GammaEvaluator at clamped progress.
 * getCurrentIntValue runs invoke on the current keyframe with its interpolated progress.
 */
package o;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.KeyframeAnimation;
import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;

public class IntKeyframeAnimation extends KeyframeAnimation {

   public IntKeyframeAnimation(List keyframes) {
      super(keyframes);
   }

   /**
    * Boxes the primitive result of invoke for the generic getValue path.
    */
   Integer getIntegerValue(Keyframe<Integer> keyframe, float progress) {
      return this.invoke(keyframe, progress);
   }

   public int invoke(Keyframe<Integer> keyframe, float progress) {
      // Both endpoint values are required, and a keyframe missing either one throws
      // IllegalStateException.
      if (keyframe.startValue != null && keyframe.endValue != null) {
         // A value callback, when set, may supply the value instead of the keyframe blend.
         if (this.valueCallback != null && keyframe.endFrame != null) {
            Integer value = (Integer)this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame.floatValue(), keyframe.startValue, keyframe.endValue, progress, this.getLinearCurrentKeyframeProgress(), this.getProgress());
            // A null from the callback falls through to the normal blend.
            if (value != null) {
               return value;
            }
         }

         // Progress outside 0..1 is clamped before the blend, so 1.3 is evaluated as 1.0 and -0.2
         // as 0.0.
         return GammaEvaluator.evaluate(MiscUtils.clamp(progress, 0.0F, 1.0F), keyframe.startValue.intValue(), keyframe.endValue.intValue());
      } else {
         throw new IllegalStateException("Missing values for keyframe.");
      }
   }

   public int getCurrentIntValue() {
      return this.invoke(this.getCurrentKeyframe(), this.getInterpolatedCurrentKeyframeProgress());
   }

   @Override
   Object getValue(Keyframe keyframe, float progress) {
      return this.getIntegerValue(keyframe, progress);
   }
}
