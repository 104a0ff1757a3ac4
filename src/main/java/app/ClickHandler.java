package app;

import java.util.Map;

/**
 * Performs a configured action with its parameters on each click.
 */
public final class ClickHandler implements ClickListener {
    private final ComponentAction action;
    private final Map<String, Object> params;

    public ClickHandler(ComponentAction action, Map<String, Object> params) {
        this.action = action;
        this.params = params;
    }

    @Override
    public void onClick() {
        if (action != null) {
            action.perform(params);
        }
    }
}
