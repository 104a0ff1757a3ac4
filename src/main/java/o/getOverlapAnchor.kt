/*
 * Builds and adapts sequences on top of the standard library. It wraps iterators, flattens nested
 * sequences and generates sequences from seed and next functions, and some of these can be
 * iterated only once.
 */
package o

/**
 * Every iteration gets the same iterator, so constrainOnce makes a second iteration throw instead
 * of silently yielding nothing.
 */
internal fun <T> Iterator<T>.asSequence(): Sequence<T> = Sequence { this }.constrainOnce()

inline fun <T> sequenceOf(vararg elements: T): Sequence<T> = if (elements.isEmpty()) emptySequence() else elements.asSequence<T>()

public fun <T> emptySequence(): Sequence<T> = kotlin.sequences.emptySequence()

public fun <T> Sequence<Sequence<T>>.flatten(): Sequence<T> = flatten { it.iterator() }

// Lazily yields every element of the iterator produced for each source element.
private fun <T, R> Sequence<T>.flatten(transform: (T) -> Iterator<R>): Sequence<R> = sequence {
    for (element in this@flatten) yieldAll(transform(element))
}

/**
 * One function supplies both the first element and each later one, and iteration stops at its
 * first null.
 */
public fun <T : Any> generateSequenceFrom(nextFunction: () -> T?): Sequence<T> =
    generateSequence(seedFunction = nextFunction, nextFunction = { nextFunction() }).constrainOnce()

/**
 * A null seed gives an empty sequence; otherwise the seed is the first element.
 */
public fun <T : Any> generateSequenceOrEmpty(seed: T?, nextFunction: (T) -> T?): Sequence<T> = if (seed == null) emptySequence() else generateSequence({ seed }, nextFunction)

public fun <T : Any> generateSequenceWithSeed(seedFunction: () -> T?, nextFunction: (T) -> T?): Sequence<T> =
    generateSequence(seedFunction, nextFunction)

fun <T> Sequence<T>.singleUse(): Sequence<T> = constrainOnce()
