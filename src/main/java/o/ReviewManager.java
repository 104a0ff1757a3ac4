/*
 * Interface built on Play Core app-update types: it requests update info as a Task, launches a
 * flow for an activity with a request code, cancels, and adds or removes install-state listeners.
 */
package o;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public interface ReviewManager {

    Task<AppUpdateInfo> requestReviewFlow();

    @Deprecated
    boolean launchReviewFlow(
            AppUpdateInfo reviewInfo,
            int requestCode,
            Activity activityContext,
            int realActivityPresentationType)
            throws IntentSender.SendIntentException;

    Task<Void> cancelRequest();

    void addListener(InstallStateUpdatedListener reviewFlowListener);

    void removeListener(InstallStateUpdatedListener reviewFlowListener);
}
