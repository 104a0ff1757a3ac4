/*
 * Reads two poll change-log answers through one PollManager. The first, with poll 1 at updated_at
 * 20, yields the deleted ids, the token and hasMore. The second describes the same id at
 * updated_at 10 and gets back the first answer's very poll object, which keeps the title
 * "Captain?".
 */
package com.sendbird.android.internal.caching.sync

import com.google.gson.JsonParser
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.RequestQueueImpl
import com.sendbird.android.internal.poll.PollManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A poll change log answer, read into the polls the SDK holds. */
@RunWith(RobolectricTestRunner::class)
class PollChangeLogsResultTest {

    @Test
    fun updatedPollsAreHeldOncePerIdAndAnOlderDescriptionChangesNothing() {
        val context = SendbirdContext(RuntimeEnvironment.getApplication(), RequestQueueImpl())
        // Shared by both answers, which is what lets the second hand back the first's poll.
        val manager = PollManager()
        fun answer(json: String) = PollChangeLogsResult(context, manager, JsonParser.parseString(json).asJsonObject)

        val first = answer("""{"updated":[{"id":1,"title":"Captain?","updated_at":20}],"deleted":[2,3],"next":"t-1","has_more":true}""")
        assertEquals(listOf(2L, 3L), first.deletedPollIds)
        assertEquals("t-1", first.token)
        assertEquals(true, first.hasMore)

        // Its updated_at of 10 is below the held 20, so the stored title stays.
        val older = answer("""{"updated":[{"id":1,"title":"Old","updated_at":10}],"deleted":[],"next":"","has_more":false}""")
        assertSame(first.updatedPolls[0], older.updatedPolls[0])
        assertEquals("Captain?", older.updatedPolls[0].title)
        assertFalse(older.hasMore)
    }
}
