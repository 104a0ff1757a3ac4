package o

/**
 * A wrapper seen as its kind: it gives back the value it holds (Wrappers.unwrap reads it).
 */
interface Kinded {
    val content: Any?
}
