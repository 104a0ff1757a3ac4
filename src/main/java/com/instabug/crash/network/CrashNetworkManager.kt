/*
 * Sends reports by two paths that share the rate-limit settings. syncCrashes walks the crash cache
 * on the executor and calls sendIncident for each crash. sendIncident takes any endpoint, such as
 * those in CrashNetworkConfigs. It reads the limit before each send, records when the request
 * started, and stores a new limit when the server refuses. Its result decides whether a kept
 * report may be dropped.
 */
package com.instabug.crash.network

import android.content.Context
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.logging.logDebug
import com.instabug.commons.logging.logError
import com.instabug.commons.metadata.CrashMetadataMapper
import com.instabug.crash.cache.CrashesCache
import com.instabug.crash.models.Crash
import com.instabug.crash.settings.CrashRequestSettings
import com.instabug.early_crash.model.CrashReport
import com.instabug.early_crash.model.EarlyCrashJsonMapper
import com.instabug.library.networkv2.NetworkManager as CoreNetworkManager
import com.instabug.library.networkv2.RateLimitedException
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.library.util.TimeUtils
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * Sends the crash products' reports through the SDK's network stack, one at a time on the crash
 * requests' executor, within the crash requests' rate limit. A crash the server took leaves the
 * cache (with its files), and the app's crash-sent callback is told of it.
 */
class CrashNetworkManager(
    private val executor: ExecutorService,
    private val context: Context,
    private val configs: CrashNetworkConfigs,
    private val rateLimit: CrashRequestSettings,
    private val network: CoreNetworkManager = CoreNetworkManager(),
) : NetworkManager {

    /**
     * The returned Future completes when the loop ends, whether every crash was handled or the
     * loop broke.
     */
    override fun syncCrashes(): Future<*> = executor.submit {
        for (crash in CrashesCache.getAll()) {
            val result = sendIncident(CrashNetworkConfigs.CRASHES_ENDPOINT, crash.toRequestBody())
            // Only Failed stops the loop, leaving this crash and every later one cached for the
            // next sync. Sent and RateLimited both let the crash be removed.
            if (!result.isDone) break
            if (result is IncidentSendResult.Sent) {
                // The server's "id" becomes the token, or null when it gave none. It is set before
                // the callback's metadata is built from the crash.
                crash.temporaryServerToken = result.response.optString("id", null)
            }
            // The cache entry and files go before the callback runs, so a throwing callback cannot
            // keep the crash around.
            CrashesCache.delete(crash)
            crash.getSavingDirOnDisk(context).deleteRecursively()
            if (result is IncidentSendResult.Sent) {
                // A failing callback is only logged, so the remaining crashes are still sent.
                runCatching { CommonsLocator.getCrashMetadataCallback().onCrashSent(CrashMetadataMapper().buildCrashMetadata(crash)) }
                    .onFailure { logError("Couldn't tell of the sent crash", it) }
            }
        }
    }

    override fun sendIncident(endpoint: String, body: JSONObject): IncidentSendResult {
        // A limited send returns Failed(null), which the sync loop treats as not done and stops
        // on.
        if (rateLimit.isRateLimited) {
            logDebug("Crash requests are rate limited; $endpoint waits")
            return IncidentSendResult.Failed(null)
        }
        // With no app token, nothing is sent and no start time is recorded.
        val request = configs.createRequest(endpoint, body) ?: return IncidentSendResult.Failed(null)
        // Recorded before the request, so a refusal's limit can be measured from this start.
        rateLimit.setLastRequestStartedAt(TimeUtils.currentTimeMillis())
        // Stays Failed(null) unless a callback replaces it.
        var result: IncidentSendResult = IncidentSendResult.Failed(null)
        // result is read right after this call, so the value returned depends on the callbacks
        // having run by then.
        network.doRequestOnSameThread(1, request, object : Request.Callbacks<RequestResponse, Throwable> {
            override fun onSucceeded(response: RequestResponse) {
                // A non-string or unparsable body still counts as Sent, with an empty JSON object.
                val answer = (response.responseBody as? String)?.let { runCatching { JSONObject(it) }.getOrNull() }
                result = IncidentSendResult.Sent(answer ?: JSONObject())
            }

            override fun onFailed(error: Throwable?) {
                result = if (error is RateLimitedException) {
                    rateLimit.setLimitedUntil(error.period)
                    IncidentSendResult.RateLimited
                } else {
                    logError("Couldn't send to $endpoint", error)
                    IncidentSendResult.Failed(error)
                }
            }
        })
        return result
    }

    /** A crash is sent in the form early crashes are: the state's items, its title and threads. */
    private fun Crash.toRequestBody(): JSONObject =
        EarlyCrashJsonMapper().map(CrashReport(id.toLongOrNull() ?: 0L, errorJson, threadsDetails, state)).apply {
            // Every type except FatalCrash is sent as handled.
            put("handled", type != com.instabug.commons.models.Incident.Type.FatalCrash)
            // Puts back the string id, because CrashReport took a numeric one (0 for an id such as
            // "abc"). This replaces any "id" the mapper wrote.
            put("id", id)
        }
}
