/*
 * Callback that applies an action to a given TransitionTarget.
 */
package o;

public interface TransitionAction {
    void apply(TransitionTarget target);
}
