/*
 * Function object that returns a group channel's isPublic flag, for callers that need it as a
 * one-argument function.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import kotlin.jvm.internal.Lambda

internal object BaseMessageCollectionNotifyChannelDeletedIsPublic1 : Lambda<Boolean>(1),
    Function1<GroupChannel, Boolean> {
    override fun invoke(groupChannel: GroupChannel): Boolean {
        return groupChannel.isPublic
    }
}
