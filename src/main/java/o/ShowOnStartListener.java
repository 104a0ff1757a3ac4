package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentavio.storyly.storylypresenter.storylylayer.c2;

/**
 * Makes the layer visible as soon as the animation starts.
 */
public final class ShowOnStartListener extends AnimatorListenerAdapter {
    public final c2 layer;

    public ShowOnStartListener(c2 layer) {
        super();
        this.layer = layer;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        // The 0 passed to setVisibility is View.VISIBLE.
        c2.getView(this.layer).setVisibility(0);
    }
}
