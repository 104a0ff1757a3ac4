// Stand-in for the chat SDK's local cache events (the SDK's core is not in this source): what a
// message collection's cache read came to, and where it was measured.
package com.sendbird.android.internal.stats

enum class LocalCacheEvent {
  CACHE_HIT,
  CACHE_MISS,
  CACHE_FETCH
}

enum class LocalCacheEventMeasuredOn {
  INITIAL_LOAD,
  LOAD_NEXT,
  LOAD_PREV,
  GAP_CHECK,
  BACK_SYNC
}
