package o

import android.os.AsyncTask
import android.os.Looper
import core.WidgetData
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The widget lookup reads what the thumbnail sync stored for a group: the first fresh widget that may show. */
@RunWith(RobolectricTestRunner::class)
class SavePngAttributesTest {

    @Before
    fun startTheSdk() {
        // The SDK's start opens its user database, where the config's widgets are kept.
        SdkCore.getInstance().init(RuntimeEnvironment.getApplication())
    }

    @After
    fun closeTheDatabase() {
        // The SDK state is one a process; each test's application gets its own database.
        SdkState.getInstance().userDatabase.close()
        SdkState.getInstance().setUserDatabase(null)
    }

    private fun lookUp(key: String): WidgetData? {
        var found: WidgetData? = null
        val task = WidgetDataLoadTask(RuntimeEnvironment.getApplication(), key) { found = it }
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get()
        shadowOf(Looper.getMainLooper()).idle()
        return found
    }

    @Test
    fun theFirstFreshSwitchedOnWidgetOfTheGroupIsFoundWithItsPastViewStatesDropped() {
        val future = "2999-01-01T00:00:00.000Z"
        val past = "2000-01-01T00:00:00.000Z"
        ProfileSyncTask(JSONArray("""[
            {"widgetId": "stale", "clientElementId": "home", "date": "$future", "ttl": -1, "settings": {"enabled": true, "viewStates": [{"date": "$future"}]}},
            {"widgetId": "off", "clientElementId": "home", "date": "$future"},
            {"widgetId": "ended", "clientElementId": "home", "date": "$past", "settings": {"enabled": true, "viewStates": [{"date": "$future"}]}},
            {"widgetId": "shown", "clientElementId": "home", "date": "$future", "settings": {"enabled": true, "viewStates": [{"date": "$past"}, {"date": "$future"}]}}
        ]""")).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get()
        shadowOf(Looper.getMainLooper()).idle()

        val widget = lookUp("home")
        assertEquals("shown", widget?.id)
        assertEquals(listOf(future), widget!!.settings.viewStates.map { it.date })
        assertNull(lookUp("cart"))
    }
}
