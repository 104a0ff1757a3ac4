package common

import androidx.core.content.pm.PackageInfoCompat
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.VersionUpdateModel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/** The server's version-update rules as the scripts read them. */
object VersionUpdateMapper {

    /**
     * The lowest supported and the recommended version code, and whether this install's version
     * must update ("forceUpdate"); no rules give an empty map.
     */
    @JvmStatic
    fun toMap(model: VersionUpdateModel?): WritableMap = Arguments.createMap().apply {
        if (model == null) return@apply
        putInt("minimumSupportedVersion", model.minimumSupportedVersion)
        putInt("recommendedVersion", model.recommendedVersion)
        putBoolean("forceUpdate", model.isVersionOverridenForForceUpdate(installedVersion()))
    }

    private fun installedVersion(): Int {
        val app = DreamApplication.getInstance()
        return PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0)).toInt()
    }
}
