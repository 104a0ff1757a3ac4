package core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The config's DECISION steps by step id: steps that pick where a flow goes next rather than show
 * something. A step parsed again replaces the earlier one.
 */
public final class DecisionSteps {
    private static final Map<String, TriggerStep> STEPS = new ConcurrentHashMap<>();

    private DecisionSteps() {
    }

    public static void register(TriggerStep step) {
        STEPS.put(step.stepId, step);
    }

    /** The decision step of that id, or null. */
    public static TriggerStep get(String stepId) {
        return STEPS.get(stepId);
    }
}
