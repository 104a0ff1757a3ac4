package o;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

import io.reactivex.Observable;

import java.util.Map;

import shared.EventDispatcher;

/**
 * Common surface over analytics trackers. Per-tracker state, such as user, session and timestamp,
 * is read by passing the EventTracker to the getter.
 */
public interface AnalyticsService {
  void init();

  void setAppVersion(String version);

  String getAppVersion();

  boolean isTrackingActive();

  void refresh();

  void setUserId(String userId);

  /**
   * Each tracker can hold its own user id.
   */
  String getUserId(EventTracker eventType);

  String getSessionId(EventTracker trackerType);

  long getTimestamp(EventTracker trackerType);

  String getDeviceId();

  /** The install's id at the tracker (AppsFlyer's id for APPSFLYER). */
  String getTrackerId(EventTracker eventTracker);

  /** When the app was installed, in milliseconds since the epoch, as text. */
  String getInstallData(EventTracker eventTracker);

  /** When the tracker was started in this process. */
  long getLaunchTime(EventTracker eventTracker);

  /** The attribution payloads the tracker reports: install conversion data and app-open links. */
  Observable<Map<String, String>> attributionData(EventTracker eventTracker);

  void reset();

  void onAuthenticated(AuthResponse authResponse);

  void clearSession();

  void flush();

  void setOptedOut(boolean optedOut);

  void logMapInfo();

  void trackEvent(EventTracker eventTracker, String eventName);

  void trackNewEvent(EventTracker eventTracker, NewEvents newAnalyticEvent);

  void sendLogo(BlobModel blobModel);

  EventBuilder<String> createStringEvent(String event);

  <T> EventBuilder<T> createEventBuilder(EventTracker eventTracker);

  /** Delivers the tracked events to the trackers once started. */
  EventDispatcher getEventDispatcher();
}
