/*
 * Hasher and equality contract for element lists, exposing a single-element hasher.
 */
package o

interface ListHasher<A> : Hasher<ElementList<out A>>, Equality<A> {
    fun elementHasher(): Hasher<A>

    class DefaultImpls
}
