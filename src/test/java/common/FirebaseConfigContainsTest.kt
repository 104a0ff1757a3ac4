/*
 * Checks that the config provider's contains reports true only for a whole key present in the
 * remote config defaults.
 */
package common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import o.ConfigSourceImpl as FirebaseConfigProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FirebaseConfigContainsTest {

    @Test
    fun containsHoldsForAKeyGivenInTheDefaultsAndNotForAPrefixOfOne() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("chat_enabled" to true, "chat_page_size" to 20L))
        val config = FirebaseConfigProvider()

        assertTrue(config.contains("chat_enabled"))
        // "chat" is a prefix of both default keys but not a key itself.
        assertFalse(config.contains("chat"))
        assertFalse(config.contains("video_enabled"))
    }
}
