package o;

import java.util.Map;

/**
 * An analytics event as its property map: invoke gives the event's name under "eventName" and
 * each property that is set under its key.
 */
public interface optimize {
    Map<String, Object> invoke();
}
