package o

/**
 * Adds the value of a [MapChange] under its key to the first map, the second map, or both.
 */
internal object MergeReducer : (MapPair, Map.Entry<Comparable<Any>, MapChange<Any?, Any?>>) -> MapPair {
  /**
   * Used as a fold step: each entry returns a new pair built from the previous one.
   */
  operator override fun invoke(maps : MapPair, entry : Map.Entry<Comparable<Any>, MapChange<Any?, Any?>>) : MapPair {
    val (first, second) = maps
    val (key, change) = entry
    return when(change) {
      is MapChange.First -> {
        // Only the first map gains the key; the second is passed through unchanged.
        MapCombiner.combine(
          MapOps.plus(first, key to change.value),
          second
        )
      }
      is MapChange.Second -> {
        MapCombiner.combine(
          first,
          MapOps.plus(second, key to change.value)
        )
      }
      is MapChange.Both -> {
        // Both sides gain the key, each with its own value.
        MapCombiner.combine(
          MapOps.plus(first, key to change.first),
          MapOps.plus(second, key to change.second)
        )
      }
    }
  }
}
