package o

/** Metadata that a request carries. */
interface Metadata
