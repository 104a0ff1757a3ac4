package o;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The time of day a chat message shows beside it, e.g. "02:30 PM", in the device's time zone. */
public final class TimestampFormatter {
  private TimestampFormatter() {
  }

  public static String formatTimestamp(long timestamp) {
    return new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(new Date(timestamp));
  }
}
