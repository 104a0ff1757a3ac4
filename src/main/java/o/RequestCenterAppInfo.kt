package o

/**
 * The app's side a social view sizes itself by: the device's screen. (`o.DeviceInfo` is not made for
 * it: its constructor builds the cipher that the hidden class table names, which this source lacks.)
 */
class RequestCenterAppInfo {
    fun getDevice(): Screen = Screen

    object Screen {
        /** The screen's width in pixels. */
        fun getScreenWidth(): Int = ViewUtils.getScreenWidth()
    }
}
