/*
 * Holds a component's target, action and parameters for callers that read them back through the
 * getters; nothing is checked or defaulted here.
 */
package app;

import java.util.Map;

/**
 * A component's configuration: its target (none for the default target), action and parameters.
 */
public final class ComponentConfiguration {
    private final ComponentTarget target;
    private final ComponentAction action;
    private final Map<String, Object> params;

    /**
     * The params map is stored by reference, so later edits by the caller show through getParams.
     */
    public ComponentConfiguration(ComponentTarget target, ComponentAction action, Map<String, Object> params) {
        this.target = target;
        this.action = action;
        this.params = params;
    }

    public ComponentTarget getTarget() {
        return target;
    }

    public ComponentAction getAction() {
        return action;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
