package o;

import javax.inject.Provider;

/** What a tracker reads of the device and the session: the device id and the app's preferences. */
public interface UserSession {
    String getImei();

    Provider<PrefsEditor> getPrefs();
}
