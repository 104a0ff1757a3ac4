/*
 * Records the activity's view tree as JSON on the report the bug core is composing. capture starts
 * from the window's decor view, and describe walks it depth first, writing each view's class name,
 * id, window frame and visibility, and nesting a group's children under nodes in child order.
 */
package com.instabug.bug.screenshot.viewhierarchy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.bug.BugCore;
import com.instabug.bug.model.BugReport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records the activity's views (each one's class, id, frame in the window and visibility, with
 * its children) on the report being composed.
 */
public final class ViewHierarchyCapturer {
    private ViewHierarchyCapturer() {
    }

    public static void capture(Activity activity) {
        BugReport report = BugCore.getInstance().getBug();
        // With no report being composed or no window, nothing is recorded, and the report keeps
        // asking for a hierarchy.
        if (report == null || activity.getWindow() == null) {
            return;
        }
        try {
            report.setViewHierarchy(describe(activity.getWindow().getDecorView()).toString());
        } catch (JSONException ignored) {
            // the report goes without a hierarchy
        }
    }

    private static JSONObject describe(View view) throws JSONException {
        int[] location = new int[2];
        // Fills x then y of the view's top-left corner within its window, so a view drawn at 0,48
        // gives x 0 and y 48.
        view.getLocationInWindow(location);
        JSONObject node = new JSONObject()
                .put("type", view.getClass().getName())
                .put("id", view.getId())
                .put("frame", new JSONObject().put("x", location[0]).put("y", location[1])
                        .put("w", view.getWidth()).put("h", view.getHeight()))
                .put("visibility", view.getVisibility());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            JSONArray children = new JSONArray();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.put(describe(group.getChildAt(i)));
            }
            node.put("nodes", children);
        }
        return node;
    }
}
