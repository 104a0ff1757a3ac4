package shared;

import java.util.Map;

/** Sent when the app comes back from the background. */
public final class AppForegroundEvent {
  public final EventContext context;
  public final String source;
  public final Map<String, Object> properties;

  public AppForegroundEvent(EventContext context, String source, Map<String, Object> properties) {
    this.context = context;
    this.source = source;
    this.properties = properties;
  }
}
