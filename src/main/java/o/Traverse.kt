/*
 * Traverses a Validated through applicative G: Invalid becomes pure Invalid, and Valid wraps f's
 * result back into Valid.
 */
package o

@Suppress("UNCHECKED_CAST")
internal inline fun <A, G, B> Kind<Any?, A>.traverse(flags: Applicative<G>, f: (A) -> Kind<G, B>): Kind<G, Validated<B>> =
    (this as Validated<*>).let {
        when (it) {
            is Invalid -> flags.pure(Invalid)
            is Valid -> flags.map(f(it.value as A)) { value -> Valid(value) }
        }
    }
