/*
 * Ignoring its string argument, initialises the id store, caches the device's advertiser id, then
 * requests plugger data.
 */
package o

class AdvertiserIdHandler(private val device: DeviceInfo) : (String) -> Unit {
    override fun invoke(p1: String) {
        AdvertiserIdStore.init()
        val advId = device.advertiserId
        AdvertiserIdCache.save(advId)
        PluggerInitializer.fetchPluggerData("SOURCE_INIT_PLUGGER_ADVERTISER_ID")
    }
}
