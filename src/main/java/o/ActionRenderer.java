package o;

/**
 * Renders an engagement step's action buttons; its Config is what a click on one of them runs
 * (ActionClickListener, through ActionHandler).
 */
public final class ActionRenderer {
    private ActionRenderer() {
    }

    /**
     * Handles the click on a rendered action: the clicked action and the content node it acts on.
     */
    public interface Config {
        void onActionClick(Playable action, ContentNode target);
    }
}
