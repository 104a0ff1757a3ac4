package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentavio.storyly.storylypresenter.storylylayer.AnimatedLayerHolder;

/**
 * Makes the layer visible as soon as the animation starts.
 */
public final class ShowOnStartListener extends AnimatorListenerAdapter {
    public final AnimatedLayerHolder layer;

    public ShowOnStartListener(AnimatedLayerHolder layer) {
        super();
        this.layer = layer;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        // The 0 passed to setVisibility is View.VISIBLE.
        AnimatedLayerHolder.getView(this.layer).setVisibility(0);
    }
}
