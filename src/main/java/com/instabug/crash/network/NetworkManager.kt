package com.instabug.crash.network

import org.json.JSONObject
import java.util.concurrent.Future

/** How the crash products send what they keep to the SDK's server. */
interface NetworkManager {
    /** Sends the kept crashes, oldest first, on the crash requests' executor. */
    fun syncCrashes(): Future<*>

    /**
     * Sends one incident's report to the endpoint on the calling thread: the server's answer
     * (its JSON, empty when it sent none) once it took the report, null when it did not.
     * A rate-limited answer counts as taken (the report is not sent again) and holds back
     * later sends until the limit ends.
     */
    fun sendIncident(endpoint: String, body: JSONObject): IncidentSendResult
}

/** What became of a report sent: taken (with the server's answer), rate limited, or failed. */
sealed class IncidentSendResult {
    class Sent(val response: JSONObject) : IncidentSendResult()
    object RateLimited : IncidentSendResult()
    class Failed(val error: Throwable?) : IncidentSendResult()

    /** The report need not be kept any longer. */
    val isDone: Boolean get() = this !is Failed
}
