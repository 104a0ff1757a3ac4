package o

/**
 * One of the type classes that getCode joins; it declares no members.
 */
interface setGlobalIntraOpNumThreads<L>
