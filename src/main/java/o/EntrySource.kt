package o

/**
 * Supplies entries of type E; it declares no members (MapMerger extends it).
 */
interface EntrySource<E>
