package o

/**
 * One analytics event as it is sent: its name and its properties.
 */
data class AnalyticsEvent(
    val name: String,
    val properties: Map<String, Any?>,
)
