package shared

/**
 * The API responses the scripts keep in the device's cache store (D11ApiCacheJSIModule): read all,
 * list the keys, drop some or all.
 */
class ApiCache(private val store: PreferenceStore) {

    fun all(): HashMap<String, String> {
        val entries = HashMap<String, String>()
        for (key in store.getAllKeys().orEmpty()) {
            val value = try {
                store.getString(key)
            } catch (e: ClassCastException) {
                null
            }
            if (value != null) entries[key] = value
        }
        return entries
    }

    fun allKeys(): ArrayList<String> = arrayListOf(*store.getAllKeys().orEmpty())

    fun deleteByKeys(keys: ArrayList<String>): Boolean {
        keys.forEach { store.remove(it) }
        return true
    }

    fun deleteAll(): Boolean {
        store.clear()
        return true
    }
}
