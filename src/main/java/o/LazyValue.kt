package o

/**
 * A value worked out when it is asked for: [now] holds one at hand, [defer] works one out from a
 * function on each [value] call, [map] derives one lazily from another.
 */
abstract class LazyValue<out A> {
    abstract fun value(): A

    fun <B> map(f: (A) -> B): LazyValue<B> = defer { now(f(value())) }

    private class Now<out A>(private val a: A) : LazyValue<A>() {
        override fun value(): A = a
    }

    private class Defer<out A>(private val thunk: () -> LazyValue<A>) : LazyValue<A>() {
        override fun value(): A = thunk().value()
    }

    companion object {
        fun <A> now(a: A): LazyValue<A> = Now(a)

        fun <A> defer(f: () -> LazyValue<A>): LazyValue<A> = Defer(f)
    }
}
