/*
 * Wraps a FirebaseAnalytics instance in a Callable: call passes it to the static zza and returns
 * what zzh yields, letting any exception reach the caller.
 */
package o;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
    final FirebaseAnalytics analytics;

    public AnalyticsCallable(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        return FirebaseAnalytics.zza(analytics).zzh();
    }
}
