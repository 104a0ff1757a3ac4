package common

import com.dream.sports.events.EventBatch
import com.dream.sports.pluggermodule.PluggerLog
import com.dream.sports.pluggermodule.network.IApi
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import kotlinx.coroutines.delay
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The plugger's server calls with retries: an answer whose status is one of [retryStatusCodes] is
 * asked for again, up to [retryCount] more times, after a wait of [retryDelay] ms that the
 * [retrialPolicy] grows (LINEAR: the same each time, INCREMENTAL: times the retry's number,
 * QUADRATIC: times its square). Any other answer, and the last one, goes back to the caller.
 */
class RetryNetworkApi(
    private val api: IApi,
    private val isLoggingEnabled: Boolean,
    private val retrialPolicy: NetworkRetrialPolicy,
    private val retryCount: Int,
    private val retryDelay: Long,
    private val plugins: Plugins,
    private val retryStatusCodes: Set<Int>,
) : IApi {

    override suspend fun postEvents(headers: Map<String, String>, batch: EventBatch): Response<ResponseBody> =
        withRetries("postEvents") { api.postEvents(headers, batch) }

    override suspend fun postClientConfig(headers: Map<String, String>, params: Map<String, String>): Response<Any> =
        withRetries("postClientConfig") { api.postClientConfig(headers, params) }

    private suspend fun <T> withRetries(call: String, request: suspend () -> Response<T>): Response<T> {
        var response = request()
        var retry = 1
        while (retry <= retryCount && response.code() in retryStatusCodes) {
            val wait = waitBefore(retry)
            if (isLoggingEnabled) {
                PluggerLog.warn(plugins.pluginName, "$call answered ${response.code()}: retry $retry of $retryCount in $wait ms")
            }
            // The answer that is asked for again is let go.
            response.errorBody()?.close()
            delay(wait)
            response = request()
            retry++
        }
        return response
    }

    private fun waitBefore(retry: Int): Long = retrialPolicy.waitBefore(retryDelay, retry)
}
