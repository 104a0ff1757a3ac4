package o

/**
 * The applicative typeclass over the type constructor F, as its instances (o.ApplicativeInstance
 * for Identity) extend it; their operations stand in each instance's Ops.
 */
interface CoreMLFlags<F>
