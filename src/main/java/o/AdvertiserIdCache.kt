package o

/** Keeps the device's advertiser id in the store that AdvertiserIdStore opened; an empty id is not kept. */
object AdvertiserIdCache {

    @JvmStatic
    fun save(advertiserId: String) {
        if (advertiserId.isEmpty()) {
            return
        }
        val store = checkNotNull(AdvertiserIdStore.store) { "AdvertiserIdStore.init() was not called" }
        store.saveAdvertisingId(advertiserId)
    }
}
