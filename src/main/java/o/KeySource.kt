package o

/**
 * Supplies keys of type K; it declares no members (MapMerger extends it).
 */
interface KeySource<K>
