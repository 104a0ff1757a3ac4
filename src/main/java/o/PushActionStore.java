package o;

import org.json.JSONObject;

/**
 * The actions that the last silent push added (PushDataParser.handleSilentPush): kept until a
 * push removes them.
 */
public final class PushActionStore {
    private static JSONObject actions;

    private PushActionStore() {
    }

    public static synchronized void addActions(JSONObject newActions) {
        actions = newActions;
    }

    public static synchronized void removeActions() {
        actions = null;
    }

    /** The stored actions, or null when none are kept. */
    public static synchronized JSONObject getActions() {
        return actions;
    }
}
