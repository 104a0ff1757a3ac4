// Stand-in for Sendbird's collection event source (SDK not served); the sources the app tells apart.
package com.sendbird.android.collection

enum class CollectionEventSource {
  CHANNEL_CHANGELOG,
  MESSAGE_FILL,
  MESSAGE_CHANGELOG
}
