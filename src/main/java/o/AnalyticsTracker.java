/*
 * Sends app events to the shared Transport sink after it cleans each event and adds cached
 * user-profile values. The constructor reads the pub/sub path, the GCP switch and the plugger
 * switch once. initialize runs configure, which sets up the transport and then sets its batch
 * size, flush interval and running state. setUserProperties fills propertiesCache. logEvent later
 * reads that cache, normalises the event and hands its name and properties to
 * Transport.Companion.track.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.Application;
import android.webkit.URLUtil;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;
import com.app.dream11Pro.R;

import common.ConfigProvider;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker extends AnalyticsProvider {
  private final AppService appService;
  /**
   * Profile values keyed by property name. A later setUserProperties call replaces the value for a
   * key already present, and nothing here removes entries.
   */
  private final HashMap<String, Object> propertiesCache;
  private final String pubSubUrl;
  private final boolean pluggerEnabled;
  private final boolean sendToGcp;

  public AnalyticsTracker(Application application, FullyDrawnReporter uiListener, AppService appService, AppInfoProvider device) {
    super(application, uiListener, device);
    this.appService = appService;
    propertiesCache = new HashMap<String, Object>();
    // Read once at construction. configureTransport passes null instead when URLUtil.isValidUrl
    // rejects it.
    pubSubUrl = ServiceFactory.getInstance().experimentServices.get().getFlagService().getExperimentString("google_pub_sub_poc", "path");
    sendToGcp = appService.getConfig().getBoolean("should_send_event_to_gcp");
    // Needs both the remote config switch and the feature flag. The transport receives the
    // negation of this value.
    pluggerEnabled = appService.getConfig().getBoolean("plugger_event_enabled") && ServiceFactory.getInstance().experimentServices.get().getFlagService().isFeatureEnabled("isEventMigrationEnabled");
  }

  private final void configure() throws Throwable {
    ConfigProvider settings = appService.getConfig();
    // string resource perfEventBaseUrl
    String perfEventBaseUrl = getContext().getResources().getString(R.string.perfEventBaseUrl);
    long analyticsEventsBatchingSize = settings.getLong("analytics_events_batching_size");
    long analyticsEventsBatchingDuration = settings.getLong("analytics_events_batching_duration");
    // The transport is set up before the batch size, flush interval and running state are applied
    // to it.
    configureTransport(perfEventBaseUrl);
    // The long is narrowed to int before configureBatchSize checks it for zero or below.
    configureBatchSize((int) analyticsEventsBatchingSize, perfEventBaseUrl);
    // A duration of zero or below falls back to 3. For example, -1 gives 3 and 5 stays 5.
    Transport.Companion.setFlushInterval(analyticsEventsBatchingDuration <= 0 ? 3 : analyticsEventsBatchingDuration);
    Transport.Companion.setRunning(false);
  }

  private static void configureBatchSize(int batchSize, String baseUrl) {
    Boolean isAutomatorBuild = shared.BuildFlags.isAutomatorBuild;
    // automator builds against the local server send every event on its own
    if (isAutomatorBuild && Intrinsics.areEqual(baseUrl , "http://localhost:3005")) {
      Transport.Companion.setBatchSize(1);
      return;
    }
    // A size of zero or below falls back to 10. For example, 0 gives 10 and 25 stays 25.
    Transport.Companion.setBatchSize(batchSize > 0 ? batchSize : 10);
  }

  private final void configureTransport(String baseUrl) throws Throwable {
    String validPubSubUrl = null;
    if (URLUtil.isValidUrl(pubSubUrl))
      validPubSubUrl = pubSubUrl;
    ErrorCallback errorCallback = new ErrorCallback() {
      @Override
      public void onError(Throwable error) {
        ErrorLogger.log(error);
      }
    };
    // A blank base URL or the literal "default" uses initBoxed, which takes no base URL. Any other
    // value is passed to init.
    if (StringsKt.isBlank(baseUrl) || Intrinsics.areEqual(baseUrl, "default")) {
      Transport.Companion companion = Transport.Companion;
      Application application = getContext();
      Transport.Companion.initBoxed(application, errorCallback, validPubSubUrl, Boolean.valueOf(!pluggerEnabled), Boolean.valueOf(sendToGcp));
      return;
    }
    Transport.Companion.init(getContext(),  errorCallback, baseUrl, validPubSubUrl, !pluggerEnabled, sendToGcp);
  }

  @Override
  public Object getEventKey(AppConstants.EventKeys keys) {
    return null;
  }

  @Override
  public <T> Observable<T> getAction() {
    return null;
  }

  @Override
  public void onAuthResponse(AuthResponse authResponse) {}

  @Override
  public void setUserProperties(UserProfile userState) {
    // A null profile is ignored. If reading the properties throws, the error is logged and the
    // entries copied before the failure stay in the cache.
    if (userState != null) {
      try {
        for (Map.Entry<String, Object> entry : userState.getProperties().entrySet()) {
          HashMap<String, Object> hashMap = propertiesCache;
          String key = entry.getKey();
          Object value = entry.getValue();
          hashMap.put(key, value);
        }
      } catch (Exception exception) {
        ErrorLogger.log(exception);
      }
    }
  }

  @Override
  public void setEventKey(AppConstants.EventKeys key, Object value) {}

  @Override
  public void initialize() {
    try {
      // If configure throws, the crash is reported and the steps that finished before the failure
      // keep their effect.
      configure();
    } catch (Throwable throwable) {
      CrashReporter.report(throwable);
    }
  }

  @Override
  public boolean logEvent(NewEvents event) {
    try {
      // When this check fails, nothing is sent, but logEvent still returns true.
      if (AppUtils.isEnabled(getAppInfoProvider().getInfo())) {
        String eventName = event.getEventName();
        String normalizedName = eventName;
        if (event.getEventName() != null) {
          // All spaces are removed from the name, so "Team Created" becomes "TeamCreated". A null
          // name is passed on as null.
          normalizedName = StringsKt.replace(eventName, " ", "", false);
        }
        if (event.getCategory() != EventCategory.$UNKNOWN)
          event.addProperty("category", (Serializable)event.getCategory().getName());
        Map<String, Object> map = event.getPropertiesMap();
        map.remove("isCodeGenEvent");
        // cached user properties only overwrite keys the event already carries
        for (Map.Entry<String, Object> entry : propertiesCache.entrySet()) {
          String key = entry.getKey();
          Object value = entry.getValue();
          if (map.containsKey(key)) {
            map.put(key, value);
          }
        }
        sendEvent(normalizedName, map);
      }
    } catch (Exception exception) {
      ErrorLogger.log(exception);
    }
    // The result is true on every path, including a disabled tracker and a caught exception.
    return true;
  }

  private static void sendEvent(String eventName, Map<String, ? extends Object> properties) {
    Transport.Companion.track(eventName, properties, true);
  }
}
