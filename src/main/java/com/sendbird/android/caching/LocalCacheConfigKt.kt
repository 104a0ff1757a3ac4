/*
 * Builds a validated copy of a LocalCacheConfig and leaves the original unchanged: maxSize is
 * raised to at least 64, and CUSTOM clear order without a comparator falls back to
 * MESSAGE_COLLECTION_ACCESSED_AT.
 */
@file:JvmName("LocalCacheConfigKt")

package com.sendbird.android.caching

import com.sendbird.android.internal.log.Logger

/**
 * Copies itself with validating values.
 */
internal fun LocalCacheConfig.copyWithValidation(): LocalCacheConfig {
    // For example, 32 becomes 64, while 300 stays 300.
    val validatedMaxSize = maxOf(maxSize, 64L)

    // Check MessageCollection.CachedDataClearOrder
    val result = if (clearOrder == CachedDataClearOrder.CUSTOM && customClearOrderComparator == null) {
        Logger.w("LocalCacheConfig.clearOrder is set to 'custom', but the LocalCacheConfig.customClearOrderComparator was not set. SDK will use default clearOrder.")
        copy(
            maxSize = validatedMaxSize,
            clearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
            customClearOrderComparator = null
        )
    } else {
        copy(maxSize = validatedMaxSize)
    }

    return result
}
