package o;

import java.util.Map;

interface PathInterpolatorApi14<K, V> extends Map<K, V>, MapBase {
    V getResourceStrings();
}
