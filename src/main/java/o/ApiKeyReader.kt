package o

/**
 * Reads an API's two keys from the device's settings store, under the prefix the holder gives
 * ("<api>_primary_key", "<api>_secondary_key"); a key never stored reads as empty.
 */
class ApiKeyReader(private val prefix: String) {

    private val store = FeatureRegistry.getInstance().settings

    fun getPrimaryKey(): String = store.getString(prefix + "primary_key", "")

    fun getSecondaryKey(): String = store.getString(prefix + "secondary_key", "")
}
