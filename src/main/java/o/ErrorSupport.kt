package o

/**
 * The error support that ThrowableErrorInstance joins to its recovery; its callers read no member
 * of it.
 */
interface ErrorSupport
