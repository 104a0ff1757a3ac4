package o

/**
 * The monad typeclass over the type constructor F (o.OrtAllocator is its Identity instance): an
 * instance gives just, map and flatMap, and the operations below are built from those three.
 */
interface MonadOps<F> {
    fun <A> just(a: A): HigherKind<F, A>

    fun <A, B> HigherKind<F, out A>.map(f: Mapper<in A, out B>): HigherKind<F, B>

    fun <A, B> HigherKind<F, out A>.flatMap(f: Mapper<in A, out HigherKind<F, out B>>): HigherKind<F, B>

    /** The value itself, seen as F of a supertype. */
    @Suppress("UNCHECKED_CAST")
    fun <B, A : B> HigherKind<F, out A>.widen(): HigherKind<F, B> = this as HigherKind<F, B>

    fun <A> HigherKind<F, out HigherKind<F, out A>>.flatten(): HigherKind<F, A> = flatMap(fn { it })

    /** Applies the function that ff holds to the value this holds. */
    fun <A, B> HigherKind<F, out A>.ap(ff: HigherKind<F, out Mapper<in A, out B>>): HigherKind<F, B> =
        ff.flatMap(fn { f -> map(f) })

    /** ap with the functions given lazily, inside an Identity. */
    fun <A, B> HigherKind<F, out A>.apEval(ff: Identity<out HigherKind<F, out Mapper<in A, out B>>>): Identity<HigherKind<F, B>> =
        ff.map { ap(it) }

    fun <A, B> HigherKind<F, out A>.tupleLeft(b: B): HigherKind<F, Tuple<B, A>> = map(fn { Tuple(b, it) })

    fun <A, B> HigherKind<F, out A>.tupleRight(b: B): HigherKind<F, Tuple<A, B>> = map(fn { Tuple(it, b) })

    /** Every value replaced by b. */
    fun <A, B> HigherKind<F, out A>.mapConst(b: B): HigherKind<F, B> = map(fn { b })

    /** f lifted to work on F values. */
    fun <A, B> mapFunction(f: Mapper<in A, out B>): Mapper<HigherKind<F, out A>, HigherKind<F, B>> = fn { it.map(f) }

    /** fb with each of its values replaced by a. */
    fun <A, B> pairWith(a: A, fb: HigherKind<F, out B>): HigherKind<F, A> = fb.mapConst(a)

    fun <A> HigherKind<F, out A>.unit(): HigherKind<F, Unit> = mapConst(Unit)

    fun <A> HigherKind<F, out A>.voidOf(): HigherKind<F, Unit> = unit()

    /** Each value paired with what f makes of it. */
    fun <A, B> HigherKind<F, out A>.fproduct(f: Mapper<in A, out B>): HigherKind<F, Tuple<A, B>> = map(fn { Tuple(it, f(it)) })

    /** map by f; g, the way back, is not needed for a monad. */
    fun <A, B> HigherKind<F, out A>.imap(f: Mapper<in A, out B>, g: Mapper<in B, out A>): HigherKind<F, B> = map(f)
}

/** f as the typeclass code's function. */
fun <A, B> fn(f: (A) -> B): Mapper<A, B> = object : Mapper<A, B> {
    override fun invoke(p1: A): B = f(p1)
}

/** Two values side by side. */
data class Tuple<out A, out B>(val first: A, val second: B)

/** An instance of a type class over F, as an instance's create() gives it. */
interface TypeClassInstance<F>

/** The instance that holds nothing, which empty() gives. */
object EmptyInstance : TypeClassInstance<Nothing>
