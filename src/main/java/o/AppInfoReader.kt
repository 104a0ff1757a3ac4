package o

import android.content.Context

/** The app's package and version, as the device store reports them ("package/version"). */
object AppInfoReader {
    @JvmStatic
    fun read(context: Context): String? {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            context.packageName + "/" + info.versionName
        } catch (e: Exception) {
            null
        }
    }
}
