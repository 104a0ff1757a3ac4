package internal;

import java.util.List;

import o.StoredEvent;

/**
 * Access to the `stored_events` table of the engagement SDK's user database: the events the SDK
 * keeps, with their properties and time.
 */
public interface StoredEventDao {
    /** The stored rows of the named events (their names' text), oldest first. */
    List<StoredEvent> getStoredEvents(List<?> eventNames);
}
