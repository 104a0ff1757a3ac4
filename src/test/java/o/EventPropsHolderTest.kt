/*
 * Builds EventPropsHolder from an ExperimentRepository over the loaded device and a config source,
 * waits for the props to fill in the background, then checks how device values, config content and
 * renames combine. An AppConfig's content replaces device values and its renames move keys. A
 * source that is not an AppConfig leaves device values standing and applies no renames.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.DeviceLoader

@RunWith(RobolectricTestRunner::class)
class EventPropsHolderTest {

    /**
     * Polls every 10 ms for up to 5 seconds and returns quietly on timeout.
     */
    private fun awaitKey(holder: EventPropsHolder, key: String) {
        val deadline = System.currentTimeMillis() + 5000
        while (!holder.props.containsKey(key) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
    }

    @Test
    fun theDevicesPropsTakeTheConfigsContentThenItsRenames() {
        val device = DeviceLoader.load(RuntimeEnvironment.getApplication())
        val repository = ExperimentRepository(HttpClient.Default(), device, emptyList())
        // The first map is content (os and team) and the second renames team to team_name.
        val config = AppConfig(AppConfig.Section(mapOf("os" to "configured", "team" to "t1"), mapOf("team" to "team_name")))

        val holder = EventPropsHolder(repository, config)
        awaitKey(holder, "team_name")

        // The config's os replaces the device's own value.
        assertEquals("configured", holder.props["os"])
        assertEquals("t1", holder.props["team_name"])
        // After renaming, the original key is gone.
        assertFalse(holder.props.containsKey("team"))
        assertEquals(device.model(), holder.props["model"])

        // The rename also applies to later updates: team t2 lands under team_name.
        holder.updateProps(hashMapOf("team" to "t2"))
        assertEquals("t2", holder.props["team_name"])
    }

    @Test
    fun withASourceThatIsNoAppConfigTheDevicesPropsStandAndAnUpdateSkipsTheRenames() {
        val device = DeviceLoader.load(RuntimeEnvironment.getApplication())
        // An empty ConfigSource implementation that is not an AppConfig.
        val holder = EventPropsHolder(ExperimentRepository(HttpClient.Default(), device, emptyList()), object : ConfigSource {})
        awaitKey(holder, "device_name")

        holder.updateProps(hashMapOf("team" to "t2"))
        // With no renames, the update stays under team, and os keeps the device value "Android".
        assertEquals("t2", holder.props["team"])
        assertEquals("Android", holder.props["os"])
    }
}
