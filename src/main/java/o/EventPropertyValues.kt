package o

// Values of analytics event properties, as the events read them.

/** The name under which a server-driven UI component was found. */
data class SduiComponentName(val value: String)

/** Whether the random stats data is available. */
data class IsAvailableProperty(val value: Boolean)

/** How the user answered the restrict/unfollow confirmation. */
data class InteractionType(val type: String)

/** The user's coins when random stats were asked for. */
data class CoinsProperty(val value: Int)

/** The random stats data as the server sent it. */
data class JsonProperty(val value: String)

/** When the asked-for random stats start and end. */
data class RequestedStartTimeProperty(val value: String)

data class RequestedEndTimeProperty(val value: String)
