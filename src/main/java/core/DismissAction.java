package core;

import org.json.JSONObject;

/**
 * What a step does when it is dismissed; the step keeps the config's object as given.
 */
public class DismissAction {
    public JSONObject action = new JSONObject();

    public DismissAction() {
    }

    public DismissAction(JSONObject action) {
        this.action = action;
    }
}
