/*
 * When the layer's animation starts, calls AnimatedOptionLayer.startShowAnimation and makes the
 * content and action button visible. It keeps the action button disabled and posts a
 * LayerStartRunnable to the container.
 */
package o;

import android.animation.Animator;
import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.AnimatedOptionLayer;

public final class LayerAnimationStartListener implements Animator.AnimatorListener {
    public final AnimatedOptionLayer layer;

    public LayerAnimationStartListener(AnimatedOptionLayer layer) {
        this.layer = layer;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        AnimatedOptionLayer.startShowAnimation(this.layer);
        AnimatedOptionLayer.getContent(this.layer).setVisibility(View.VISIBLE);
        AnimatedOptionLayer.getActionButton(this.layer).setVisibility(View.VISIBLE);
        // Stays disabled until LayerAnimationEndListener re-enables it at animation end.
        AnimatedOptionLayer.getActionButton(this.layer).setEnabled(false);
        // post runs the runnable after this callback returns, once the visibility changes above
        // have been applied.
        AnimatedOptionLayer.getContainer(this.layer).post(new LayerStartRunnable(this.layer));
    }
}
