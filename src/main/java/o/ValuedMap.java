/*
 * Extends Map with getResourceStrings, which returns one value of type V.
 */
package o;

import java.util.Map;

interface ValuedMap<K, V> extends Map<K, V>, MapBase {
    V getResourceStrings();
}
