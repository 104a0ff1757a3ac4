package app

import android.content.Context
import io.reactivex.Single

/** Where this install came from: the app's id, the store that installed it and when it was first installed. */
class LaunchAttribution(private val first: String, private val second: String, private val third: String) {
    fun getFirst(): String = first

    fun getSecond(): String = second

    fun getThird(): String = third

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fetch(appId: String, context: Context): Single<LaunchAttribution> = Single.fromCallable {
            val packageManager = context.packageManager
            val installer = packageManager.getInstallerPackageName(context.packageName).orEmpty()
            val firstInstallTime = packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            LaunchAttribution(appId, installer, firstInstallTime.toString())
        }
    }
}
