package shared;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Start-up milestones of this process in the order they were reached, each with its time; report()
 * writes them to the log.
 */
public final class StartupTracer {
  public static final StartupTracer INSTANCE = new StartupTracer();
  private static final Map<String, String> marks = new LinkedHashMap<>();

  private StartupTracer() {
  }

  public static void mark(String tag) {
    record(tag, String.valueOf(System.currentTimeMillis()));
  }

  public static synchronized void record(String tag, String value) {
    marks.put(tag, value);
  }

  public void report() {
    synchronized (StartupTracer.class) {
      for (Map.Entry<String, String> mark : marks.entrySet()) {
        Log.i("StartupTracer", mark.getKey() + "=" + mark.getValue());
      }
    }
  }
}
