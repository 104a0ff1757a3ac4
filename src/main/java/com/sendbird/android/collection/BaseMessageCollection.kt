package com.sendbird.android.collection

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseMessage
import kotlin.math.max
import kotlin.math.min

/**
 * Builds a range from oldest to latest timestamp; for an empty collection this is MAX_VALUE..0, an
 * empty range that contains no value.
 */
private fun tsRangeIfSorted(collection: Collection<BaseMessage>): LongRange =
    LongRange(
        getOldestTsIfSorted(collection),
        getLatestTsIfSorted(collection)
    )

// Only the first and last entries are compared, so the collection is expected to be sorted.
internal fun getOldestTsIfSorted(collection: Collection<BaseMessage>): Long {
    Logger.dev("getOldestTs(). size: ${collection.size}")

    // MAX_VALUE means any real timestamp compares as newer than an empty collection.
    if (collection.isEmpty()) {
        return Long.MAX_VALUE
    }

    // Taking min of both ends works whether the list is sorted ascending or descending, e.g. ends
    // at 500 and 100 give 100.
    return collection.let { Pair(it.first(), it.last()) }
        .also { (first, last) ->
            Logger.dev("getOldest(). firstMessage: [${first.messageId}/${first.createdAt}], lastMessage: [${last.messageId}/${last.createdAt}]")
        }
        .let { (first, last) -> min(first.createdAt, last.createdAt) }
}

// Only the first and last entries are compared, so the collection is expected to be sorted.
internal fun getLatestTsIfSorted(collection: Collection<BaseMessage>): Long {
    Logger.dev("getLatestTs(). size: ${collection.size}")

    // Zero means any real timestamp compares as older than an empty collection.
    if (collection.isEmpty()) {
        return 0
    }

    // Taking max of both ends works in either sort order, e.g. ends at 500 and 100 give 500.
    return collection.let { Pair(it.first(), it.last()) }
        .also { (first, last) ->
            Logger.dev("getLatestTs(). firstMessage: [${first.messageId}/${first.createdAt}], lastMessage: [${last.messageId}/${last.createdAt}]")
        }
        .let { (first, last) -> max(first.createdAt, last.createdAt) }
}

// More messages are needed only when the list is full and endTs lies outside its timestamp range.
internal fun List<BaseMessage>.shouldFillMore(requestLimit: Int = 100, endTs: Long): Boolean {
    Logger.dev("BaseMessageCollection::shouldFillMore(). list size=$size, requestLimit: $requestLimit, endTs=$endTs")
    // A list shorter than the limit is taken as complete, so no further fetch is needed.
    if (size < requestLimit) {
        return false
    }
    // With ends at 100 and 500, endTs 300 needs no more and endTs 600 does; an inclusive range
    // means endTs equal to an end needs no more.
    return endTs !in tsRangeIfSorted(this)
}
