package o

/**
 * The applicative typeclass over the type constructor F, as its instances (o.ApplicativeInstance
 * for Identity) extend it; their operations stand in each instance's Ops. valueOf lifts a value
 * into F (o.ValueInfo builds its error handling on it).
 */
interface CoreMLFlags<F> {
    fun <A> valueOf(a: A): HigherKind<F, A>
}
