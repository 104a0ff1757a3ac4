package com.instabug.bug.model;

import com.instabug.library.model.State;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bug report: opened when the user invokes the reporter, filled while it is shown (the user's
 * message, the screen it was opened on and its view hierarchy, a screenshot), then kept until it
 * is sent. The id is the time it was opened (internal); the external id is the server's id of
 * the frustrating experience it reports.
 */
public class BugReport {
    private final long id;
    private final State state;
    private String message;
    private String currentView;
    private String screenshotPath;
    private String viewHierarchy;
    private String externalId;

    public BugReport(long id, State state) {
        this.id = id;
        this.state = state;
    }

    public long getId() {
        return id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCurrentView(String currentView) {
        this.currentView = currentView;
    }

    public void setScreenshotPath(String screenshotPath) {
        this.screenshotPath = screenshotPath;
    }

    public void setViewHierarchy(String viewHierarchy) {
        this.viewHierarchy = viewHierarchy;
    }

    /** A report asks for its screen's view hierarchy until it holds one. */
    public boolean shouldCaptureViewHierarchy() {
        return viewHierarchy == null;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject()
                .put("id", id)
                .put("message", message)
                .put("current_view", currentView)
                .put("screenshot_path", screenshotPath)
                .put("view_hierarchy", viewHierarchy)
                .put("external_id", externalId);
        if (state != null) {
            json.put("state", new JSONObject(state.toJson()));
        }
        return json;
    }

    public static BugReport fromJson(JSONObject json) throws JSONException {
        JSONObject state = json.optJSONObject("state");
        BugReport report = new BugReport(json.getLong("id"), state != null ? State.fromJson(state.toString()) : null);
        report.message = json.optString("message", null);
        report.currentView = json.optString("current_view", null);
        report.screenshotPath = json.optString("screenshot_path", null);
        report.viewHierarchy = json.optString("view_hierarchy", null);
        report.externalId = json.optString("external_id", null);
        return report;
    }
}
