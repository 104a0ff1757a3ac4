/*
 * Checks that configuring ConfigSourceImpl with a key-value store asks that store exactly once,
 * for the firebase_cache_interval long with a default of 120. It also checks that a key that was
 * never fetched reports isDefault and reads as a null object.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigSourceImplTest {
    @Test
    fun configureReadsTheStoredFetchIntervalAndUnfetchedKeysReadAsDefaults() {
        val asked = mutableListOf<Pair<String, Long>>()
        val source: RemoteConfigSource = ConfigSourceImpl()

        // A real preferences store from the app's DeviceLoader, so every call except getLong
        // behaves as it would in the app.
        val store = shared.DeviceLoader.load(org.robolectric.RuntimeEnvironment.getApplication()).preferences.get()
        // Kotlin delegation forwards every call to the real store except getLong, which records
        // the key and default it was asked for and answers 30.
        source.configure(object : common.KeyValueStorage by store {
            override fun getLong(key: String, defaultValue: Long): Long {
                asked += key to defaultValue
                return 30L
            }
        })

        assertEquals(listOf("firebase_cache_interval" to 120L), asked)
        assertTrue(source.isDefault("home_banner"))
        assertNull(source.getObject("home_banner", Map::class.java))
    }
}
