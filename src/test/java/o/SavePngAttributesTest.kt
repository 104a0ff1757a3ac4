package o

import android.os.Looper
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

/** The widget lookup reads what the thumbnail sync stored for a group: the first fresh widget that may show. */
@RunWith(RobolectricTestRunner::class)
class SavePngAttributesTest {

    private val now: Executor = Executor { it.run() }

    @Before
    fun freshDatabase() {
        // The SDK state is one a process; each test's application gets its own database.
        SdkState.getInstance().setDatabase(null)
        SdkState.getInstance().openDatabase(RuntimeEnvironment.getApplication())
    }

    private fun lookUp(key: String): WidgetConfig? {
        var found: WidgetConfig? = null
        savePngAttributes(RuntimeEnvironment.getApplication(), key) { found = it }.executeOnExecutor(now)
        shadowOf(Looper.getMainLooper()).idle()
        return found
    }

    @Test
    fun theFirstFreshSwitchedOnWidgetOfTheGroupIsFoundWithItsPastViewStatesDropped() {
        val future = "2999-01-01T00:00:00.000Z"
        val past = "2000-01-01T00:00:00.000Z"
        ProfileSyncTask(JSONArray("""[
            {"id": "stale", "groupKey": "home", "date": "$future", "ttl": -1, "settings": {"enabled": true, "viewStates": [{"date": "$future"}]}},
            {"id": "off", "groupKey": "home", "date": "$future"},
            {"id": "ended", "groupKey": "home", "date": "$past", "settings": {"enabled": true, "viewStates": [{"date": "$future"}]}},
            {"id": "shown", "groupKey": "home", "date": "$future", "settings": {"enabled": true, "viewStates": [{"date": "$past"}, {"date": "$future"}]}}
        ]""")).executeOnExecutor(now)
        shadowOf(Looper.getMainLooper()).idle()

        val widget = lookUp("home")
        assertEquals("shown", widget?.id)
        assertEquals(listOf(future), widget!!.settings.viewStates.map { it.date })
        assertNull(lookUp("cart"))
    }
}
