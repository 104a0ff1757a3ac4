/*
 * Checks what TextMessage derives from a Sendbird UserMessage, namely its shown state for each
 * sending status and the reply built by convertToReplyMessage. It also checks GroupUser's admin,
 * joined and invited flags read from a Sendbird Member.
 */
package com.app.dream11.chat.models

import com.sendbird.android.channel.Role
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TextMessageTest {

  /**
   * The sender's id, nickname and profile URL are the values the reply is expected to carry.
   */
  private val sender = User("42", nickname = "Strikers XI", profileUrl = "enc-pic")

  /**
   * The ChatUser has a different name and picture from the Sendbird sender. The reply assertions
   * therefore show that the quoted sender's team name and picture come from the Sendbird User.
   */
  private fun textMessage(status: SendingStatus) = TextMessage(
    UserMessage(messageId = 7L, message = "hello", createdAt = 1_000L, sender = sender, requestId = "req-1", sendingStatus = status),
    ChatUser(sender, "Ravi", "https://img.example/pic.png", false),
    null,
    null
  )

  @Test
  fun sendingStatusBecomesTheShownState() {
    assertEquals(ChatMessageState.SENT, textMessage(SendingStatus.SUCCEEDED).messageState)
    assertEquals(ChatMessageState.PENDING, textMessage(SendingStatus.SCHEDULED).messageState)
    // CANCELED maps to FAILED, and SCHEDULED maps to PENDING.
    assertEquals(ChatMessageState.FAILED, textMessage(SendingStatus.CANCELED).messageState)
  }

  @Test
  fun aTextMessageIsQuotedWithItsSender() {
    val reply = textMessage(SendingStatus.SUCCEEDED).convertToReplyMessage()!!
    assertEquals("hello", reply.message)
    assertEquals(7L, reply.messageId)
    assertEquals("42", reply.senderReply.userId)
    assertEquals("Strikers XI", reply.senderReply.teamName)
    assertEquals("enc-pic", reply.senderReply.encryptedProfilePic)
  }

  @Test
  fun aMemberIsAdminOnlyAsOperatorAndJoinedOnlyWhenJoined() {
    // Role OPERATOR makes isAdmin true. A Member with no role given and state INVITED is neither
    // admin nor joined, yet is invited.
    val operator = GroupUser(Member("1", memberState = MemberState.JOINED, role = Role.OPERATOR), null, null, false)
    val invited = GroupUser(Member("2", memberState = MemberState.INVITED), null, null, false)
    assertTrue(operator.isAdmin && operator.hasMemberJoined)
    assertFalse(invited.isAdmin || invited.hasMemberJoined)
    assertTrue(invited.isMemberInvited)
  }
}
