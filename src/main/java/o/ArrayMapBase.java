/*
 * Empty abstract ArrayMap subclass; it adds no fields or methods.
 */
package o;

import androidx.collection.ArrayMap;

public abstract class ArrayMapBase<K,V> extends ArrayMap<K,V> {
}
