// Stand-in for the chat SDK's cached message table access (the SDK's core is not in this source):
// what the local cache database calls on it.
package com.sendbird.android.internal.caching.db

interface MessageDao {
  /** Deletes every cached message. */
  fun clear()
}
