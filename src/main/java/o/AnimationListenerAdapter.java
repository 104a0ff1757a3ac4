/*
 * Supplies empty start and repeat callbacks, so a subclass only has to implement the end callback.
 */
package o;

import android.view.animation.Animation;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
