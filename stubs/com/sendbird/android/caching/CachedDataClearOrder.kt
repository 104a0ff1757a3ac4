// Stand-in for Sendbird's local cache eviction order (SDK not served): the one order the app sets.
package com.sendbird.android.caching

enum class CachedDataClearOrder {
  MESSAGE_COLLECTION_ACCESSED_AT
}
