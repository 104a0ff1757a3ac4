package o;

import java.util.ArrayList;
import java.util.List;

/** The user's way through the SDK's screens in this session, in order. */
public final class UserJourney {
    private static final List<Object> EVENTS = new ArrayList<>();

    private UserJourney() {
    }

    public static synchronized void record(Object event) {
        EVENTS.add(event);
    }

    public static synchronized List<Object> events() {
        return new ArrayList<>(EVENTS);
    }
}
