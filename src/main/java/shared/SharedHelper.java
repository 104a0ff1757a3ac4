package shared;

import app.UtmParamsHelper;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.utils.NameValuePair;
import common.ConfigProvider;
import o.TrackerFeature;

/**
 * What the React screens share with the native app: its tracker, its remote switches and its
 * settings store. Built once by the application (getSharedHelper).
 */
public final class SharedHelper {
  private final TrackerFeature tracker;
  private final ConfigProvider config;
  private final PreferenceStore settings;

  public SharedHelper(TrackerFeature tracker, ConfigProvider config, PreferenceStore settings) {
    this.tracker = tracker;
    this.config = config;
    this.settings = settings;
  }

  /** Nothing to set up beyond what it was built with; the application calls it once. */
  public void init() {
  }

  /** The utm_source of the campaign link the app was opened with (null when none was kept). */
  public String getInfo() {
    return utm("utm_source");
  }

  public String campaign() {
    return utm("utm_campaign");
  }

  public String content() {
    return utm("utm_content");
  }

  public String term() {
    return utm("utm_term");
  }

  public String medium() {
    return utm("utm_medium");
  }

  private String utm(String name) {
    UTMParams params = new UtmParamsHelper.Info(settings).getUtmParams();
    if (params == null) return null;
    for (NameValuePair pair : params.getNamedValuePair()) {
      if (name.equals(pair.getName())) return pair.getValue();
    }
    return null;
  }

  /** The settings store the in-house counters (views of a tip, ...) are kept in. */
  public PreferenceStore trackInHouseEvent() {
    return settings;
  }
}
