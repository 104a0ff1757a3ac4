package o

/** Gives the hash that a [ListHasher] folds in for each element. */
interface Hasher<in A> {
    fun hash(value: A): Int
}
