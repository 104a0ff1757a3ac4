// Stand-in for Sendbird's message collection start policy (SDK not served).
package com.sendbird.android.collection

enum class MessageCollectionInitPolicy {
  CACHE_AND_REPLACE_BY_API
}
