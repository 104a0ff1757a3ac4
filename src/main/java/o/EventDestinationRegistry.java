/*
 * Process-wide registry that decides which event destinations receive an event. setDefaultMap
 * fills a shared map from destination key to default on/off state. setEventMap installs per-event
 * configs whose destination lists override those defaults, and resolve combines both with an
 * optional caller list. All state is static, so resolve should run after the maps are filled;
 * otherwise it enables only the caller's destinations.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.events.filters.EventDestinations;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public final class EventDestinationRegistry {
    public static final EventDestinationRegistry INSTANCE = new EventDestinationRegistry();
    private static HashMap<String, Boolean> booleanMap = new HashMap<>();
    private static HashMap<String, EventConfig> eventMap = new HashMap<>();
    /**
     * Only setEnabled and isEnabled touch this flag; resolve ignores it.
     */
    private static boolean enabled;

    private EventDestinationRegistry() {
    }

    /**
     * Returns a new map that holds only the enabled destinations, each mapped to EnableEvent(true,
     * event). Disabled destinations are left out instead of being stored as false.
     */
    public static HashMap<EventDestinations, EnableEvent> resolve(List<? extends EventDestinations> list, Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        HashMap booleanMap2 = new HashMap();
        // Example for a configured event with a destinations list: a listed destination with
        // default false is added, a listed one with default true is dropped, and an unlisted one
        // with default true is added.
        for (Map.Entry next : (Set<Map.Entry>) ((Map) EventDestinationRegistry.getBooleanMap()).entrySet()) {
            if (getEventMap().containsKey(event.getName())) {
                EventConfig eventConfig = (EventConfig) getEventMap().get(event.getName());
                Unit unit = null;
                if (eventConfig != null) {
                    List<String> destinations = eventConfig.getDestinations();
                    if (destinations != null) {
                        // Listed destinations flip their default state
                        if (destinations.contains(next.getKey())) {
                            if (!((Boolean) next.getValue()).booleanValue()) {
                                booleanMap2.put(EventDestinationKeys.fromKey((String) next.getKey()), new EnableEvent(true, event));
                            }
                        } else if (((Boolean) next.getValue()).booleanValue()) {
                            booleanMap2.put(EventDestinationKeys.fromKey((String) next.getKey()), new EnableEvent(true, event));
                        }
                        unit = Unit.INSTANCE;
                    }
                }
                // unit stays null when the event's config or its destinations list is null, and
                // then the plain default decides.
                if (unit == null && ((Boolean) next.getValue()).booleanValue()) {
                    booleanMap2.put(EventDestinationKeys.fromKey((String) next.getKey()), new EnableEvent(true, event));
                }
            } else if (((Boolean) next.getValue()).booleanValue()) {
                booleanMap2.put(EventDestinationKeys.fromKey((String) next.getKey()), new EnableEvent(true, event));
            }
        }
        List<? extends EventDestinations> list2 = list;
        // Destinations from the caller that have no default entry are added as enabled. Ones with
        // a default keep the result computed above.
        if (list2 != null) {
            for (EventDestinations next2 : list2) {
                if (!getBooleanMap().containsKey(EventDestinationKeys.toKey(next2))) {
                    booleanMap2.put(next2, new EnableEvent(true, event));
                }
            }
        }
        return booleanMap2;
    }

    // A default value of 1 marks a destination as enabled
    public static void setDefaultMap(HashMap<String, Integer> defaultMap) {
        Intrinsics.checkNotNullParameter(defaultMap, "defaultMap");
        // Entries are merged into the existing map, so keys not in defaultMap keep their earlier
        // state. Any value other than 1 is stored as false.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) defaultMap).entrySet()) {
            ((Map) getBooleanMap()).put(entry.getKey(), Boolean.valueOf(((Number) entry.getValue()).intValue() == 1));
        }
    }

    public static HashMap<String, String> emptyMap() {
        return new HashMap<>();
    }

    public static void setEventMap(HashMap<String, EventConfig> reversedActionsMap) {
        Intrinsics.checkNotNullParameter(reversedActionsMap, "reversedActionsMap");
        // The passed map is kept by reference, so later changes to it are seen by resolve.
        eventMap = reversedActionsMap;
    }

    /**
     * Returns the live shared map, not a copy, so writes through it change what resolve sees.
     */
    public static HashMap<String, Boolean> getBooleanMap() {
        return booleanMap;
    }

    public static HashMap<String, EventConfig> getEventMap() {
        return eventMap;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean z) {
        enabled = z;
    }
}
