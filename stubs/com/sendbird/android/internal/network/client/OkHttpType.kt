// Stand-in for the chat SDK's choice of HTTP client (the SDK's core is not in this source): the
// client for ordinary requests, or the one kept for background syncing.
package com.sendbird.android.internal.network.client

enum class OkHttpType {
  DEFAULT,
  BACK_SYNC
}
