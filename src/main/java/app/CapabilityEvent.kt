package app

/** Value of an analytics event property: whether the device supports the app's on-device features. */
class CapabilityProperty(val value: Boolean)

/** Whether the device supports the app's on-device features. */
class CapabilityEvent(private val supported: CapabilityProperty) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "DeviceCapability",
        "isSupported" to supported.value,
    )
}
