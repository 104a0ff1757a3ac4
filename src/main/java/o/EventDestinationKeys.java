package o;

import com.dream.sports.events.filters.EventDestinations;

/**
 * Maps an event destination to the key that names it in the destination defaults and the event
 * actions configuration, and back. The key is the destination's constant name (IN_HOUSE,
 * APPSFLYER, ...), as the client config lists destinations.
 */
public final class EventDestinationKeys {
    private EventDestinationKeys() {
    }

    /** The destination a key names, or null when no destination has that name. */
    public static EventDestinations fromKey(String key) {
        for (EventDestinations destination : EventDestinations.values()) {
            if (destination.name().equals(key)) {
                return destination;
            }
        }
        return null;
    }

    public static String toKey(EventDestinations destination) {
        return destination.name();
    }
}
