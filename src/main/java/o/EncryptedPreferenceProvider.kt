package o

import android.content.Context
import common.StringCipher
import shared.PreferenceStore

/**
 * The device store's preferences, kept in the named preference file; [cipher] is the device's
 * secure cipher that the store was opened with.
 */
class EncryptedPreferenceProvider(
    private val context: Context,
    val cipher: StringCipher,
    private val name: String
) : PreferenceProvider {

    private val preferenceStore: PreferenceStore by lazy {
        PreferenceStore(context.getSharedPreferences(name, Context.MODE_PRIVATE))
    }

    override fun getStore(): PreferenceStore = preferenceStore
}
