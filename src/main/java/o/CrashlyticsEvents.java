package o;

import java.util.HashSet;
import java.util.Set;

/** Names of the events CrashlyticsEventForwarder reposts; no caller in the tree shows the names. */
public final class CrashlyticsEvents {
    public static final Set<String> EVENTS = new HashSet<>();

    private CrashlyticsEvents() {
    }
}
