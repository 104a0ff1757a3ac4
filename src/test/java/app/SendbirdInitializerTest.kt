package app

import android.os.Looper
import com.app.dream11.core.factory.ServiceFactory
import com.sendbird.android.SendbirdChat
import o.FeatureRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SendbirdInitializerTest {
    @After
    fun restoreTheRemoteConfig() = o.StartedExperiments.remoteConfig(null)

    @Test
    fun theChatFeatureStartsTheSdkWithTheApplicationIdOfTheConfig() {
        // The chat switch and the chat app id, as the remote config gives them.
        o.StartedExperiments.remoteConfig(mapOf("can_sendbird_SDKInitialised" to true, ConfigKeys.getConfigKey() to "chat-app-1"))

        FeatureRegistry.getInstance().chatFeature
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(SendbirdChat.isInitialized)
    }

    @Test
    fun withNoApplicationIdInTheConfigTheInitReportsItsFailure() {
        val results = mutableListOf<String>()

        ServiceFactory.getInstance().serviceProvider.sendBirdService()
            .init({ results.add("success") }, { results.add("failure") })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("failure"), results)
    }
}
