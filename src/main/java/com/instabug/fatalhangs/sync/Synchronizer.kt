package com.instabug.fatalhangs.sync

import com.instabug.commons.logging.logVerbose
import com.instabug.crash.network.CrashNetworkConfigs
import com.instabug.crash.network.CrashNetworkManager
import com.instabug.crash.settings.RateLimitSettings
import com.instabug.fatalhangs.di.FatalHangsLocator

/** Sends the kept fatal hangs. */
interface Synchronizer {
    fun sync()
}

/**
 * Sends the kept fatal hangs, oldest first, on the IO executor; a hang the server took leaves the
 * cache (with its files); a failed send stops the run, and the rest wait for the next one.
 */
class DefaultSynchronizer : Synchronizer {
    override fun sync() {
        FatalHangsLocator.getIOExecutor().execute {
            val context = FatalHangsLocator.getApplicationContext() ?: return@execute
            val network = CrashNetworkManager(
                FatalHangsLocator.getIOExecutor(), context, CrashNetworkConfigs.getInstance(),
                RateLimitSettings.getInstance(), FatalHangsLocator.getNetworkManager()
            )
            val cache = FatalHangsLocator.getCache()
            for (hang in cache.getAll()) {
                if (!network.sendIncident(CrashNetworkConfigs.FATAL_HANGS_ENDPOINT, hang.toJson()).isDone) return@execute
                cache.delete(hang)
                hang.getSavingDirOnDisk(context).deleteRecursively()
                logVerbose("Fatal hang ${hang.id} sent")
            }
        }
    }
}
