package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.VersionUpdateModel

/**
 * The address an update prompt opens: the server's link when it gives one, else the app's page in
 * the store.
 */
class AppUrlResolver {

    fun resolve(versionUpdateModel: VersionUpdateModel, appUrl: String?): String {
        if (!appUrl.isNullOrBlank()) {
            return appUrl
        }
        return STORE_URL + DreamApplication.getAppContext().packageName
    }

    companion object {
        private const val STORE_URL = "https://play.google.com/store/apps/details?id="
    }
}
