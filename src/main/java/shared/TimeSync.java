package shared;

/**
 * The app's clock: the current time, and whether times are shown in the 24-hour format.
 */
public final class TimeSync {
  private static volatile boolean use24HourFormat;

  private TimeSync() {
  }

  public static void setUse24HourFormat(boolean use24Hour) {
    use24HourFormat = use24Hour;
  }

  public static long getTime() {
    return System.currentTimeMillis();
  }
}
