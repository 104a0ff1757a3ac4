package shared;

import app.AnalyticsEvent;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.NewEvents;

import java.util.List;
import java.util.Map;

/** Sends analytics events of a session to the trackers named. */
public interface EventService {
  /** The properties every event of this app carries (app version, device, user ...). */
  Map<String, Object> getContextData();

  void track(Object event, Object session, List<EventTracker> trackers);

  void trackEvent(NewEvents event, Object session, EventTracker tracker);

  /** Tracks the event for the game the user plays now, to each tracker named. */
  void trackEvent(NewEvents event, GameConfig game, List<EventTracker> trackers);

  void trackAnalyticsEvent(AnalyticsEvent event, GameConfig game, List<EventTracker> trackers);

  /** Tracks an event built by the generated event code. */
  void trackCodegenEvent(NewEvents event, GameConfig game, List<EventTracker> trackers);

  /** The screen the user is on, named in the events that follow. */
  void setScreenName(String screenName);

  String getCurrentScreenName();

  /** The screen name the click-stream (CL) events carry. */
  String getActiveScreenNameForCLEvents();
}
