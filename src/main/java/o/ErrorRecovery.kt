package o

/**
 * Recovery from errors of type E in the kind F, as ThrowableErrorInstance fixes E to Throwable;
 * its callers read no member of it.
 */
interface ErrorRecovery<F, E>
