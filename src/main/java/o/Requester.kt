package o

/** Something that makes requests answered with values of type [T]. */
interface Requester<T>
