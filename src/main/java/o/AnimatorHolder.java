package o;

import android.animation.Animator;

public class AnimatorHolder {

	private Animator animator;

	/**
	 * Adds this animator to the holder, first canceling the last one, if any.
	 */
	public void set(Animator animator) {
		// Canceling first means at most one animator from this holder is running at a time.
		cancel();
		this.animator = animator;
	}

	/**
	 * Cancels the currently held animator, if it exists.
	 */
	public void cancel() {
		// The reference is kept after cancel. Use clear to drop it.
		Animator animator = this.animator;
		if (animator != null) {
			animator.cancel();
		}
	}

	/**
	 * Clears the animator without canceling it.
	 */
	public void clear() {
		animator = null;
	}
}
