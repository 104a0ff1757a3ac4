package internal;

import java.util.List;

import o.UserEvent;

/**
 * The user database's events table: how often and when the user did each event.
 */
public interface EventDao {
    /** The stored rows of the named events; events never done have no row. */
    List<UserEvent> getEvents(List<String> eventNames);
}
