package o;

import java.util.Map;

/**
 * An analytics event given as its property map (event name under "eventName").
 */
public interface MapProvider {
    Map<String, Object> toMap();
}
