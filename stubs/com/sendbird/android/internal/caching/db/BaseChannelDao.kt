// Stand-in for the chat SDK's cached channel table access (the SDK's core is not in this source):
// what the local cache database calls on it.
package com.sendbird.android.internal.caching.db

interface BaseChannelDao {
  /** Deletes every cached channel. */
  fun clear()
}
