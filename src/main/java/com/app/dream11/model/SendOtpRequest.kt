package com.app.dream11.model

import shared.Device

/** Sends back the verification code the server sent to a mobile number. */
class SendOtpRequest(device: Device, eventsData: IEventDataProvider) : BaseDeviceRequest(device, eventsData) {
    lateinit var mobileNum: String
    lateinit var otp: String
}
