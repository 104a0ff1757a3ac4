package o;

import android.content.Context;
import android.os.AsyncTask;

import app.ConfigLoadTask;

/**
 * Starts the engagement SDK with its key and user (the user its events are sent for): the
 * manager (activity tracker, event store) and the config load from the SDK's server.
 */
public class SdkConfigurator {
    public static void configure(Context context, String sdkKey, String userToken) {
        InsightsManager manager = InsightsManager.getInstance();
        manager.setApiKey(sdkKey);
        manager.setUserId(userToken);
        SdkCore.getInstance().getUserManager().setUserId(userToken);
        manager.setEnabled(true);
        InsightsManager.initSdk(context, sdkKey, userToken);
        new ConfigLoadTask(context, sdkKey, userToken).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
