package o

/** The app's side a social view sizes itself by: the device it runs on. */
class RequestCenterAppInfo(private val device: DeviceInfoProvider) {
    fun getDevice(): DeviceInfoProvider = device
}
