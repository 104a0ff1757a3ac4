/*
 * Reacts to frustrating-experience events in two ways: it may prompt the user to report a bug, and
 * it attaches backend external ids to bug reports. Each event is moved onto an IO task and
 * dispatched by its type. A Detected event may schedule a delayed prompt, which
 * PresentationManager shows as a dialog activity. A Synced event attaches its external id to the
 * in-memory bug or to the stored report. A BugReportSaved event applies an id that was held back
 * because its report had not been stored yet. The pendingExternalIds map connects the Synced and
 * BugReportSaved paths.
 */
package com.instabug.bug.proactivereporting;

import android.content.Context;

import com.instabug.bug.BugCore;
import com.instabug.bug.di.DependencyContainer;
import com.instabug.bug.model.BugReport;
import com.instabug.bug.network.sync.ReportSyncScheduler;
import com.instabug.bug.proactivereporting.configs.ProactiveReportingConfig;
import com.instabug.bug.proactivereporting.ui.ProactiveReportingDialogActivity;
import com.instabug.library.PresentationManager;
import com.instabug.library.frustratingexperience.FrustratingExperienceEvent;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.TimeUtils;
import com.instabug.library.util.threading.PoolProvider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ProactiveReportingHandler implements FrustratingExperienceListener {

    private final ProactiveReportingConfig configsProvider;

    // External ids that could not be attached yet, keyed by the report's internal id
    private final Map<Long, String> pendingExternalIds;

    public ProactiveReportingHandler(ProactiveReportingConfig configsProvider) {
        Intrinsics.checkNotNullParameter(configsProvider, "configsProvider");
        this.configsProvider = configsProvider;
        // An entry is added when the repository update fails. It is removed once a BugReportSaved
        // event with the same internal id applies it.
        this.pendingExternalIds = new LinkedHashMap();
    }

    @Override
    public void onFrustratingExperienceEvent(FrustratingExperienceEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // All handling runs as a posted IO task rather than on the caller's thread, because the
        // Synced and BugReportSaved paths write to the repository.
        PoolProvider.postIOTask(new Runnable() {
            @Override
            public final void run() {
                ProactiveReportingHandler.dispatchEvent(event, ProactiveReportingHandler.this);
            }
        });
    }

    private final void handleDetected(final FrustratingExperienceEvent.Detected event) {
        if (isPromptDue()) {
            // The prompt is scheduled only when isPromptDue passes. The configured delay is
            // converted from seconds to milliseconds: with the default of 2 seconds, the task runs
            // after 2000 ms.
            PoolProvider.postDelayedTask(new Runnable() {
                @Override
                public final void run() {
                    ProactiveReportingHandler.showPrompt(event);
                }
            }, TimeUnit.SECONDS.toMillis(this.configsProvider.getModalDelayAfterDetectionSeconds()));
        }
    }

    private static final void showPrompt(FrustratingExperienceEvent.Detected event) {
        Intrinsics.checkNotNullParameter(event, "$event");
        // The dialog is not started directly. PresentationManager receives the runnable and
        // decides when it runs.
        PresentationManager.getInstance().show(new Runnable() {
            @Override
            public final void run() {
                ProactiveReportingHandler.showReportingDialog(event);
            }
        });
    }

    private static final void showReportingDialog(FrustratingExperienceEvent.Detected event) {
        Intrinsics.checkNotNullParameter(event, "$event");
        // If no activity is current, the prompt is silently dropped. The event's type and internal
        // id go into the intent so the dialog can tie the report to this detection.
        Context context = InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
        if (context != null) {
            context.startActivity(ProactiveReportingDialogActivity.Companion.newIntent(context, event.getType(), event.getInternalId()));
        }
    }

    private final void handleSynced(FrustratingExperienceEvent.Synced event) {
        // A Synced event with no external id has nothing to attach and is ignored.
        if (event.getExternalId() == null) {
            return;
        }
        // If the bug currently being composed has the same id, the external id is set on that
        // object and the repository is not touched. Each getBug call reads the current bug again,
        // and the null check on c2 covers the case where the bug was cleared between reads.
        if (BugCore.getInstance().getBug() != null) {
            BugReport c = BugCore.getInstance().getBug();
            if (c != null && c.getId() == event.getInternalId()) {
                BugReport c2 = BugCore.getInstance().getBug();
                if (c2 == null) {
                    return;
                }
                c2.setExternalId(event.getExternalId());
                return;
            }
        }
        // Otherwise the stored report is updated. A false result keeps the id pending until the
        // report's BugReportSaved event arrives. A true result starts the sync scheduler so the
        // changed report is sent.
        if (!DependencyContainer.getBugReportsRepository().updateExternalId(Long.valueOf(event.getInternalId()), event.getExternalId())) {
            this.pendingExternalIds.put(Long.valueOf(event.getInternalId()), event.getExternalId());
            return;
        } else {
            ReportSyncScheduler.getInstance().start();
            return;
        }
    }

    private final void handleBugReportSaved(FrustratingExperienceEvent.BugReportSaved event) {
        String str;
        // The handler acts only when an id is pending for this report. The entry is removed after
        // it is applied, so a later save event for the same id does nothing. The update's boolean
        // result is not checked on this path.
        if (this.pendingExternalIds.containsKey(Long.valueOf(event.getInternalId())) && (str = this.pendingExternalIds.get(Long.valueOf(event.getInternalId()))) != null) {
            DependencyContainer.getBugReportsRepository().updateExternalId(Long.valueOf(event.getInternalId()), str);
            this.pendingExternalIds.remove(Long.valueOf(event.getInternalId()));
            ReportSyncScheduler.getInstance().start();
        }
    }

    /**
     * Events of any type other than these three are ignored.
     */
    private static final void dispatchEvent(FrustratingExperienceEvent event, ProactiveReportingHandler this$0) {
        Intrinsics.checkNotNullParameter(event, "$event");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (event instanceof FrustratingExperienceEvent.Detected) {
            this$0.handleDetected((FrustratingExperienceEvent.Detected) event);
        } else if (event instanceof FrustratingExperienceEvent.Synced) {
            this$0.handleSynced((FrustratingExperienceEvent.Synced) event);
        } else if (event instanceof FrustratingExperienceEvent.BugReportSaved) {
            this$0.handleBugReportSaved((FrustratingExperienceEvent.BugReportSaved) event);
        }
    }

    /**
     * The prompt requires the feature to be enabled and the configured gap to have passed since
     * the last prompt. With the default gap of 86400 s, 86,400,000 ms is passed to hasXHoursPassed
     * together with the last prompt's timestamp.
     */
    private final boolean isPromptDue() {
        return this.configsProvider.isEnabled() && TimeUtils.hasXHoursPassed(this.configsProvider.getLastModalTimeMillis(), TimeUnit.SECONDS.toMillis(this.configsProvider.getGapBetweenModalsSeconds()));
    }
}
