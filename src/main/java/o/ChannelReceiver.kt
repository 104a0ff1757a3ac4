package o

import kotlinx.coroutines.channels.ClosedReceiveChannelException

internal interface ChannelReceiver<out E> {

    fun next(): E

    suspend fun hasNext(): Boolean

    object ReceiveSupport {
        /**
         * Returns the next element of the iterator, or throws [ClosedReceiveChannelException] when there is none.
         */
        @JvmStatic
        suspend fun <E> ChannelReceiver<E>.receive(): E {
            // hasNext must run before next, so next is never called once the channel is done.
            if (!hasNext()) throw ClosedReceiveChannelException("Channel was closed")
            return next()
        }
    }
}
