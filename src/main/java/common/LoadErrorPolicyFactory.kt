package common

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/** The media sources' load error policy: a failed load is retried the given number of times. */
object LoadErrorPolicyFactory {
    @JvmStatic
    fun errorPolicy(retryCount: Int): LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy(retryCount)
}
