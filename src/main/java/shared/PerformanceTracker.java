package shared;

/**
 * Records launch timings and timestamps.
 */
public interface PerformanceTracker {
  void logTiming(String key, long value);

  long getSyncedTime();

  void markTimestamp(String tag);
}
