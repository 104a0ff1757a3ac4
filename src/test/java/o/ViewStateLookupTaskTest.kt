package o

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lookup of a widget's view state among the synced thumbnails, as the task runs it (background, then main thread). */
@RunWith(RobolectricTestRunner::class)
class ViewStateLookupTaskTest {
    private var found: List<Any?>? = null

    private fun thumbnail(age: Long, vararg entries: String) = Thumbnail().apply {
        key = "home"
        json = entries.joinToString(",", "[", "]")
        timestamp = System.currentTimeMillis() - age
    }

    private fun lookUp(elementId: String, sharedElementId: String?, vararg thumbnails: Thumbnail) {
        val task = ViewStateLookupTask(elementId, sharedElementId, thumbnails.toList()) { states, transition, matched, shared ->
            found = listOf(states?.map { it.elementId }, transition?.type, matched, shared)
        }
        task.doInBackground()
        task.onPostExecute(null)
    }

    private val later = "2099-01-01T00:00:00.000Z"

    @Test
    fun theMatchingViewStateAndSharedElementOfAFreshSwitchedOnWidgetAreFoundPastStatesDropped() {
        val widget = """{"date":"$later","ttl":60000,"settings":{"enabled":true,"transition":{"type":"fade","duration":300},"viewStates":[
            {"elementId":"old","date":"2001-01-01T00:00:00.000Z"},
            {"elementId":"e1","date":"$later","sharedElements":[{"sharedElementId":"s0"},{"sharedElementId":"s1"}]},
            {"elementId":"e2","date":"$later"}]}}"""
        val off = """{"date":"$later","settings":{"enabled":false,"viewStates":[{"elementId":"e1","date":"$later"}]}}"""

        lookUp("e1", "s1", thumbnail(1000, off, widget))

        assertEquals(listOf(listOf("e1", "e2"), "fade", 0, 1), found)
    }

    @Test
    fun aStaleThumbnailIsSkippedAndClearedFromTheSdksThumbnails() {
        val stale = thumbnail(10_000, """{"date":"$later","ttl":5000,"settings":{"enabled":true,"viewStates":[{"elementId":"e1","date":"$later"}]}}""")
        val fresh = thumbnail(10_000, """{"date":"$later","settings":{"enabled":true,"viewStates":[{"elementId":"x","date":"$later"}]}}""")
        SdkState.getInstance().setThumbnails(listOf(stale, fresh))

        lookUp("e1", null, stale)

        assertEquals(listOf(null, null, 0, 0), found)
        assertEquals(listOf(fresh), SdkState.getInstance().thumbnails)
    }
}
