package shared;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import java.util.List;
import java.util.Map;

/** Sends analytics events of a session to the trackers named. */
public interface EventService {
  /** The properties every event of this app carries (app version, device, user ...). */
  Map<String, Object> getContextData();

  void track(Object event, Object session, List<EventTracker> trackers);

  void trackEvent(NewEvents event, Object session, EventTracker tracker);
}
