package o;

/**
 * Contract for animators driving a FloatProperty, with a running-state query.
 */
public interface PropertyAnimator {

    public boolean isRunning();

    public Animation animate(FloatProperty property);

}
