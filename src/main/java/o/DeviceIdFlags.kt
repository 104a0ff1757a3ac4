package o

/** Switches that make the device store report the device id kept in its preferences (both off by default). */
object DeviceIdFlags {
    @JvmField
    var useStoredId: Boolean = false

    @JvmField
    var forceStoredId: Boolean = false
}
