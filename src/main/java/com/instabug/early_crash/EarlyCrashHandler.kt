/*
 * Keeps early-crash caching in step with the crash configuration. On init and on feature events it
 * posts work to one named IO queue. That work reads the enabled flag and either trims the cache to
 * maxCrashes and sends it, or clears it. crashActive remembers the last applied state, so updates
 * that change nothing are skipped.
 */
package com.instabug.early_crash

import android.content.Context
import com.instabug.commons.SdkListener
import com.instabug.early_crash.di.EarlyCrashLocator
import com.instabug.early_crash.threading.TaskExecutor
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.util.threading.PoolProvider

class EarlyCrashHandler : SdkListener {

    /**
     * Starts true. onInit overwrites it without comparing, while updateCrashState only changes it
     * when the configuration differs.
     */
    private var crashActive = true

    private fun updateCrashState() {
        val crashReportingEnabled = EarlyCrashLocator.getEarlyCrashConfigurations().isCrashConfigEnabled
        // An unchanged flag means no trim, send or clear; for example, a second Features.Updated
        // that still reports enabled does nothing.
        if (crashReportingEnabled == crashActive) return

        crashActive = crashReportingEnabled

        applyCrashState()
    }

    private fun applyCrashState() {
        if (crashActive) {
            EarlyCrashLocator.getCacheHandler().trimToLimit(
                EarlyCrashLocator.getEarlyCrashConfigurations().maxCrashes,
                TaskExecutor.getDefault()
            )
            EarlyCrashLocator.createCrashSender().invoke()
        } else {
            EarlyCrashLocator.getCacheHandler().clear(TaskExecutor.getDefault())
        }
    }

    private fun postTask(task: () -> Unit) {
        // Every lifecycle task goes through this one named queue, and crashActive is read and
        // written only inside these tasks.
        PoolProvider.postOrderedIOTask("early-crashes-lifecycle-op-exec") {
            runTask(task)
        }
    }

    private fun runTask(task: () -> Unit) {
        task()
    }

    override fun onPreInit(context: Context) {
    }

    override fun onInit(context: Context) {
        postTask {
            // Applies the state whatever its previous value, so the first run always either trims
            // and sends or clears.
            crashActive = EarlyCrashLocator.getEarlyCrashConfigurations().isCrashConfigEnabled
            applyCrashState()
        }
    }

    override fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        when {
            sdkCoreEvent == IBGSdkCoreEvent.NetworkActivated -> {
                // Network-activated event: only send cached crashes if crashing is enabled.
                postTask {
                    if (crashActive) {
                        // The trim is not repeated here; this only sends what is cached.
                        EarlyCrashLocator.createCrashSender().invoke()
                    }
                }
            }
            sdkCoreEvent is IBGSdkCoreEvent.Features.Updated -> {
                postTask {
                    updateCrashState()
                }
            }
            sdkCoreEvent is IBGSdkCoreEvent.FeaturesFetched -> {
                // Apply the fetched features into the configurations, then re-derive the crash state.
                postTask {
                    EarlyCrashLocator.getCommonsConfigurations().handleConfiguration(sdkCoreEvent.response)
                    updateCrashState()
                }
            }
        }
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onDestroy() {
    }
}
