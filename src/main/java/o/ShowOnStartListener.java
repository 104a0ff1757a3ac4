/*
 * Animator listener that sets the view AnimatedLayerHolder.getView returns for the layer to
 * VISIBLE as soon as the animation starts. Its other callbacks keep the adapter's empty defaults.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.AnimatedLayerHolder;

public final class ShowOnStartListener extends AnimatorListenerAdapter {
    public final AnimatedLayerHolder layer;

    public ShowOnStartListener(AnimatedLayerHolder layer) {
        super();
        this.layer = layer;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        AnimatedLayerHolder.getView(this.layer).setVisibility(View.VISIBLE);
    }
}
