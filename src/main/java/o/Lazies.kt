package o

/** A lazy value for one thread: computed on first read, with no lock. */
fun <T> lazyFast(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
