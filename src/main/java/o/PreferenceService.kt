package o

import shared.PreferenceStore

/** The device store's preference store, as a service handed to its users. */
class PreferenceService private constructor(val store: PreferenceStore) {

    companion object {
        @JvmStatic
        fun of(store: PreferenceStore): PreferenceService = PreferenceService(store)
    }
}
