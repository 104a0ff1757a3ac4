/*
 * Builds sequences from suspending blocks. Each iterator() call creates an unstarted coroutine
 * whose receiver and completion are the same new SequenceIterator, stored as its next step.
 */
package o

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

object SequenceBuilders {

    @JvmStatic
    public fun <T> sequence(block: suspend SequenceScope<T>.() -> Unit): Sequence<T> = 
        object : Sequence<T> {
            public override fun iterator(): Iterator<T> = buildIterator(block)
        }

    @JvmStatic
    public fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> =
            SequenceIterator<T>().also {
                it.setNextStep(block.createCoroutineUnintercepted(receiver = it, completion = it))
            }

    public class SequenceFilters {

        companion object {

            /**
             * Filters with Class.isInstance, which rejects nulls, so the unchecked cast rests on
             * that test.
             */
            @JvmStatic
            public fun <R> Sequence<*>.filterIsInstance(klass: Class<R>): Sequence<R> = filter { klass.isInstance(it) } as Sequence<R>

        }
        
    }
    
}
