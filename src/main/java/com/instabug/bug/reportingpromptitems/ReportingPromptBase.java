/*
 * Helpers shared by reporting prompt items. The static methods run steps needed when a report flow
 * starts, and the instance methods turn the report category tree into nested PluginPromptOption
 * lists. buildSubOptions starts from the top-level categories of a type. buildOptions and
 * createPromptOption then call each other to descend into every category's subs, linking each
 * option to its parent.
 */
package com.instabug.bug.reportingpromptitems;

import android.app.Activity;
import android.net.Uri;

import com.instabug.bug.BugCore;
import com.instabug.bug.BugPlugin;
import com.instabug.bug.model.ReportCategory;
import com.instabug.bug.screenshot.viewhierarchy.ViewHierarchyCapturer;
import com.instabug.bug.settings.BugSettings;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.memory.MemoryUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ReportingPromptBase {
    static void captureViewHierarchy() {
        Activity targetActivity = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();
        if (targetActivity == null) {
            return;
        }
        // View hierarchy capture happens only when a bug exists, that bug asks for the hierarchy,
        // and the device is not low on memory.
        if (BugCore.getInstance().getBug() != null && BugCore.getInstance().getBug().shouldCaptureViewHierarchy() && !MemoryUtils.isLowMemory(targetActivity)) {
            ViewHierarchyCapturer.capture(targetActivity);
        }
    }

    static void notifySdkInvoked() {
        if (InstabugCore.getOnSdkInvokedCallback() != null) {
            InstabugCore.getOnSdkInvokedCallback().onSdkInvoked();
        }
    }

    static void updateReportPath(Uri uri) {
        Plugin plugin = InstabugCore.getXPlugin(BugPlugin.class);
        if (plugin != null && plugin.getAppContext() != null) {
            // A new bug is created before the screenshot path is set, so the path lands on that
            // new bug. If the plugin or its context is missing, no bug is created, and the path
            // goes to whatever bug already exists or is dropped when there is none.
            BugCore.getInstance().createBug(plugin.getAppContext());
        }
        if (uri != null && BugSettings.getInstance().getAttachmentsTypes().isScreenshotAllowed() && BugCore.getInstance().getBug() != null) {
            BugCore.getInstance().getBug().setScreenshotPath(uri.getPath());
        }
    }

    /**
     * The list index becomes the option's order, so options keep their list position. Every option
     * requires an initial screenshot.
     */
    protected PluginPromptOption createPromptOption(ReportCategory subCat, PluginPromptOption parent, String type, int index) {
        PluginPromptOption option = new PluginPromptOption();
        option.setOrder(index);
        option.setTitle(subCat.getLabel());
        option.setDescription(subCat.getDescription());
        option.setInitialScreenshotRequired(true);
        option.setParent(parent);
        option.setSubOptions(buildOptions(subCat.getSubs(), option, type));
        return option;
    }

    protected ArrayList buildSubOptions(String type) {
        return buildOptions(ReportCategory.getSubReportCategories(type), null, type);
    }

    /**
     * A null list produces an empty result, which also ends the recursion at leaf categories. For
     * example, three subs yield options with orders 0, 1 and 2.
     */
    protected ArrayList buildOptions(List subOptions, PluginPromptOption parent, String type) {
        ArrayList<PluginPromptOption> result = new ArrayList<>();
        int size = 0;
        if (subOptions != null) {
            size = subOptions.size();
        }
        for (int i = 0; i < size; i++) {
            result.add(createPromptOption((ReportCategory) subOptions.get(i), parent, type, i));
        }
        return result;
    }
}
