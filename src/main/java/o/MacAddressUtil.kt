package o

/** Checks a MAC address read from the wifi connection. */
object MacAddressUtil {
    /** The address Android reports in place of the real one when apps may not read it. */
    private const val HIDDEN_MAC_ADDRESS = "02:00:00:00:00:00"

    @JvmStatic
    fun isInvalid(macAddress: String?): Boolean =
            macAddress == null || macAddress.isEmpty() || macAddress == HIDDEN_MAC_ADDRESS
}
