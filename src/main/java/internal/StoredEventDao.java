package internal;

/**
 * Access to the `stored_events` table of the engagement SDK's user database: the stored events table (queued events with their properties and time). No
 * caller queries it through this type.
 */
public interface StoredEventDao {
}
