package o;

/**
 * Runs an action button's click (ActionClickListener): the renderer's config is handed the action
 * and its target.
 */
public final class ActionHandler {
    private ActionHandler() {
    }

    public static void onActionClick(ActionRenderer.Config config, Playable action, ContentNode target) {
        config.onActionClick(action, target);
    }
}
