/*
 * Combines kind and keyed instance contracts over a Comparable key type K.
 */
package o

internal interface ComparableKeyInstance<K : Comparable<K>> :
    KindInstance<Kind<out Any, out K>>, KeyedInstance<K>
