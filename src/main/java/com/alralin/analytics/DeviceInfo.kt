package com.alralin.analytics

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import android.webkit.WebView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID

/** The device facts that the payment SDK's analytics events carry. */
object DeviceInfo {
    /** Stable for this device build: derived from its maker, model and build fingerprint. */
    @JvmStatic
    fun getDeviceId(): String =
        UUID.nameUUIDFromBytes("${Build.MANUFACTURER}|${Build.MODEL}|${Build.FINGERPRINT}".toByteArray()).toString()

    @JvmStatic
    fun getBrowserVersion(context: Context): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WebView.getCurrentWebViewPackage()?.versionName else null

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE

    @JvmStatic
    fun getCountry(context: Context): String {
        val network = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkCountryIso
        return if (network.isNullOrEmpty()) context.resources.configuration.locales[0].country else network.uppercase()
    }

    fun getAppVersion(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    @JvmStatic
    fun getUserAgent(): String? = System.getProperty("http.agent")

    /** "true" on a phone-sized screen, "false" on a tablet. */
    @JvmStatic
    fun getMobile(): String = (Resources.getSystem().configuration.smallestScreenWidthDp < 600).toString()

    @JvmStatic
    fun getModel(): String = Build.MODEL

    @JvmStatic
    fun getReadableModelName(): String =
        if (Build.MODEL.startsWith(Build.MANUFACTURER, ignoreCase = true)) Build.MODEL else "${Build.MANUFACTURER} ${Build.MODEL}"

    @JvmStatic
    fun getScreenResolution(context: Context): String =
        context.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }

    @JvmStatic
    fun getNetworkProvider(context: Context): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName

    /** Null when Play services can't give one (absent, or limited by the user). */
    @JvmStatic
    fun getAdvertiserId(context: Context): String? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).takeUnless { it.isLimitAdTrackingEnabled }?.id
    } catch (e: Exception) {
        null
    }
}
