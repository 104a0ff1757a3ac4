package common

import app.AnalyticsEvent
import o.ErrorMessageProperty
import o.ForceRefreshBoolean
import o.SduiComponentName
import o.SduiEnabledFlag

// The server-driven UI's analytics events (SDUICampaignService), beside the tree's
// SduiComponentFoundViaName; each sends its event name as "eventName" (names guessed in its style).

/** Where a component's layout came from: "default", "storage" or "cached". */
data class LayoutSourceProperty(val value: String)

/** Where in the SDUI code an error happened. */
data class ErrorTagProperty(val value: String)

/** The error itself, as its toString. */
data class ErrorProperty(val value: String)

/** The platform that reported the event ("Android-Native"). */
data class PlatformProperty(val value: String)

/** A component's layout was asked for ("SduiGetLayout"). */
data class GetLayoutEvent(
    private val componentName: SduiComponentName,
    private val layoutSource: LayoutSourceProperty,
    private val forceRefresh: ForceRefreshBoolean,
    private val sduiEnabled: SduiEnabledFlag,
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "SduiGetLayout",
        "componentName" to componentName.value,
        "layoutSource" to layoutSource.value,
        "isForceRefresh" to forceRefresh.value,
        "isSduiEnabled" to sduiEnabled.isEnabled,
    )
}

/** An SDUI lookup failed ("SduiError"). */
data class SduiErrorEvent(
    private val errorTag: ErrorTagProperty,
    private val error: ErrorProperty,
    private val errorMessage: ErrorMessageProperty,
    private val platform: PlatformProperty,
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "SduiError",
        "errorTag" to errorTag.value,
        "error" to error.value,
        "errorMessage" to errorMessage.value,
        "platform" to platform.value,
    )
}
