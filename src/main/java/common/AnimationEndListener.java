package common;

/**
 * Told when a view's animation has ended (the binding adapter's "animListener").
 */
public interface AnimationEndListener {
    void onAnimationEnd();
}
