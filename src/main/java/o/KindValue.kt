package o

/** A value of a higher kind: here, the function that it applies to an input. */
class KindValue(val function: (Any?) -> Any?)
