package shared;

import java.util.HashMap;

/**
 * Tracks screens and component events and logs exceptions.
 */
public interface EventLogger {
  void trackScreen(String screenName);

  void logException(Exception exception);

  void trackComponentEvent(String name, HashMap<String, Object> extras);
}
