// Stand-in for the PhonePe intent SDK's analytics tracker (not served by any registry): there is
// no PhonePe analytics service here, so committed events are kept in memory, in order.
package core;

import java.util.ArrayList;
import java.util.List;

import data.EventBuilder;

public class Tracker {
    private final List<EventBuilder> committed = new ArrayList<>();

    public EventBuilder start(String name) {
        return new EventBuilder(name);
    }

    public synchronized void commit(EventBuilder event) {
        committed.add(event);
    }

    public synchronized List<EventBuilder> getCommitted() {
        return new ArrayList<>(committed);
    }
}
