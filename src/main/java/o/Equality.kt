package o

/** Equality of elements, which a [ListHasher] is too; no caller reads a member of it. */
interface Equality<in A>
