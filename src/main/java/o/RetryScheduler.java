package o;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import app.ConfigLoadTask;

/** A retry of the engagement SDK's config load, a second later, with the manager's key and user. */
public class RetryScheduler {
    public static void schedule() {
        InsightsManager manager = InsightsManager.getInstance();
        app.AppContextProvider provider = SdkCore.getInstance().getContextProvider();
        if (provider == null) return;
        new Handler(Looper.getMainLooper()).postDelayed(() -> new ConfigLoadTask(provider.currentContext(), manager.getApiKey(), manager.getUserId())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR), 1000);
    }
}
