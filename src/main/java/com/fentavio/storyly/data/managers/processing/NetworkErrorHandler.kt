/*
 * Handles a network failure. If the manager's current error type is StorylyData, it tracks a
 * ParseFailed event whose error is "NetworkFailed:" plus the message. The message is logged either
 * way, and a null message shows as "null".
 */
package com.fentavio.storyly.data.managers.processing

import com.fentavio.storyly.analytics.AnalyticsEvent
import o.ErrorParams
import o.ProcessingManager
import o.put

/** Handles network errors by logging and tracking parse failures. */
internal class NetworkErrorHandler(private val manager: ProcessingManager) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        if (manager.currentState().error?.type == UpdateSource.StorylyData) {
            val errorParams = ErrorParams()
            errorParams.put("error", "NetworkFailed:$errorMessage")
            manager.analytics.track(
                AnalyticsEvent.ParseFailed,
                errorParams.build(),
            )
        }
        manager.logError(errorMessage)
    }
}
