// Stand-in for Sendbird's live channel list (SDK not served): pages through the in-memory channels
// that its query matches, and while it is not disposed tells its handler when a channel joins the
// list, changes in it, or leaves it.
package com.sendbird.android.collection

import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.GroupChannelCollectionCreateParams

/**
 * Adds itself to LocalChatStore.channelCollections when made and leaves on dispose. loadMore runs
 * posted to LocalChatStore and loads up to the query's limit of matches not yet loaded. A changed
 * channel is added only once hasMore is false. channelList sorts again with the query's comparator
 * on every read.
 */
class GroupChannelCollection(val params: GroupChannelCollectionCreateParams) {
  private val loaded = ArrayList<GroupChannel>()
  private var disposed = false

  @Volatile
  var hasMore: Boolean = true
    private set

  val channelList: List<GroupChannel>
    get() = synchronized(this) { loaded.sortedWith(params.query.comparator) }

  init {
    LocalChatStore.channelCollections.add(this)
  }

  fun loadMore(handler: (List<GroupChannel>?, SendbirdException?) -> Unit) {
    LocalChatStore.post {
      if (disposed) {
        handler(null, SendbirdException("Collection has been disposed.", 800600))
        return@post
      }
      if (SendbirdChat.connectedUser() == null) {
        handler(null, SendbirdChat.notConnected())
        return@post
      }
      val page = synchronized(this) {
        val next = params.query.channels().filter { it !in loaded }.take(params.query.params.limit)
        loaded.addAll(next)
        hasMore = params.query.channels().any { it !in loaded }
        next
      }
      handler(page, null)
    }
  }

  internal fun onChannelChanged(channel: GroupChannel) {
    if (disposed) return
    val handler = params.groupChannelCollectionHandler
    val matches = params.query.matches(channel)
    val wasLoaded = synchronized(this) { channel in loaded }
    when {
      wasLoaded && matches ->
        handler?.onChannelsUpdated(GroupChannelContext(CollectionEventSource.CHANNEL_CHANGELOG), listOf(channel))
      wasLoaded -> {
        synchronized(this) { loaded.remove(channel) }
        handler?.onChannelsDeleted(GroupChannelContext(CollectionEventSource.CHANNEL_CHANGELOG), listOf(channel.url))
      }
      matches && !hasMore -> {
        synchronized(this) { loaded.add(channel) }
        handler?.onChannelsAdded(GroupChannelContext(CollectionEventSource.CHANNEL_CHANGELOG), listOf(channel))
      }
    }
  }

  fun dispose() {
    disposed = true
    LocalChatStore.channelCollections.remove(this)
  }
}
