/*
 * Builds file messages straight from JSON of the kind the chat service sends. It filters them with
 * the predicate built around a parent and expects only the message whose parent_message_id equals
 * the parent's message_id. Described answers the copy and status calls with the message itself.
 */
package com.sendbird.android.collection

import com.google.gson.JsonParser
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A message collection finds a parent's replies among messages the chat service describes. */
@RunWith(RobolectricTestRunner::class)
class ThreadRepliesTest {

    /**
     * A fresh SendbirdChatMain supplies the context and channel manager the message constructor
     * takes. No connection is made.
     */
    private val main = SendbirdChatMain(RuntimeEnvironment.getApplication())

    private inner class Described(json: String) :
        BaseFileMessage(main.sendbirdContext, main.channelManager, JsonParser.parseString(json).asJsonObject, null) {
        override fun `copy$sendbird_release`(): BaseFileMessage = this
        override fun withStatus(messageId: Long, createdAt: Long, status: SendingStatus): BaseMessage = this
    }

    @Test
    fun repliesOfAParentAreThoseNamingItsId() {
        val parent = Described("""{"message_id":10,"user":{"user_id":"ann"}}""")
        val reply = Described("""{"message_id":11,"parent_message_id":10,"user":{"user_id":"bob"}}""")
        // Its parent_message_id of 9 doesn't match the parent's 10, so it is dropped.
        val other = Described("""{"message_id":12,"parent_message_id":9}""")

        val replies = listOf(parent, reply, other).filter(BaseMessageCollectionUpdateParentMessageInChildMessages1(parent))

        assertEquals(listOf(reply), replies)
        assertEquals("bob", reply.sender?.userId)
        // The JSON carries no sending status, yet the message reads as SUCCEEDED.
        assertEquals(SendingStatus.SUCCEEDED, reply.sendingStatus)
    }
}
