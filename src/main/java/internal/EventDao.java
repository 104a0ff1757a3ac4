package internal;

/**
 * Access to the `events` table of the engagement SDK's user database: the user events table (name, count, first and last use, timestamps, properties). No
 * caller queries it through this type.
 */
public interface EventDao {
}
