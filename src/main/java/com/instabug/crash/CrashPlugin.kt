package com.instabug.crash

import android.content.Context
import com.instabug.commons.SdkListener
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.logging.logError
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.threading.CrashDataParser
import com.instabug.commons.utils.updateScreenShotAnalytics
import com.instabug.crash.cache.CrashesCache
import com.instabug.crash.di.CrashLocator
import com.instabug.crash.models.Crash
import com.instabug.crash.utils.CrashReportingUtility
import com.instabug.early_crash.EarlyCrashReporter
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.model.State
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.TimeUtils
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.TimeUnit

/**
 * Crash reporting: from the SDK's pre-init on, the app's uncaught exceptions come here first.
 * Until the SDK has initialised, a crash is handed to the early crash reporter; afterwards, while
 * crash reporting is on, it is kept as a fatal [Crash] and sent at once (waiting a few seconds
 * at most). Either way the exception then goes on to the handler that was installed before.
 * Kept crashes are sent when the SDK starts and on the core event NetworkActivated (which nothing here posts yet).
 */
class CrashPlugin : SdkListener {
    @Volatile
    private var initialised = false
    @Volatile
    private var context: Context? = null

    override fun onPreInit(context: Context) {
        this.context = context.applicationContext ?: context
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous is UncaughtHandler) return
        Thread.setDefaultUncaughtExceptionHandler(UncaughtHandler(previous))
    }

    override fun onInit(context: Context) {
        initialised = true
    }

    override fun onStart(context: Context) {
        PoolProvider.postIOTask { CrashReportingUtility.syncCrashes() }
    }

    override fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            IBGSdkCoreEvent.NetworkActivated -> PoolProvider.postIOTask { CrashReportingUtility.syncCrashes() }
            is IBGSdkCoreEvent.FeaturesFetched -> CrashLocator.createDefaultConfigurations().handleConfiguration(sdkCoreEvent.response)
            is IBGSdkCoreEvent.ReproState -> CrashLocator.getSessionConfigurations().handle(sdkCoreEvent.modesMap)
            else -> Unit
        }
    }

    private fun capture(thread: Thread, throwable: Throwable) {
        val context = com.instabug.library.Instabug.getApplicationContext() ?: context ?: return
        val parser = CrashDataParser(throwable, thread)
        if (!initialised) {
            EarlyCrashReporter.Factory().create().syncRecentCrash(parser, context)
            return
        }
        if (!CrashReportingUtility.isCrashReportingEnabled()) return
        val state = State.getNonChangingState(context).apply { runCatching { updateScreenShotAnalytics() } }
        val crash = Crash(
            TimeUtils.currentTimeMillis().toString(),
            parser.crashDetails.toString(),
            parser.threadsDetails.toString(),
            Incident.Type.FatalCrash,
            state,
            IncidentMetadata.Factory.create(),
        )
        CrashesCache.insert(crash)
        InstabugCore.getRunningSession()?.let { CommonsLocator.getSessionLinker().linkIncident(it.id, crash.metadata.uuid, Incident.Type.FatalCrash) }
        SettingsManager.getInstance().isCrashedSession = true
        logVerbose("Crash ${crash.id} kept")
        CrashLocator.createNetworkManager()?.syncCrashes()?.let { sync ->
            runCatching { sync.get(SYNC_TIMEOUT_SECONDS, TimeUnit.SECONDS) }
        }
    }

    private inner class UncaughtHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            runCatching { capture(thread, throwable) }.onFailure { logError("Couldn't capture the crash", it) }
            previous?.uncaughtException(thread, throwable)
        }
    }

    companion object {
        private const val SYNC_TIMEOUT_SECONDS = 3L
    }
}
