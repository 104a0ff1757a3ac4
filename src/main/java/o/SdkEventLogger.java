package o;

import android.os.Bundle;

/**
 * The engagement SDK's sink for analytics events, screens, user id and user properties.
 */
public interface SdkEventLogger {
    void flush();

    void log(int i, String str, String str2);

    void logEvent(String str, Bundle bundle);

    void reset();

    void setScreen(String str);

    void setUserId(String str);

    void setUserProperties(Bundle bundle);
}
