package o;

import java.util.HashMap;
import java.util.List;

/**
 * Receives, on the main thread, what {@link ConfigTask} read for a list of campaign configs: the
 * stored user attributes they name and, by event name, the values of the events they name.
 */
public interface Attributes {
    void onAttributes(List<UserAttribute> userAttributes, HashMap<String, Object> eventAttributes);
}
