package com.instabug.bug;

import android.app.Activity;
import android.content.Context;

import com.instabug.bug.di.DependencyContainer;
import com.instabug.bug.model.BugReport;
import com.instabug.bug.network.sync.ReportSyncScheduler;
import com.instabug.library.model.State;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.TimeUtils;

/**
 * Holds the bug report being composed (one at a time): opened with the device's state and the
 * screen it was opened on, then kept for sending (commit) or dropped (release).
 */
public final class BugCore {
    private static final BugCore INSTANCE = new BugCore();
    private volatile BugReport bug;

    private BugCore() {
    }

    public static BugCore getInstance() {
        return INSTANCE;
    }

    /** The report being composed; null while none is. */
    public BugReport getBug() {
        return bug;
    }

    /** Opens a new report in place of the one being composed. */
    public BugReport createBug(Context context) {
        BugReport report = new BugReport(TimeUtils.currentTimeMillis(), State.getNonChangingState(context));
        Activity activity = InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
        if (activity != null) {
            report.setCurrentView(activity.getClass().getName());
        }
        bug = report;
        return report;
    }

    /** Keeps the report being composed for sending and starts sending; false when none is open or it can't be kept. */
    public synchronized boolean commit() {
        BugReport report = bug;
        bug = null;
        if (report == null || !DependencyContainer.getBugReportsRepository().insert(report)) {
            return false;
        }
        ReportSyncScheduler.getInstance().start();
        return true;
    }

    /** Drops the report being composed. */
    public void release() {
        bug = null;
    }
}
