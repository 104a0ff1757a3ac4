package o

/** Metadata made of a list of values, kept in the given order. */
class CustomMetadata(val values: List<Any?>) : Metadata
