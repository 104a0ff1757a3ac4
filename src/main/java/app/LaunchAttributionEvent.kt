package app

/** Value of an analytics event property: the app id of a launch attribution. */
class AttributionFirstProperty(val value: String)

/** Value of an analytics event property: the installing store of a launch attribution. */
class AttributionSecondProperty(val value: String)

/** Value of an analytics event property: the first install time of a launch attribution. */
class AttributionThirdProperty(val value: String)

/** Where this install came from, sent on the first launch. */
class LaunchAttributionEvent(
    private val first: AttributionFirstProperty,
    private val second: AttributionSecondProperty,
    private val third: AttributionThirdProperty,
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "LaunchAttribution",
        "first" to first.value,
        "second" to second.value,
        "third" to third.value,
    )
}
