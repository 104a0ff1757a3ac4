/*
 * Runs one ValueAnimator per view state: setState picks the first registered state set that
 * matches the given states, cancels the animator of the previous match and starts the new one.
 * Registration order decides priority, since matching stops at the first hit. runningAnimator
 * tracks the animator in flight and is cleared by a shared end listener, by cancel, or by
 * jumpToCurrentState, which ends the animator instead of cancelling it.
 */
package shared;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;

public final class StateListAnimator {

  private final ArrayList<AnimationState> states = new ArrayList<>();

  private AnimationState activeState = null;
  ValueAnimator runningAnimator = null;

  private final Animator.AnimatorListener animatorListener =
      new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
          // The identity check stops a late end callback from an older animator from clearing the
          // one now running.
          if (runningAnimator == animator) {
            runningAnimator = null;
          }
        }
      };

  /**
   * The shared listener is attached to every registered animator so any of them clears
   * runningAnimator when it ends.
   */
  public void addState(int[] stateSet, ValueAnimator animator) {
    AnimationState animationState = new AnimationState(stateSet, animator);
    animator.addListener(animatorListener);
    states.add(animationState);
  }

  public void setState(int[] stateSet) {
    AnimationState newStartingState = null;
    for (int i = 0, count = states.size(); i < count; i++) {
      AnimationState state = states.get(i);
      if (StateSet.stateSetMatches(state.stateSet, stateSet)) {
        newStartingState = state;
        break;
      }
    }

    AnimationState previous = activeState;
    // The same match as before, including no match twice, leaves the running animation alone.
    if (newStartingState == previous) {
      return;
    }
    if (previous != null) {
      cancel();
    }
    activeState = newStartingState;
    if (newStartingState != null) {
      start(newStartingState);
    }
  }

  private void start(AnimationState state) {
    runningAnimator = state.animator;
    runningAnimator.start();
  }

  private void cancel() {
    if (runningAnimator != null) {
      runningAnimator.cancel();
      runningAnimator = null;
    }
  }

  public void jumpToCurrentState() {
    if (runningAnimator != null) {
      runningAnimator.end();
      runningAnimator = null;
    }
  }

  static class AnimationState {
    final int[] stateSet;
    final ValueAnimator animator;

    AnimationState(int[] stateSet, ValueAnimator animator) {
      this.stateSet = stateSet;
      this.animator = animator;
    }
  }
}
