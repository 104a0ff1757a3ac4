package o

import shared.PreferenceStore

/** The app's settings as the home controller reads them: the device's settings store. */
class SettingsRepository(private val store: PreferenceStore) {

    /** Every stored setting that holds text; entries of other types are left out. */
    fun mapFromClass(): SettingsData {
        val values = LinkedHashMap<String, String>()
        for (key in store.getAllKeys().orEmpty()) {
            val value = try {
                store.getString(key)
            } catch (e: ClassCastException) {
                null
            }
            if (value != null) values[key] = value
        }
        return SettingsData(values)
    }
}
