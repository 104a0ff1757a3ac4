package shared;

import java.util.Map;

/** Sent when the app's last started activity stops. */
public final class AppBackgroundEvent {
  public final EventContext context;
  public final Map<String, Object> properties;

  public AppBackgroundEvent(EventContext context, Map<String, Object> properties) {
    this.context = context;
    this.properties = properties;
  }
}
