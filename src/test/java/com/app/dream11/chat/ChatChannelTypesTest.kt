/*
 * Checks the channel-kind helpers against a channel's custom type, and the push helper against
 * every push trigger option.
 */
package com.app.dream11.chat

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.GroupChannel.PushTriggerOption
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatChannelTypesTest {

  /**
   * Returns the three kind checks for one channel, in the order group, one-on-one, ghost.
   */
  private fun kinds(channel: GroupChannel) =
    listOf(isGroupChat(channel), isOneOnOneChat(channel), isOnOnOneGhostChannel(channel))

  @Test
  fun channelKindComesFromItsCustomType() {
    assertEquals(listOf(true, false, false), kinds(GroupChannel("g", customType = "GROUP_CHAT")))
    assertEquals(listOf(false, true, false), kinds(GroupChannel("d", customType = "DM")))
    assertEquals(listOf(false, false, true), kinds(GroupChannel("x", customType = "X")))
    // Matching is case-sensitive. 'dm' is none of the three kinds, so the ghost check does not
    // catch everything else.
    assertEquals(listOf(false, false, false), kinds(GroupChannel("o", customType = "dm")))
  }

  @Test
  fun pushesShowUnlessTurnedOff() {
    // The options are taken in declaration order, and only the last of the four hides pushes.
    assertEquals(
      listOf(true, true, true, false),
      PushTriggerOption.values().map {
        isPushNotificationsToBeShown(GroupChannel("c", myPushTriggerOption = it))
      }
    )
  }
}
