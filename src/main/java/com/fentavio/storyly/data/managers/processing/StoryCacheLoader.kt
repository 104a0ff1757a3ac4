package com.fentavio.storyly.data.managers.processing

import o.CacheEntry
import o.CacheKey
import o.CachePolicy
import o.StoryCacheManager

/**
 * StoryCacheLoader checks that the cache entry of the source has the same storyly id and same
 * cache key. After that, sets data non-expirable.
 *
 * @property source to be configured for the cache data.
 **/
internal class StoryCacheLoader(
    private val source: StoryCacheManager
) {
    /**
     * [load] cache entry to source.
     **/
    suspend fun load() {
        // Check if source cache is not present
        val sourceCacheEntry = source.cacheEntryProvider() ?: return
        // If source cache is already non-expirable, there is nothing to update.
        if (sourceCacheEntry.isNeverExpired) return

        val cacheStore = source.cacheStore
        val storylyId = source.storylyId()

        // Check if given cache entry has same storyly id and cache key that passed
        val isKeyMatches = cacheStore.matches(
            expectedKey = CacheKey.create(storylyId),
            actualKey = sourceCacheEntry.key
        )

        val isKeyPreviouslyMatched: Boolean
        // If not match, there is no need to check data
        if (isKeyMatches) {
            // A missing policy or one that fails to decode gives null, so the entry is treated as
            // unmatched instead of throwing.
            val sourceKey = sourceCacheEntry.policy?.let { data ->
                try {
                    cacheStore.serializer.decode(CachePolicy.Default, data)
                } catch (_: Exception) {
                    null
                }
            }
            // Both checks must pass: the entry key against CacheKey.create and the decoded policy
            // against CacheKey.from.
            isKeyPreviouslyMatched = sourceKey?.let { actualKey ->
                cacheStore.matches(
                    expectedKey = CacheKey.from(storylyId),
                    actualKey = actualKey
                )
            } ?: false
        } else {
            isKeyPreviouslyMatched = false
        }

        // If id or key do not match, return source as is.
        if (!isKeyPreviouslyMatched) return

        val cacheEntryProvider = source.cacheEntryProvider
        // The key, response and policy are carried over unchanged, and only the final flag is set
        // to true.
        val neverExpiredEntry = CacheEntry(
            sourceCacheEntry.key,
            sourceCacheEntry.response,
            sourceCacheEntry.policy,
            true
        )
        // The swap happens while holding the provider's lock, so writers that lock the same
        // provider never see a partial update.
        synchronized(cacheEntryProvider) {
            cacheEntryProvider.cacheEntry = neverExpiredEntry
        }
    }
}
