/*
 * Checks that AuthHeaderProvider builds its request headers from the device's stored values. The
 * experiment token saved in database storage is sent back as the experiment-token header. The
 * saved preference auth token becomes the Authorization header. The same provider shows a newly
 * saved token on its next getHeaders call.
 */
package common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.DeviceLoader

@RunWith(RobolectricTestRunner::class)
class AuthHeaderProviderTest {
    @Test
    fun sendsTheServersLastExperimentTokenBack() {
        val device = DeviceLoader.load(RuntimeEnvironment.getApplication())
        val provider = AuthHeaderProvider(device)
        assertNull(provider.getHeaders()["experiment-token"])

        device.database.storage.saveExperimentToken("exp-1")

        val headers = provider.getHeaders()
        assertEquals("exp-1", headers["experiment-token"])
        // With no saved sign-in token the Authorization header is present but empty, not missing.
        assertEquals("", headers["Authorization"])
    }

    @Test
    fun aSavedSignInsTokenIsTheAuthorizationHeader() {
        val device = DeviceLoader.load(RuntimeEnvironment.getApplication())
        device.database.preferences.setAuthToken("tok-7")
        try {
            assertEquals("tok-7", AuthHeaderProvider(device).getHeaders()["Authorization"])
        } finally {
            // Cleared in finally so the token is reset even when the assertion fails.
            device.database.preferences.setAuthToken(null)
        }
    }
}
