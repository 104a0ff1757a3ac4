package shared;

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

  /** The settings store the in-house counters (views of a tip, ...) are kept in. */
  public PreferenceStore trackInHouseEvent() {
    return settings;
  }
}
