package o

/**
 * The identity type constructor of the typeclass code: a value held as is, so map and flatMap
 * apply their function to it directly and ap applies the function another Identity holds.
 */
data class Identity<A>(val value: A) : HigherKind<Any, A> {

    fun <B> map(f: (A) -> B): Identity<B> = Identity(f(value))

    fun <B> flatMap(f: (A) -> HigherKind<Any, out B>): Identity<B> = f(value) as Identity<B>

    /** ff must itself be an Identity; any other kind throws ClassCastException. */
    fun <B> ap(ff: HigherKind<Any, out (A) -> B>): Identity<B> = map((ff as Identity<out (A) -> B>).value)

    companion object {
        @JvmField
        val COMPANION: Companion = this

        fun <A> just(a: A): Identity<A> = Identity(a)
    }
}
