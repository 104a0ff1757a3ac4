package o;

/**
 * Runs an attribute's click (AttributeClickListener): the host's config is handed the captured
 * state and target.
 */
public final class AttributeClickHandler {
    private AttributeClickHandler() {
    }

    public static void handleClick(ActionHost.BuildConfig config, ActionState state, ActionTarget target) {
        config.onAttributeClick(state, target);
    }
}
