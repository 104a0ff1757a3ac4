/*
 * Runs a change check for a message collection against a group channel. When the current user is a
 * joined member, it refreshes the channel and, if the user is still joined, requests changelogs,
 * checks and fills a huge gap, and confirms hasPrevious when that flag is dirty. Otherwise it
 * schedules a channel-deleted notification.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.user.MemberState

internal class CheckChangesAction(
    private val collection: BaseMessageCollection,
) : (GroupChannel) -> Unit {
    override fun invoke(groupChannel: GroupChannel) {
        Logger.dev(
            ">> ${collection.className}::checkChanges(), memberState: ${groupChannel.myMemberState}, unsafe: ${collection.isDirtyHasPrevious}"
        )
        if (groupChannel.myMemberState == MemberState.JOINED) {
            collection.refreshChannelBlocking(
                source = CollectionEventSource.CHANNEL_CHANGELOG,
                detail = EventDetail.ChannelChangelogs
            )
            Logger.dev(
                ">> ${collection.className}::checkChanges(), memberState after refresh: ${groupChannel.myMemberState}"
            )

            // Membership is read again here because the blocking refresh can change myMemberState.
            if (groupChannel.myMemberState == MemberState.JOINED) {
                collection.requestChangeLogs()
                collection.internalCheckHugeGapAndFillGap()
                if (collection.isDirtyHasPrevious) {
                    collection.confirmHasPrevious()
                }
            }
        } else {
            // When the user is not joined, the deleted notice goes through runOnThreadOption
            // instead of being called directly.
            collection.runOnThreadOption(
                CheckChangesChannelDeletedAction(collection, groupChannel)
            )
        }
    }
}
