package o

/**
 * The value mapper's name for the tree's higher-kinded witness: F applied to A.
 */
typealias FloatValues<F, A> = Kind<F, A>
