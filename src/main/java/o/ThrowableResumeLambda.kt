package o

/** Suspending predicate that accepts every [Throwable]. */
val resumeOnAnyThrowable: suspend (Throwable) -> Boolean = { true }
