/*
 * Checks how PlaceholderParser fills @{name} placeholders in story group ids from the custom
 * values in the init config. A value from the config replaces its placeholder; a missing value
 * falls back to the text after "|" or leaves the placeholder as written. A group lacking any of
 * its listed values is flagged, and input that is not JSON yields null.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PlaceholderParserTest {
    /**
     * The second group lists team and city, but its id uses only city (with fallback "there") and
     * a p_ product placeholder.
     */
    private val response = """{"story_groups":[
        {"id":"g-@{team}","placeholders":["team"]},
        {"id":"g-@{city|there}-@{p_shoe_title}","placeholders":["team","city"]}
    ]}"""

    @Test
    fun customInfoFillsPlaceholdersAndWindowsMissingAValueAreFlagged() {
        val init = StorylyInit("id", StorylyConfig(null, mapOf("team" to "Lions")))

        val windows = PlaceholderParser().invoke(init, response)!!.windows

        // A value wins, a missing one takes its fallback; product placeholders stay for the feed.
        assertEquals(listOf("g-Lions", "g-there-@{p_shoe_title}"), windows.map { it.key })
        // The first group has its one listed value, so it is not flagged.
        assertFalse(windows[0].hasMissingInfo)
        assertEquals(mapOf("team" to "Lions"), windows[0].placeholderValues)
        // City has no value, so the second group is flagged even though its fallback filled the
        // text.
        assertTrue(windows[1].hasMissingInfo)
        // placeholderValues holds the values found for the group's listed placeholders: here team,
        // even though this id has no @{team}.
        assertEquals(mapOf("team" to "Lions"), windows[1].placeholderValues)
    }

    @Test
    fun withoutInfoPlaceholdersStayAndAResponseThatIsNoJsonGivesNull() {
        val init = StorylyInit("id", StorylyConfig(null))

        val windows = PlaceholderParser().invoke(init, response)!!.windows

        // With no values, @{team} has no fallback and stays in the key unchanged.
        assertEquals("g-@{team}", windows[0].key)
        assertTrue(windows[0].hasMissingInfo)
        // Text that does not parse as JSON gives null rather than an exception.
        assertNull(PlaceholderParser().invoke(init, "not json"))
    }
}
