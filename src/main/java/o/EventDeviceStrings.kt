package o

import shared.Device

/** The device's own values as the events carry them: the app, its version, the OS, the phone and its screen. */
class EventDeviceStrings(private val device: Device) {
    val info: String get() = device.appName
    val version: String get() = device.appVersion()
    val os: String get() = "Android"
    val mobile: String get() = device.mobileNumber().orEmpty()
    val model: String get() = device.model()
    val osVersion: String get() = device.osVersion()
    val screenResolution: String get() = DeviceInfo.resolution(device.context)
}
