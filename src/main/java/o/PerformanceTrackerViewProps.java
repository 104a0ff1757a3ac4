/*
 * Static setters that check the view is non-null and then pass each value to the matching
 * PerformanceTrackerView setter; getName returns a fixed name string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.react.bridge.ReadableMap;
import com.ellenix.PerformanceTrackerView;

public final class PerformanceTrackerViewProps {
  public static void setTrackingEnabled(PerformanceTrackerView view, boolean value) {
    Intrinsics.checkNotNullParameter(view, "view");
    view.setTrackingEnabled(value);
  }

  public static void setTagName(PerformanceTrackerView view, String value) {
    Intrinsics.checkNotNullParameter(view, "view");
    // A null tag name is passed on as an empty string, so the view never gets null from this
    // setter.
    view.setTagName((value != null) ? value : "");
  }

  public static void setEventTimeStamp(PerformanceTrackerView view, double value) {
    Intrinsics.checkNotNullParameter(view, "view");
    view.setEventTimeStamp(value);
  }

  public static void setMeta(PerformanceTrackerView view, ReadableMap value) {
    Intrinsics.checkNotNullParameter(view, "view");
    view.setMeta(value);
  }

  public static String getName() {
    return "PerformanceTrackerView";
  }
}
