package core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A step that starts on events rather than in a flow's order (a tooltip, badge or decision step of
 * the config): its id and type, the events it listens for, what it shows (payload) and the element
 * it points at. JSON names as the step configs read them: stepId, stepType, triggerEvents, payload,
 * clientElementId, clientFragmentId, clientElementSelector.
 */
public class TriggerStep {
    public String stepId;
    public String stepType;
    public List<String> triggerEvents = new ArrayList<>();
    public JSONObject payload;
    public String clientElementId;
    public String clientFragmentId = "";
    public ElementSelector clientElementSelector;

    /**
     * stepId, stepType and triggerEvents are required (a missing one throws); an element id given as
     * JSON null is no element.
     */
    public TriggerStep(JSONObject json) throws JSONException {
        this.stepId = json.getString("stepId");
        this.stepType = json.getString("stepType");
        this.triggerEvents = ViewUtils.toStringList(json.getJSONArray("triggerEvents"));
        this.payload = json.optJSONObject("payload");
        if (json.has("clientElementId") && !json.isNull("clientElementId")) {
            this.clientElementId = json.getString("clientElementId");
        }
        this.clientFragmentId = json.optString("clientFragmentId", "");
        if (json.has("clientElementSelector")) {
            this.clientElementSelector = new ElementSelector(json.getJSONObject("clientElementSelector"));
        }
    }
}
