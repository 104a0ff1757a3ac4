package com.app.dream11.model

import shared.Device

/** Asks the server to send a verification code to a mobile number. */
class GetOtpRequest(device: Device, eventsData: IEventDataProvider) : BaseDeviceRequest(device, eventsData) {
    lateinit var mobileNum: String
    var wlsSlug: String? = null
}
