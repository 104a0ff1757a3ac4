/*
 * Callback that tells the captured collection the given group channel was deleted, tagged as
 * coming from channel changelogs and carrying that channel's url.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal class CheckChangesChannelDeletedAction(
    private val collection: BaseMessageCollection,
    private val groupChannel: GroupChannel
) : (BaseMessageCollection) -> Unit {
    override fun invoke(impl: BaseMessageCollection) {
        collection.notifyChannelDeleted(
            source = CollectionEventSource.CHANNEL_CHANGELOG,
            detail = EventDetail.ChannelChangelogs,
            channelUrl = groupChannel.url
        )
    }
}
