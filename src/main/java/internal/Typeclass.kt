package internal

import o.HigherKind

/**
 * The functor and apply operations over the kind F, as KindInstances delegates to them: map and ap
 * are each instance's own, the rest are built on them (their DefaultImpls are what KindInstances
 * calls).
 */
interface Typeclass<F> {
    fun <A, B> HigherKind<F, out A>.map(f: (A) -> B): HigherKind<F, B>

    fun <A, B> HigherKind<F, out A>.ap(ff: HigherKind<F, out (A) -> B>): HigherKind<F, B>

    fun <A, B> HigherKind<F, out A>.mapConst(b: B): HigherKind<F, B> = map { b }

    fun <A, B> HigherKind<F, out A>.imap(f: (A) -> B, g: (B) -> A): HigherKind<F, B> = map(f)

    fun <A, B> lift(f: (A) -> B): (HigherKind<F, out A>) -> HigherKind<F, B> = { fa -> fa.map(f) }

    fun <A, B> A.applyConst(fb: HigherKind<F, out B>): HigherKind<F, A> = fb.mapConst(this)

    @Suppress("UNCHECKED_CAST")
    fun <B, A : B> HigherKind<F, out A>.widen(): HigherKind<F, B> = this as HigherKind<F, B>

    fun <A, B> HigherKind<F, out A>.tupleLeft(b: B): HigherKind<F, Pair<B, A>> = map { a -> Pair(b, a) }

    fun <A, B> HigherKind<F, out A>.tupleRight(b: B): HigherKind<F, Pair<A, B>> = map { a -> Pair(a, b) }

    fun <A, B> HigherKind<F, out A>.fproduct(f: (A) -> B): HigherKind<F, Pair<A, B>> = map { a -> Pair(a, f(a)) }

    fun <A> HigherKind<F, out A>.unit(): HigherKind<F, Unit> = mapConst(Unit)

    fun <A> HigherKind<F, out A>.voidValue(): HigherKind<F, Unit> = unit()

    /** Applies the functions once the wrapped kind is read, so ff is not evaluated here. */
    fun <A, B> HigherKind<F, out A>.apEval(ff: Wrapped<out HigherKind<F, out (A) -> B>>): Wrapped<HigherKind<F, B>> =
        ff.map { fab -> this.ap(fab) }
}
