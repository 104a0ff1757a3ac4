package o

/**
 * One flag group of the server's answer: its name, its template (each flag key with its value) and
 * the keys that also count as legacy (ungrouped) flags.
 */
class FeatureFlagData(
    private val name: String?,
    private val template: ConfigTemplate?,
    private val legacyKeys: List<String>?,
) {
    /** Throws IllegalStateException when the server sent the group without a name. */
    fun name(): String = checkNotNull(name) { "feature flag group without a name" }

    fun template(): ConfigTemplate? = template

    fun legacyKeys(): List<String>? = legacyKeys
}
