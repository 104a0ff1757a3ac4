/*
 * Checks when StoryCacheLoader marks a cached stories entry as never expiring. The entry goes in
 * through a CacheEntryProvider, the loader runs once for id s1, and the provider's entry is read
 * back afterwards. Only an entry whose key is built from s1 and whose policy names s1 changes;
 * each other entry tried stays the very same object.
 */
package com.fentavio.storyly.data.managers.processing

import kotlinx.coroutines.runBlocking
import o.CacheEntry
import o.CacheEntryProvider
import o.CacheKey
import o.CacheStore
import o.StoryCacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class StoryCacheLoaderTest {
    private fun load(entry: CacheEntry): CacheEntry? {
        val provider = CacheEntryProvider(entry)
        runBlocking { StoryCacheLoader(StoryCacheManager(provider, CacheStore()) { "s1" }).load() }
        return provider.cacheEntry
    }

    @Test
    fun anEntryStoredForThisIdAndPolicyNeverExpiresAndKeepsItsData() {
        // Key s1 and policy stories-policy:s1 both match the manager's id, so this entry is the
        // one that gets marked while its key, response and policy are kept.
        val kept = load(CacheEntry(CacheKey.create("s1"), "body", "stories-policy:s1", false))!!
        assertTrue(kept.isNeverExpired)
        assertEquals(CacheKey.create("s1"), kept.key)
        assertEquals("body", kept.response)
        assertEquals("stories-policy:s1", kept.policy)
    }

    @Test
    fun anotherIdAnotherPolicyOrAnUnreadablePolicyLeaveTheEntryAsItIs() {
        // Covers a key for s2, a policy naming s2, an empty policy and a null policy. assertSame
        // shows the provider still holds the entry that was passed in.
        for (entry in listOf(
            CacheEntry(CacheKey.create("s2"), "body", "stories-policy:s1", false),
            CacheEntry(CacheKey.create("s1"), "body", "stories-policy:s2", false),
            CacheEntry(CacheKey.create("s1"), "body", "", false),
            CacheEntry(CacheKey.create("s1"), "body", null, false),
        )) {
            val after = load(entry)
            assertSame(entry, after)
            assertFalse(after!!.isNeverExpired)
        }
    }
}
