/*
 * Checks two things about UserFeatureRepository under Robolectric: the user counts as signed in
 * only while both an auth token and a session are stored, and the login switch and message come
 * from the Firebase Remote Config defaults.
 */
package o

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserFeatureRepositoryTest {

    @Test
    fun aUserIsSignedInOnlyWhileBothTokenAndSessionAreStored() {
        val repository = UserFeatureRepository()
        assertFalse(repository.isUserLoggedIn())

        repository.setAuthToken("token")
        // A token alone is not enough while the session is still unset.
        assertFalse(repository.isUserLoggedIn())
        repository.updateSession("session")
        assertTrue(repository.isUserLoggedIn())

        // Passing null as the session signs the user out again, even though the token stays
        // stored.
        repository.updateSession(null)
        assertFalse(repository.isUserLoggedIn())
    }

    @Test
    fun signInSwitchAndMessageComeFromTheRemoteConfig() {
        // The defaults are set before the repository is built.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_login_enabled" to true, "login_message" to "Welcome back"))
        val repository = UserFeatureRepository()

        assertTrue(repository.isLoginEnabled())
        assertEquals("Welcome back", repository.getLoginMessage().blockingFirst())
    }
}
