package o;

/**
 * A transition that actions are applied to and that waits, postponed, for its views' layout.
 */
public interface TransitionTarget {
}
