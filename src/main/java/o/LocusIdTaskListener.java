/*
 * Completes a Tasks TaskCompletionSource with an installation token result once a persisted entry
 * is registered and its auth token has not expired, or fails it with a reported exception.
 */
package o;

import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.installations.Utils;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.StateListener;

class LocusIdTaskListener implements StateListener {
    private final Utils filter;
    private final TaskCompletionSource<InstallationTokenResult> source;

    public LocusIdTaskListener(Utils filter, TaskCompletionSource<InstallationTokenResult> taskCompletionSource) {
        this.filter = filter;
        this.source = taskCompletionSource;
    }

    @Override
    public boolean onStateReached(PersistedInstallationEntry entry) {
        // For an unregistered entry or an expired token this returns false without touching the
        // task, which stays pending for a later state.
        if (!entry.isRegistered() || this.filter.isAuthTokenExpired(entry)) {
            return false;
        }
        this.source.setResult(InstallationTokenResult.builder().setToken(entry.getAuthToken()).setTokenExpirationTimestamp(entry.getExpiresInSecs()).setTokenCreationTimestamp(entry.getTokenCreationEpochInSecs()).build());
        return true;
    }

    @Override
    public boolean onException(Exception exc) {
        // trySetException does nothing if the task is already complete, so a late error cannot
        // overwrite a result.
        this.source.trySetException(exc);
        return true;
    }
}
