package com.dorvero.ng.enums

/** The request's connection type codes (the device's connectiontype, 0 to 7). */
enum class ConnectionType(val value: Int) {
    UNKNOWN(0), ETHERNET(1), WIFI(2), CELLULAR(3), NETWORK_2G(4), NETWORK_3G(5), NETWORK_4G(6), NETWORK_5G(7)
}
