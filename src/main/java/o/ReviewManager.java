package o;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;

public interface ReviewManager {

    /**
     * Returns an asynchronous Task; the ReviewInfo is usable only once it completes.
     */
    Task<ReviewInfo> requestReviewFlow();

    /**
     * Deprecated; it declares IntentSender.SendIntentException, which callers must handle.
     */
    @Deprecated
    boolean launchReviewFlow(
            ReviewInfo reviewInfo,
            int requestCode,
            Activity activityContext,
            int realActivityPresentationType)
            throws IntentSender.SendIntentException;

    Task<Void> cancelRequest();

    void addListener(ReviewFlowListener reviewFlowListener);

    void removeListener(ReviewFlowListener reviewFlowListener);
}
