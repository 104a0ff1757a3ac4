package com.instabug.bug.model;

import com.instabug.bug.settings.BugSettings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A category the user files a report under (label, description, its own sub-categories), as
 * kept in the bug settings for a report type.
 */
public class ReportCategory {
    private final String label;
    private final String description;
    private final List<ReportCategory> subs;

    ReportCategory(String label, String description, List<ReportCategory> subs) {
        this.label = label;
        this.description = description;
        this.subs = subs;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public List<ReportCategory> getSubs() {
        return subs;
    }

    /** The categories of the report type; null when none are kept for it. */
    public static List<ReportCategory> getSubReportCategories(String type) {
        String categories = BugSettings.getInstance().getReportCategories(type);
        if (categories == null) {
            return null;
        }
        try {
            return fromJson(new JSONArray(categories));
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    private static List<ReportCategory> fromJson(JSONArray array) {
        List<ReportCategory> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject category = array.optJSONObject(i);
            if (category == null) {
                continue;
            }
            JSONArray subs = category.optJSONArray("subs");
            result.add(new ReportCategory(category.optString("name", null), category.optString("description", null),
                    subs != null ? fromJson(subs) : null));
        }
        return result;
    }
}
