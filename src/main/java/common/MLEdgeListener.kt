package common

import com.app.dream11.mledge.MLTrace

/** What the on-device model runtime reports to its host: failures it handled and its timed steps. */
interface MLEdgeListener {
    fun recordException(message: String, throwable: Throwable)

    fun startExecutionTrace(instaBugCustomMLTrace: MLTrace)

    fun endExcecutionTrace(instaBugCustomMLTrace: MLTrace)
}
