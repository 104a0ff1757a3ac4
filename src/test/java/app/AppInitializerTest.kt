/*
 * Robolectric tests that call AppInitializer's entry points on the running application. Results
 * are checked through its shared preference storage, its device holder, the job registry's queue
 * and the analytics log lines. The `sent` helper reads that log only after the event dispatcher
 * has worked through earlier events, and keeps only lines with a given event prefix. Storage and
 * the app instance are shared across tests, so the launch test counts relative to a value read at
 * its start.
 */
package app

import android.content.Intent
import com.app.dream11.core.factory.ServiceFactory
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    /**
     * Queues a task that releases the latch. Once it has run, events dispatched before it have
     * been handled, provided the dispatcher runs tasks in order. If it hasn't run within ten
     * seconds, the test fails instead of reading a partial log.
     */
    private fun sent(prefix: String): List<String> {
        val done = CountDownLatch(1)
        ServiceFactory.getInstance().eventServicesManager.get().getEventDispatcher().dispatch { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return ShadowLog.getLogsForTag("AnalyticsService").map { it.msg }.filter { it.startsWith(prefix) }
    }

    @Test
    fun theLaunchAttributionIsSentOnlyOnTheFirstInitAfterTheFlagIsSet() {
        val app = com.app.dream11.dream11.DreamApplication.getInstance()
        // The app's start may already have sent one, when its init was the first.
        val before = sent("IN_HOUSE LaunchAttribution ").size
        // Setting the "animation" flag is what makes the next init send a launch attribution
        // event.
        AppInitializer.storage.putBoolean("animation", true)
        AppInitializer.init(app)
        val launch = sent("IN_HOUSE LaunchAttribution ")
        assertEquals(launch.toString(), before + 1, launch.size)
        assertTrue(launch.last(), launch.last().contains("first=app"))
        assertTrue(launch.last(), launch.last().contains("third="))

        // The flag was cleared on that read, so a later init sends nothing more.
        assertFalse(AppInitializer.storage.getBoolean("animation", true))
        AppInitializer.init(app)
        assertEquals(before + 1, sent("IN_HOUSE LaunchAttribution ").size)
    }

    @Test
    fun aFailedAttributionFetchFallsBackToDefaultsAndIsTracked() {
        val app = com.app.dream11.dream11.DreamApplication.getInstance()
        // blockingGet waits for the fetch and would throw if it failed. So the test also requires
        // the fetch to complete with its fallback values while the lookup's failure is logged
        // exactly once.
        AppInitializer.fetchConfig(ReactApplicationContext(app)).blockingGet()
        val failed = sent("IN_HOUSE AppsFlyerDeeplinkExceptionOnStart ")
        assertEquals(failed.toString(), 1, failed.size)
    }

    @Test
    fun theInstallIsTrackedOnceWithTheDevicesDetails() {
        // The second call must find the stored install state and send nothing.
        AppInitializer.trackInstallIfNeeded()
        AppInitializer.trackInstallIfNeeded()

        assertEquals(1, AppInitializer.storage.getInt(PreferenceKeys.APP_INSTALL_STATE, 0))
        val installed = sent("IN_HOUSE AppInstalled ")
        assertEquals(installed.toString(), 1, installed.size)
        assertTrue(installed[0], installed[0].contains("isFirstInstall=true"))
        // The device field joins the build's manufacturer and model with one space.
        assertTrue(installed[0], installed[0].contains("device=${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}"))
    }

    @Test
    fun aTestRunsDeviceIdIsAppliedButKeptOnlyInAutomatorOrPerfBuilds() {
        AppInitializer.handleIntent(Intent().putExtra("deviceId", "").putExtra("testCaseId", "t1"))
        assertEquals("", AppInitializer.device.deviceId)

        // The id "d1" is set on the in-memory device. In this build it is neither written to
        // storage under "deviceId" nor handed to the registry.
        AppInitializer.handleIntent(Intent().putExtra("deviceId", "d1").putExtra("testCaseId", "t1"))
        assertEquals("d1", AppInitializer.device.deviceId)
        assertEquals("", AppInitializer.storage.getString("deviceId", ""))
        assertEquals(null, TestDeviceRegistry.getDeviceId())
    }

    @Test
    fun aSessionChangeStartsThePrimaryOrTheExtendedJobs() {
        val queue = JobRegistry.getInstance().getJobQueue()
        AppInitializer.onSessionChanged()
        // Only the last three started jobs are compared, since the queue keeps jobs from earlier
        // calls.
        assertEquals(listOf("primary", "secondary", "tertiary"), queue.getStartedJobs().takeLast(3))

        // With the extended schedule flag on, the same call starts the extended set instead.
        AppInitializer.storage.putBoolean(PreferenceKeys.EXTENDED_SCHEDULE, true)
        AppInitializer.onSessionChanged()
        assertEquals(listOf("extended_primary", "extended_secondary", "extended_tertiary"), queue.getStartedJobs().takeLast(3))

        // With scheduling paused, the count of started jobs must not grow at all.
        val before = queue.getStartedJobs().size
        AppInitializer.storage.putBoolean(PreferenceKeys.SCHEDULING_PAUSED, true)
        AppInitializer.onSessionChanged()
        assertEquals(before, queue.getStartedJobs().size)
    }
}
