package o;

import java.util.List;

/**
 * Storage of the queued events.
 */
public interface EventDao {
    /**
     * The oldest events first, at most limit of them.
     */
    List<EventEntity> getEvents(int limit);

    void insert(EventEntity event);

    void deleteByIds(List<Integer> ids);
}
