package o;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

/**
 * What a tracker reads of the device and the session: the device id and the app's preferences.
 * The plugger's requests also carry who uses the app: the user's id once one is set, else the
 * guest's (a device fingerprint); each is "" until set.
 */
public interface UserSession {
    AtomicReference<String> USER_ID = new AtomicReference<>("");
    AtomicReference<String> GUEST_ID = new AtomicReference<>("");

    String getImei();

    Provider<PrefsEditor> getPrefs();

    static void setUser(String userId) {
        USER_ID.set(userId == null ? "" : userId);
    }

    static void setGuest(String guestId) {
        GUEST_ID.set(guestId == null ? "" : guestId);
    }

    static String userId() {
        return USER_ID.get();
    }

    static String guestId() {
        return GUEST_ID.get();
    }
}
