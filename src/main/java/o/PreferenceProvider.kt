package o

import shared.PreferenceStore

/** Opens the device store's preferences. */
interface PreferenceProvider {
    fun getStore(): PreferenceStore
}
