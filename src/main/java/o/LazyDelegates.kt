package o

/** The cover resolvers' values are worked out once, on first read. */
object LazyDelegates {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
