package o

/** A list of elements that a [ListHasher] hashes; no caller reads a member of it. */
interface ElementList<out A>
