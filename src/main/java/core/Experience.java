package core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import o.Campaign;

/**
 * What an inline widget shows: the experience's id, the element it belongs in, its page (a
 * campaign page: elements and style), the data sources its texts read, and the values they gave
 * (metadata), which fill "{{user.name}}" in its texts. JSON names guessed: experienceId, elementId,
 * page, dataSources.
 */
public class Experience {
    public String experienceId = "";
    public String elementId;
    public Campaign page = new Campaign();
    public List<String> dataSources = new ArrayList<>();
    public Map<String, String> metadata = new HashMap<>();

    public Experience() {
    }

    public Experience(JSONObject json) {
        experienceId = json.optString("experienceId", "");
        elementId = json.optString("elementId", null);
        JSONObject pageObject = json.optJSONObject("page");
        if (pageObject != null) {
            page = new Campaign(pageObject);
        }
        page.id = experienceId;
        page.screenName = elementId == null ? "" : elementId;
        JSONArray sources = json.optJSONArray("dataSources");
        for (int i = 0; sources != null && i < sources.length(); i++) {
            dataSources.add(sources.optString(i));
        }
    }
}
