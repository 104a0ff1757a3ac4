package com.instabug.anr.network

import com.instabug.anr.cache.AnrCache
import com.instabug.anr.model.Anr
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.logging.logError
import com.instabug.commons.metadata.CrashMetadataMapper
import com.instabug.crash.di.CrashLocator
import com.instabug.crash.network.CrashNetworkConfigs
import com.instabug.crash.network.IncidentSendResult
import com.instabug.library.InstabugNetworkJob
import com.instabug.library.util.threading.PoolProvider

/**
 * Sends the kept ANRs that are ready, oldest first, on the crash requests' executor. An ANR the
 * server took leaves the cache (with its files), and the app's crash-sent callback is told of it;
 * a failed send stops the run, and the rest wait for the next start.
 */
class AnrSyncJob private constructor() : InstabugNetworkJob() {
    override fun start() {
        PoolProvider.getNetworkingSingleThreadExecutorService("CRASH").execute { sync() }
    }

    private fun sync() {
        val network = CrashLocator.createNetworkManager() ?: return
        for (anr in AnrCache.getAll().filter { it.anrState == Anr.ANR_STATE_READY_TO_BE_SENT }) {
            val result = network.sendIncident(CrashNetworkConfigs.ANRS_ENDPOINT, anr.toJson())
            if (!result.isDone) return
            AnrCache.delete(anr)
            com.instabug.library.Instabug.getApplicationContext()?.let { anr.getSavingDirOnDisk(it).deleteRecursively() }
            if (result is IncidentSendResult.Sent) {
                anr.temporaryServerToken = result.response.optString("id", null)
                runCatching { CommonsLocator.getCrashMetadataCallback().onCrashSent(CrashMetadataMapper().buildAnrMetadata(anr)) }
                    .onFailure { logError("Couldn't tell of the sent ANR", it) }
            }
        }
    }

    companion object {
        private val job by lazy { AnrSyncJob() }

        @JvmStatic
        fun getInstance(): AnrSyncJob = job
    }
}
