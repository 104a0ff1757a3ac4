package o;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import app.FlowTrigger;

/** The flows the SDK knows, by flow id, from the config and from the server's next-flow replies. */
public class FlowManager {
    public final Map<String, FlowTrigger> flows = new LinkedHashMap<>();

    /** Adds or replaces each flow of the array by its id. */
    public void addFlows(JSONArray flowsArray) throws JSONException {
        for (int i = 0; i < flowsArray.length(); i++) {
            FlowTrigger flow = new FlowTrigger(flowsArray.getJSONObject(i));
            flows.put(flow.id, flow);
        }
    }

    /** The config's flows, replacing none of the others: clear() comes first for a new config. */
    public void load(JSONArray flowsArray) throws JSONException {
        addFlows(flowsArray);
    }

    public void clear() {
        flows.clear();
    }
}
