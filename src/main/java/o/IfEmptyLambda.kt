/*
 * Yields the receiver's elements, or the default's elements when the receiver has none.
 */
package o

fun <T> Sequence<T>.ifEmpty(defaultValue: () -> Sequence<T>): Sequence<T> = sequence {
        val iterator: Iterator<T> = this@ifEmpty.iterator()
        if (iterator.hasNext()) yieldAll(iterator) else yieldAll(defaultValue())
    }
