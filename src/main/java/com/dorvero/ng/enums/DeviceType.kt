package com.dorvero.ng.enums

/** The request's device type codes (the device's devicetype, 1 to 7). */
enum class DeviceType(val value: Int) {
    MOBILE_TABLET(1), PERSONAL_COMPUTER(2), CONNECTED_TV(3), PHONE(4), TABLET(5), CONNECTED_DEVICE(6), SET_TOP_BOX(7)
}
