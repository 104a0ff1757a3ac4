package o

import app.AnalyticsEvent

/** Value of an analytics event property: what failed. */
data class FailureName(val value: String)

/** Value of an analytics event property: why it failed. */
data class FailureReason(val value: String)

/** A failure sent to the in-house event pipeline ("Failure" events): its name and its reason. */
class FailureEvent(private val name: FailureName, private val reason: FailureReason) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "Failure",
        "name" to name.value,
        "reason" to reason.value
    )
}
