/*
 * Runs ViewStateLookupTask on the thread pool with widget config thumbnails built from JSON, waits
 * for it, then idles the main looper so its callback fills found, experience and indices. Configs
 * use a future date to stay live and the past date to mark a view state as expired. The tests
 * cover a match with a shared element, skipping a malformed config, and an outlived config, which
 * also leaves no stored config from ProfileSyncTask; the user database is closed after each test.
 */
package o

import android.os.AsyncTask
import android.os.Looper
import core.Experience
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The view state lookup scans the stored widget configs for the dated view state of an element. */
@RunWith(RobolectricTestRunner::class)
class ViewStateLookupTaskTest {
    /**
     * Dates far ahead of and far behind now, so the live check does not depend on when the test
     * runs.
     */
    private val future = "2999-01-01T00:00:00.000Z"
    private val past = "2000-01-01T00:00:00.000Z"
    /**
     * Set by the lookup's callback; found is asserted null when the lookup matches nothing.
     */
    private var found: List<ViewState>? = null
    private var experience: Experience? = null
    /**
     * Stays -1 to -1 until the callback sets the matched and shared indices.
     */
    private var indices = -1 to -1

    @After
    fun closeTheDatabase() {
        // Closes and clears the SDK's user database so the next test opens its own.
        if (SdkState.getInstance().userDatabase != null) {
            SdkState.getInstance().userDatabase.close()
            SdkState.getInstance().setUserDatabase(null)
        }
    }

    /**
     * get waits for the background work; AsyncTask delivers its result on the main looper, which
     * the idle then runs.
     */
    private fun lookUp(elementId: String, sharedElementId: String?, thumbnails: List<Thumbnail>) {
        ViewStateLookupTask(elementId, sharedElementId, thumbnails) { states, transition, matched, shared ->
            found = states
            experience = transition
            indices = matched to shared
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The database is read off the main thread, as the SDK reads it.
    private fun stored(key: String): Thumbnail? =
        AsyncTask.THREAD_POOL_EXECUTOR.let { java.util.concurrent.FutureTask { SdkCore.getInstance().database.widgetDataDao.get(key) }.also(it::execute) }.get()

    /**
     * A config under the key home with the given JSON and a timestamp age ms in the past, so a
     * test can make it older than its ttl.
     */
    private fun thumbnail(json: String, age: Long = 0) = Thumbnail().apply {
        key = "home"
        this.json = json
        timestamp = System.currentTimeMillis() - age
    }

    @Test
    fun theElementsDatedViewStateIsFoundWithItsSharedElementAmongTheLiveOnes() {
        // The disabled widget is skipped even though its view state matches. In the enabled one
        // the past-dated detail state is dropped, leaving list and detail; detail is at index 1
        // and price is its second shared element, so both indices are 1.
        lookUp("detail", "price", listOf(thumbnail("""[
            {"widgetId": "off", "date": "$future", "settings": {"enabled": false, "viewStates": [{"date": "$future", "elementId": "detail"}]}},
            {"widgetId": "w", "date": "$future", "experience": {"experienceId": "e1"}, "settings": {"enabled": true, "viewStates": [
                {"date": "$past", "elementId": "detail"},
                {"date": "$future", "elementId": "list"},
                {"date": "$future", "elementId": "detail", "sharedElements": [{"sharedElementId": "title"}, {"sharedElementId": "price"}]}
            ]}}
        ]""")))

        assertEquals(listOf("list", "detail"), found!!.map { it.elementId })
        assertEquals("e1", experience!!.experienceId)
        assertEquals(1 to 1, indices)
    }

    @Test
    fun aMalformedConfigDoesNotHideTheMatchInTheNextOne() {
        // The first thumbnail's JSON does not parse; the lookup moves on and still finds detail in
        // the second one.
        lookUp("detail", null, listOf(thumbnail("not json"), thumbnail("""[
            {"widgetId": "w", "date": "$future", "settings": {"enabled": true, "viewStates": [{"date": "$future", "elementId": "detail"}]}}
        ]""")))

        assertEquals(listOf("detail"), found!!.map { it.elementId })
    }

    @Test
    fun anOutlivedConfigDropsTheStoredConfigsAndMatchesNothing() {
        // Initialises the SDK and stores a home config through ProfileSyncTask so the test can see
        // it removed.
        SdkCore.getInstance().init(RuntimeEnvironment.getApplication())
        ProfileSyncTask(JSONArray("""[{"widgetId": "w", "clientElementId": "home"}]"""))
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(stored("home"))

        // An age of 5000 ms is beyond the ttl of 1000, so this config counts as outlived.
        lookUp("detail", null, listOf(thumbnail("""[
            {"widgetId": "w", "date": "$future", "ttl": 1000, "settings": {"enabled": true, "viewStates": [{"date": "$future", "elementId": "detail"}]}}
        ]""", age = 5000)))

        // Nothing matches even though the view state itself is live, and the stored home config is
        // gone.
        assertNull(found)
        assertNull(stored("home"))
    }
}
