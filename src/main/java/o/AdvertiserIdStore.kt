package o

import shared.PreferenceStore

/** Where the device's advertiser id is kept: the device's settings store, opened once. */
object AdvertiserIdStore {

    @Volatile
    var store: PreferenceStore? = null
        private set

    @JvmStatic
    fun init() {
        if (store == null) {
            store = FeatureRegistry.getInstance().settings
        }
    }
}
