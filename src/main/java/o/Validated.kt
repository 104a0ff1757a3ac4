package o

/**
 * A value that passed validation (Valid, holding it) or didn't (Invalid), as the kind that
 * o.traverse walks over.
 */
sealed class Validated<out A> : Kind<Any?, @UnsafeVariance A>

data class Valid<out A>(val value: A) : Validated<A>()

object Invalid : Validated<Nothing>()
