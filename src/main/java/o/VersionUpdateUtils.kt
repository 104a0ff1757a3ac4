/*
 * Turns a version-update model into data for the update prompt, and passes update checks on to the
 * app component's version action. toNativeMap builds a React Native map and gets appUrl from the
 * one lazily created AppUrlResolver, which urlResolver also returns. buildParams builds an ordered
 * plain map of strings plus a boolean flag instead.
 */
package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.VersionUpdateModel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import java.util.LinkedHashMap

object VersionUpdateUtils {
    /**
     * Created on first use and then reused; Kotlin's default lazy mode synchronizes that first
     * creation across threads.
     */
    private val utils: AppUrlResolver by lazy { AppUrlResolver() }

    @JvmStatic
    fun urlResolver(): AppUrlResolver {
        return utils
    }

    @JvmStatic
    fun isUpdateRequired(versionUpdateModel: VersionUpdateModel?): Boolean {
        return (DreamApplication.getInstance().appComponent()).versionAction().check(versionUpdateModel)
    }

    @JvmStatic
    fun isUpdateOptional(versionUpdateModel: VersionUpdateModel?): Boolean {
        return (DreamApplication.getInstance().appComponent()).versionAction().checkOptional(versionUpdateModel)
    }

    @JvmStatic
    fun buildParams(
        title: String?,
        message: String?,
        imageUrl: String?,
        appUrl: String?,
        source: String?,
        dismissible: Boolean
    ): Map<String, Serializable> {
        // LinkedHashMap keeps insertion order, so keys iterate as title, message, imageUrl,
        // appUrl, source, dismissible; null strings become empty strings, so no value is null.
        val params: MutableMap<String, Serializable> = LinkedHashMap<String, Serializable>()
        params["title"] = title ?: ""
        params["message"] = message ?: ""
        params["imageUrl"] = imageUrl ?: ""
        params["appUrl"] = appUrl ?: ""
        params["source"] = source ?: ""
        params["dismissible"] = dismissible
        return params
    }

    @JvmStatic
    fun toNativeMap(versionUpdateModel: VersionUpdateModel): WritableNativeMap {
        val map = WritableNativeMap()
        map.let {
            // The stored appUrl is the resolver's result for the model and its raw appUrl, not the
            // raw field itself.
            it.putString("appUrl", urlResolver().resolve(versionUpdateModel, versionUpdateModel.appUrl))
            it.putString("imageUrl", versionUpdateModel.imageUrl)
            it.putString("upgradeMessageTitle", versionUpdateModel.upgradeMessageTitle)
            it.putString("upgradeDescription", versionUpdateModel.upgradeDescription)
            it.putInt("minimumSupportedVersion", versionUpdateModel.minimumSupportedVersion)
            it.putInt("recommendedVersion", versionUpdateModel.recommendedVersion)
            it.putInt("latestVersion", versionUpdateModel.latestVersion)
            // The Percentage key is written only when percentage is non-null, so readers must
            // handle its absence.
            versionUpdateModel.percentage?.let { percent  ->
                it.putInt("Percentage", percent )
            }
            it.putArray(
                "newFeatureList",
                Arguments.fromList(versionUpdateModel.newFeatureList))
            // The override value comes from FeatureRegistry's version action, not the app
            // component used by the check methods, and the model's
            // isVersionOverridenForForceUpdate evaluates it.
            it.putBoolean(
                "overrideVersionConfig",
                versionUpdateModel.isVersionOverridenForForceUpdate(
                    FeatureRegistry.campaignStorage()
                        .versionAction().overrideValue()
                )
            )
        }
        return map
    }
}
