/*
 * Checks the variables FetchUnreadCountOfAGroupQuery sends and its parsing of a raw JSON body. It
 * also checks that ExtractUnreadCountOfGroupData.invoke takes channelUnreadMessageCount out of the
 * parsed response.
 */
package o

import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ExtractUnreadCountOfGroupDataTest {

    @Test
    fun aGroupsUnreadCountIsReadFromTheAnswerAndAMissingCountStaysNull() {
        val query = FetchUnreadCountOfAGroupQuery("group-1")
        assertEquals(mapOf("groupId" to "group-1"), query.variables().valueMap())

        val counted = query.parse(Buffer().writeUtf8("""{"data":{"channelUnreadMessageCount":3}}"""))
        assertEquals(3, ExtractUnreadCountOfGroupData.invoke(counted)?.channelUnreadMessageCount)
        val unknown = query.parse(Buffer().writeUtf8("""{"data":{"channelUnreadMessageCount":null}}"""))
        // A JSON null count comes out as null, not as zero.
        assertNull(ExtractUnreadCountOfGroupData.invoke(unknown)?.channelUnreadMessageCount)
    }
}
