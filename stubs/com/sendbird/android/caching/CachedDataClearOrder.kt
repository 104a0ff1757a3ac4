// Stand-in for Sendbird's local cache eviction order (SDK not served): the order the app sets, and
// the custom order the tree's LocalCacheConfig checks for.
package com.sendbird.android.caching

enum class CachedDataClearOrder {
  MESSAGE_COLLECTION_ACCESSED_AT,
  CUSTOM
}
