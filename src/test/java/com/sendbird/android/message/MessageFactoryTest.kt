/*
 * Builds messages from JSON through MessageFactory.createMessage and
 * MessageChangeLogsResult.newInstance, using a SendbirdChatMain made for the Robolectric
 * application. The file helper writes one file entry with a single thumbnail. A FILE message with
 * one entry comes out as a FileMessage, and one with two entries comes out as a
 * MultipleFilesMessage. A MultipleFilesMessage built from an existing one keeps its files as
 * uploadable URLs with thumbnail sizes. The change log test shows which entries are skipped and
 * how the latest time is chosen.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.sync.MessageChangeLogsResult
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Messages the chat service describes become the SDK's message kinds. */
@RunWith(RobolectricTestRunner::class)
class MessageFactoryTest {

    /**
     * One SDK main object for the class, created without connecting any user, supplies the context
     * and channel manager each factory call takes.
     */
    private val main = SendbirdChatMain(RuntimeEnvironment.getApplication())

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /**
     * The name fills the URL, the file name and the thumbnail URL; the thumbnail is 100 by 80, the
     * sizes the resend copy is checked against.
     */
    private fun file(name: String) =
        """{"url":"https://files.local/$name","file_name":"$name","file_type":"image/png","file_size":10,"thumbnails":[{"url":"https://files.local/t-$name","width":100,"height":80}]}"""

    @Test
    fun aFileMessageWithSeveralFilesIsAMultipleFilesMessageWhoseResendCopyKeepsTheFiles() {
        val several = MessageFactory.createMessage(main.sendbirdContext, main.channelManager,
            json("""{"type":"FILE","message_id":5,"files":[${file("a.png")},${file("b.png")}]}"""), "ch-1", null)
        val one = MessageFactory.createMessage(main.sendbirdContext, main.channelManager,
            json("""{"type":"FILE","message_id":6,"files":[${file("a.png")}]}"""), "ch-1", null)

        assertTrue(one is FileMessage)
        several as MultipleFilesMessage
        assertEquals(listOf("a.png", "b.png"), several.files.map { it.fileName })
        assertEquals("ch-1", several.channelUrl)
        // A message built from the service's JSON has no create params, unlike the copy built
        // below.
        assertNull(several.messageCreateParams)

        // Building from another message gives a pending message in a new channel whose create
        // params carry the source's file URLs and thumbnail sizes.
        val copy = MultipleFilesMessage(main.sendbirdContext, main.channelManager, GroupChannel("ch-2"), several)
        assertEquals(SendingStatus.PENDING, copy.sendingStatus)
        val files = (copy.messageCreateParams as MultipleFilesMessageCreateParams).uploadableFileInfoList
        assertEquals(listOf("https://files.local/a.png", "https://files.local/b.png"), files.map { it.fileUrl })
        // Flattening each thumbnail size to width and height gives [100, 80] for the one thumbnail
        // of a.png.
        assertEquals(listOf(100, 80), files[0].thumbnailSizes!!.flatMap { listOf(it.maxWidth, it.maxHeight) })
        assertEquals(several.files, copy.`copy$sendbird_release`().files)
        // An unknown type gives null rather than a message.
        assertNull(MessageFactory.createMessage(main.sendbirdContext, main.channelManager, json("""{"type":"XXXX"}"""), "ch-1", null))
    }

    @Test
    fun messageChangeLogsKeepTheMessagesTheFactoryMakesAndTheLatestChange() {
        // The update of unknown type and the deletion with no message_id are both left out of the
        // lists, leaving one updated message and deleted ID 7.
        val result = MessageChangeLogsResult.newInstance(main.sendbirdContext, main.channelManager, GroupChannel("ch-3"), json(
            """{"updated":[{"type":"MESG","message_id":1,"message":"hi","created_at":100,"updated_at":250},{"type":"XXXX"}],
               "deleted":[{"message_id":7,"deleted_at":300},{"deleted_at":400}],"has_more":true,"next":"t2"}"""))

        assertEquals(listOf("hi"), result.updatedMessages.map { it.message })
        assertEquals(listOf(7L), result.deletedMessageIds)
        // The latest time is the largest seen across both lists: 250 from the update, then 300 and
        // 400 from the deletions, so 400, even though that deletion is not listed.
        assertEquals(400L, result.latestUpdatedTs)
        assertEquals(true to "t2", result.hasMore to result.token)
    }
}
