// Stand-in for the chat SDK's Kotlin form of eitherGroupOrFeed (the SDK's core is not in this
// source; the tree holds its Java facade, FeedChannelKt): the block runs on the group channel that
// a group or feed channel is, and gives null for any other kind of channel.
package com.sendbird.android.channel

fun <T> BaseChannel.eitherGroupOrFeed(block: (GroupChannel) -> T): T? = FeedChannelKt.eitherGroupOrFeed(this, block)
