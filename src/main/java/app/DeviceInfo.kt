package app

import android.content.Context
import com.app.dream11.dream11.DreamApplication
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager

/** The device details sent with install and launch events, and the tracking settings of this device. */
class DeviceInfo(val context: Context) {
    var deviceId: String = ""
        private set

    private val trackingConfig = TrackingConfig()

    val appVersionName: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    val operatorName: String
        get() = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName.orEmpty()

    @Suppress("DEPRECATION")
    val connectionType: String
        get() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.typeName.orEmpty()

    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId.orEmpty()
    }

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getModel(): String = Build.MODEL

    fun getOsVersion(): String = Build.VERSION.RELEASE

    fun getTrackingConfig(): TrackingConfig = trackingConfig

    /** Whether this device tracks, and the uploader of what it tracked. */
    class TrackingConfig {
        var isTrackingEnabled: Boolean = false
            private set

        private val uploader = Uploader()

        fun setTrackingEnabled(enabled: Boolean) {
            isTrackingEnabled = enabled
        }

        fun getUploader(): Uploader = uploader
    }

    /** Sends the app's pending events. */
    class Uploader {
        fun upload() {
            DreamApplication.getInstance().flushPendingEvents()
        }
    }
}
