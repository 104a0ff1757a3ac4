package o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Makes the maps that several threads read and write. */
public final class MapFactory {
    private MapFactory() {
    }

    public static <K, V> Map<K, V> create() {
        return new ConcurrentHashMap<>();
    }
}
