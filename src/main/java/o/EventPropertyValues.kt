package o

// Values of analytics event properties, as the events read them.

/** The name under which a server-driven UI component was found. */
data class SduiComponentName(val value: String)

/** Whether the random stats data is available. */
data class IsAvailableProperty(val value: Boolean)

/** How the user answered the restrict/unfollow confirmation. */
data class InteractionType(val type: String)
