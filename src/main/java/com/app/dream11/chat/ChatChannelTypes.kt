package com.app.dream11.chat

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.GroupChannel.PushTriggerOption

/*
 * A channel's kind is its custom type, as the chat list queries them: "GROUP_CHAT" for groups,
 * "DM" for one-to-one chats, and "X" for a one-to-one chat neither side keeps open (a ghost).
 */

fun isGroupChat(channel: GroupChannel): Boolean = channel.customType == "GROUP_CHAT"

fun isOneOnOneChat(channel: GroupChannel): Boolean = channel.customType == "DM"

fun isOnOnOneGhostChannel(channel: GroupChannel): Boolean = channel.customType == "X"

/** Pushes are shown unless the user turned them off for the channel (ALL on, OFF off). */
fun isPushNotificationsToBeShown(channel: GroupChannel): Boolean =
  channel.myPushTriggerOption != PushTriggerOption.OFF
