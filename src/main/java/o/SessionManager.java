package o;

import android.content.Context;

import app.SdkPreferences;

/**
 * The in-app engagement SDK's session holder: the SDK's manager makes one at start and hands it
 * out, and the conversation service is built with it. Each start counts one more session of the
 * app (kept in the SDK's preferences) and notes when it began.
 */
public class SessionManager {
    private int sessionCount;
    private long startedAt;

    public void start(Context context) {
        String stored = SdkPreferences.readString(context, "sessionCount", "0");
        sessionCount = (stored.isEmpty() ? 0 : Integer.parseInt(stored)) + 1;
        SdkPreferences.saveString(context, "sessionCount", String.valueOf(sessionCount));
        startedAt = System.currentTimeMillis();
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public long getStartedAt() {
        return startedAt;
    }
}
