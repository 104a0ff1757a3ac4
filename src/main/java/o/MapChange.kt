package o

/**
 * A key's value on two sides: on the first side only, on the second only, or on both.
 */
sealed class MapChange<out A, out B> {
  data class First<out A>(val value: A) : MapChange<A, Nothing>()

  data class Second<out B>(val value: B) : MapChange<Nothing, B>()

  data class Both<out A, out B>(val first: A, val second: B) : MapChange<A, B>()
}

/**
 * Two maps side by side, as MergeReducer folds changes into them.
 */
typealias MapPair = Pair<Map<Comparable<Any>, Any?>, Map<Comparable<Any>, Any?>>

internal object MapCombiner {
  fun combine(first: Map<Comparable<Any>, Any?>, second: Map<Comparable<Any>, Any?>): MapPair = first to second
}

internal object MapOps {
  /** A new map holding the map's entries and the given one; an existing key takes the new value. */
  fun <K, V> plus(map: Map<K, V>, entry: Pair<K, V>): Map<K, V> = map + entry
}
