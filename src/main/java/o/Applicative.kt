package o

/**
 * The applicative typeclass over F (o.Traverse, o.EitherApplicative): pure lifts a value into F,
 * map applies a function to the value an F holds.
 */
interface Applicative<F> : Functor<F> {
    fun <A> pure(a: A): Kind<F, A>

    fun <A, B> map(fa: Kind<F, A>, f: (A) -> B): Kind<F, B>
}
