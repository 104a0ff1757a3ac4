/*
 * Calls a UPIBridge built on fresh BridgeComponents and reads back what it sent to the page. That
 * is either scripts on the JS callback, or callback name and payload pairs on the callback
 * invoker. The cases are credentials with no service to ask, a sound with no name, and SIM
 * operators without the phone state permission.
 */
package `in`.dortarix.hyperupi

import android.os.Looper
import android.util.Base64
import org.robolectric.RuntimeEnvironment
import `in`.dortarix.hyper.core.BridgeComponents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UPIBridgeTest {
    private val components = BridgeComponents(RuntimeEnvironment.getApplication())
    private val bridge = UPIBridge(components)

    @Test
    fun credentialsWithoutTheClServiceAnswerThePageWithTheBareCallback() {
        // The reply script may come later, so the loop below idles the main looper for up to five
        // seconds until one appears.
        bridge.getCredentials("bank", "salt", "creds", "PIN", "acc", "txn", "furl", "ts", "onCreds")
        val deadline = System.currentTimeMillis() + 5000
        while (components.jsCallback!!.scripts.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Only the callback name is passed, with no arguments.
        assertEquals(listOf<String?>("window.callUICallback(\"onCreds\")"), components.jsCallback!!.scripts)
    }

    @Test
    fun aSoundWithoutANameIsAnsweredWithAnError() {
        bridge.playSound(null, "onSound")
        // The error payload carries error as the string "true" and the message Base64-encoded with
        // NO_WRAP, so it stays on one line.
        val message = Base64.encodeToString("sound NOT PROVIDED".toByteArray(), Base64.NO_WRAP)
        assertEquals(listOf("onSound" to "{\"error\":\"true\",\"data\":\"$message\"}"), components.callbackInvoker.callbacks)
    }

    @Test
    fun withoutThePhoneStatePermissionTheSimOperatorsAreEmpty() {
        assertEquals("", bridge.getSIMOperators())
    }
}
