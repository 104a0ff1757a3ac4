package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.collections.MapWithDefault;

class MapUtils {

  public MapUtils() {
  }

  /**
   * Returns the value for the given {@code key} if the {@link Map} contains the key. Throws
   * {@link NoSuchElementException} otherwise.
   *
   * @param map The map to get the value from.
   * @param key The key whose value is to be returned.
   */
  public static final <K, V> V getValue(Map<K, ? extends V> map, K key) {
    Intrinsics.checkNotNullParameter(map, "<this>");

    // A MapWithDefault answers from its own default function.
    if (map instanceof MapWithDefault) {
      return (V) ((MapWithDefault) map).getOrImplicitDefault(key);
    }
    V answer = map.get(key);
    // containsKey is checked only when get returns null. A key mapped to null returns null, while
    // a missing key throws.
    if (answer == null && !map.containsKey(key)) {
      throw new NoSuchElementException("Key " + key + " is missing in the map.");
    }

    return answer;
  }
}
