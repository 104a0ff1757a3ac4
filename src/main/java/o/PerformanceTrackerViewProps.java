package o;

import com.facebook.react.bridge.ReadableMap;
import com.ellenix.PerformanceTrackerView;

/**
 * Prop setters for the view. Each rejects a null view before forwarding.
 */
public final class PerformanceTrackerViewProps {
  public static void setTrackingEnabled(PerformanceTrackerView view, boolean value) {
    RuntimeChecks.checkNotNullParameter(view, "view");
    view.setTrackingEnabled(value);
  }

  public static void setTagName(PerformanceTrackerView view, String value) {
    RuntimeChecks.checkNotNullParameter(view, "view");
    // A null tag becomes an empty string, so the view never receives null here.
    view.setTagName((value != null) ? value : "");
  }

  public static void setEventTimeStamp(PerformanceTrackerView view, double value) {
    RuntimeChecks.checkNotNullParameter(view, "view");
    view.setEventTimeStamp(value);
  }

  public static void setMeta(PerformanceTrackerView view, ReadableMap value) {
    RuntimeChecks.checkNotNullParameter(view, "view");
    // The map is forwarded unchecked and may be null.
    view.setMeta(value);
  }

  public static String getName() {
    return "PerformanceTrackerView";
  }
}
