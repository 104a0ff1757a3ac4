/*
 * When the layer's animation ends, clears showAnimationRunning and re-enables the action and close
 * buttons; cancel, repeat and start do nothing.
 */
package o;

import android.animation.Animator;

import com.fentavio.storyly.storylypresenter.storylylayer.AnimatedOptionLayer;

public final class LayerAnimationEndListener implements Animator.AnimatorListener {

    public final AnimatedOptionLayer layer;

    public LayerAnimationEndListener(AnimatedOptionLayer layer) {
        this.layer = layer;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.layer.showAnimationRunning = false;
        AnimatedOptionLayer.getActionButton(this.layer).setEnabled(true);
        AnimatedOptionLayer.getCloseButton(this.layer).setEnabled(true);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }
}
