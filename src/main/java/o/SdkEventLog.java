package o;

import android.os.Bundle;
import android.util.Log;

/**
 * The engagement SDK's own logger (InsightsManager's): events, screens, the user and the user's
 * properties go to the SDK's manager; log lines to Android's log while its logging is on.
 */
public class SdkEventLog implements SdkEventLogger {
    @Override
    public void flush() {
        InsightsManager manager = InsightsManager.getInstance();
        for (PendingEvent event : manager.getRecentEvents()) {
            event.dispatch();
        }
        manager.clearRecentEvents();
    }

    @Override
    public void log(int priority, String tag, String message) {
        if (InsightsManager.getInstance().isLoggingEnabled()) {
            Log.println(priority, tag, message);
        }
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        InsightsManager.logEvent(name, ActivityResultConverter.bundleToJson(bundle));
    }

    @Override
    public void reset() {
        InsightsManager.getInstance().resetUserProperties();
    }

    @Override
    public void setScreen(String screen) {
        InsightsManager.trackScreen(screen);
    }

    @Override
    public void setUserId(String userId) {
        InsightsManager.getInstance().setUserId(userId);
    }

    @Override
    public void setUserProperties(Bundle bundle) {
        InsightsManager.addUserProperties(ActivityResultConverter.bundleToJson(bundle));
    }
}
