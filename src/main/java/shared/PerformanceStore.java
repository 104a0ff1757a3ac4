package shared;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Launch timings of this process by key, as strings; a key written again keeps its latest value.
 */
public final class PerformanceStore {
  private static final Map<String, String> values = new ConcurrentHashMap<>();

  private PerformanceStore() {
  }

  public static void put(String key, String value) {
    values.put(key, value);
  }

  public static String get(String key) {
    return values.get(key);
  }
}
