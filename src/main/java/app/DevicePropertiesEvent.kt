/*
 * Collects seven typed device values and flattens them into the map that analytics reads through
 * getProperties, under fixed keys with "eventName" set to "DeviceProperties".
 */
package app

import o.AppVersion
import o.AttributionMetadataString
import o.FirstInstallFlag

/** The device's details, sent on launch. */
class DevicePropertiesEvent(
    private val appVersion: AppVersion,
    private val attributionMetadata: AttributionMetadataString,
    private val connectionType: ConnectionTypeProperty,
    private val device: DeviceProperty,
    private val deviceFingerprint: DeviceFingerprintProperty,
    private val firstInstall: FirstInstallFlag,
    private val serviceProvider: ServiceProviderProperty,
) : AnalyticsEvent {
    /**
     * A new HashMap of eight entries is built on each call from each wrapper's getValue
     * (firstInstall's value()), so key order is not kept between entries.
     */
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "DeviceProperties",
        "appVersion" to appVersion.getValue(),
        "attributionMetadata" to attributionMetadata.getValue(),
        "connectionType" to connectionType.getValue(),
        "device" to device.getValue(),
        "deviceFingerprint" to deviceFingerprint.getValue(),
        "isFirstInstall" to firstInstall.value(),
        "serviceProvider" to serviceProvider.getValue(),
    )
}
