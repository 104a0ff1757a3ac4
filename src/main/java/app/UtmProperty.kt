package app

/** Values of the campaign (utm) properties of an attribution. */
sealed class UtmProperty(val value: String) {
    class Campaign(value: String) : UtmProperty(value)

    class Content(value: String) : UtmProperty(value)

    class Medium(value: String) : UtmProperty(value)

    class Term(value: String) : UtmProperty(value)
}

/** Value of an analytics event property: the campaign's source (the media source). */
class UtmSource(val value: String)

/** The campaign (utm) values of the link or ad that brought the user. */
class UtmEvent(
    private val campaign: UtmProperty.Campaign,
    private val content: UtmProperty.Content,
    private val medium: UtmProperty.Medium,
    private val source: UtmSource,
    private val term: UtmProperty.Term,
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "UTM",
        "utm_campaign" to campaign.value,
        "utm_content" to content.value,
        "utm_medium" to medium.value,
        "utm_source" to source.value,
        "utm_term" to term.value,
    )
}
