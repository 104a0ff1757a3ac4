// Stand-in for Sendbird's local cache settings (SDK not served): the size cap and eviction order
// the app sets; nothing is cached here.
package com.sendbird.android.caching

class LocalCacheConfig {
  var maxSize: Long = 0
  var clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT
}
