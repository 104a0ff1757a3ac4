/*
 * Holds the ids of one flow event (flow, page, fragment, element), a margin filter, a list-item
 * lifecycle and two mutable flags. It renders them either as a JSON object or as a colon-joined
 * string key.
 */
package o;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlowEventKey {

    public String flowId;
    public String pageId;
    public String fragmentId;
    public String elementId;
    public JSONArray marginFilter;
    public boolean activeFlow = false;
    public boolean logged = false;
    public ListItemInfo lifecycle;

    public FlowEventKey(String flowId, String pageId, String fragmentId, String elementId, JSONArray marginFilter, ListItemInfo lifecycle) {
        this.flowId = flowId;
        this.pageId = pageId;
        this.fragmentId = fragmentId;
        this.elementId = elementId;
        this.marginFilter = marginFilter;
        this.lifecycle = lifecycle;
    }

    public boolean isActiveFlow() {
        return activeFlow;
    }

    public void setActiveFlow(boolean activeFlow) {
        this.activeFlow = activeFlow;
    }

    public boolean isLogged() {
        return logged;
    }

    public void setLogged(boolean logged) {
        this.logged = logged;
    }

    /**
     * The JSON uses client-prefixed names for the page, fragment and element ids and leaves out
     * logged and lifecycle. Any exception from put is printed and the partly filled object is
     * still returned.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("flowId", this.flowId);
            jsonObject.put("clientPageId", this.pageId);
            jsonObject.put("clientFragmentId", this.fragmentId);
            jsonObject.put("clientElementId", this.elementId);
            jsonObject.put("isActiveFlow", this.activeFlow);
            jsonObject.put("marginFilter", this.marginFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String toKey() {
        // When ListItemInfo.isValid accepts the lifecycle, the element id is replaced by list id,
        // position and item id, e.g. f:p:fr:list:3:item. Otherwise the key ends with the element
        // id, e.g. f:p:fr:el. A null field appears as the text null.
        if (ListItemInfo.isValid(this.lifecycle)) {
          return flowId + ':' +
                  this.pageId + ':' +
                  this.fragmentId + ':' + this.lifecycle.listId + ':' +
                  this.lifecycle.position + ':' +
                  this.lifecycle.itemId;
        } else {
            return flowId + ':' +
                    this.pageId + ':' +
                    this.fragmentId + ':' +
                    this.elementId;
        }
    }
}
