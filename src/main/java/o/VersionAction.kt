package o

import com.app.dream11.model.VersionUpdateModel
import shared.Device

/**
 * What the server's version settings mean for the installed version: an update is required below
 * the oldest supported version or for a version forced by override, and offered below the
 * recommended one.
 */
class VersionAction(private val device: Device) {

    /** The installed version's code, the one the server's override list names. */
    fun overrideValue(): Int = device.versionCode

    fun check(versionUpdateModel: VersionUpdateModel?): Boolean {
        if (versionUpdateModel == null) {
            return false
        }
        val version = overrideValue()
        return version < versionUpdateModel.minimumSupportedVersion ||
            versionUpdateModel.isVersionOverridenForForceUpdate(version)
    }

    fun checkOptional(versionUpdateModel: VersionUpdateModel?): Boolean {
        if (versionUpdateModel == null || check(versionUpdateModel)) {
            return false
        }
        return overrideValue() < versionUpdateModel.recommendedVersion
    }
}
