package o

/**
 * The stories data as read from the stories JSON: its windows (story groups). A window names the
 * custom placeholders its texts use; the parser tells it which of them have a value.
 */
data class ParseResult(val windows: List<Window>) {
    class Window(
        val key: String,
        val placeholderKeys: List<String>?,
    ) {
        var hasMissingInfo: Boolean = false
        var placeholderValues: Map<String, String> = emptyMap()
    }

    companion object {
        @JvmField
        val DEFAULT = ParseResult(emptyList())
    }
}
