package shared;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The app and session properties sent with an analytics event, copied when the event is made. */
public final class EventContext {
  private final Map<String, Object> data;

  public EventContext(Map<String, Object> data) {
    this.data = data == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(data));
  }

  public Map<String, Object> getData() {
    return data;
  }
}
