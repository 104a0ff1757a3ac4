package o

/**
 * A value computed when first read and kept after that (the typeclass code's lazy evaluation):
 * map defers its function until the mapped value is read.
 */
class DeferredValue<out A>(compute: () -> A) {
    private val computed by lazy(compute)

    fun value(): A = computed

    fun <B> map(f: (A) -> B): DeferredValue<B> = DeferredValue { f(value()) }
}
