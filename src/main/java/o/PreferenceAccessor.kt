package o

import shared.PreferenceStore

/** Access to the device store's preference store. */
class PreferenceAccessor private constructor(val store: PreferenceStore) {

    companion object {
        @JvmStatic
        fun of(store: PreferenceStore): PreferenceAccessor = PreferenceAccessor(store)
    }
}
