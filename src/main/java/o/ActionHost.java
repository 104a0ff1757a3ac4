package o;

/**
 * Hosts clickable attributes; its BuildConfig is what a click on one of them runs
 * (AttributeClickListener, through AttributeClickHandler).
 */
public final class ActionHost {
    private ActionHost() {
    }

    /**
     * Handles the click on an attribute with the state and target captured when its listener was
     * built.
     */
    public interface BuildConfig {
        void onAttributeClick(ActionState state, ActionTarget target);
    }
}
