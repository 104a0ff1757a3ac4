/*
 * Collects device, display, network, locale and app details as plain values, and offers small
 * WebView, URL, formatting and crypto helpers, all on one singleton object. Many methods catch
 * their own exceptions and return a fallback such as null, an empty string, 0, -1 or false instead
 * of throwing. The only mutable shared state is USER_AGENT. computeUserAgent fills it on a
 * background thread and getUserAgent only reads it, so computeUserAgent must be called, and given
 * time to finish, before the value is anything but empty. The CSS and MRAID helpers build or load
 * JavaScript and pass it to WebView.evaluateJavascript.
 */
package com.dorvero.ng.utilities

import android.Manifest
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.CellInfoLte
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.core.VmaxRegistry

import java.io.ByteArrayOutputStream
import java.net.URI
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.random.Random

/**
 * This class should be used for getting general details or doing general operation related to view,
 * although it can be used for any other purpose
 */

object Utility {

    /**
     * JavaScript that appends an empty style element to the document head and keeps its sheet in
     * the global customSheet. The typeof checks skip this when there is no head or the sheet
     * already exists, so repeated injections on one page reuse a single sheet.
     */
    private const val CREATE_CUSTOM_SHEET =
        "if (typeof(document.head) != 'undefined' && typeof(customSheet) == 'undefined') {var customSheet = (function() {var style = document.createElement(\"style\");style.appendChild(document.createTextNode(\"\"));document.head.appendChild(style);return style.sheet;})();}"
     /**
      * Cached WebView default user agent; it stays empty until the task started by
      * computeUserAgent has finished.
      */
     private var USER_AGENT = ""
    const val CHROME_PACKAGE = "com.android.chrome"

    /**
     * Signs data with HMAC-SHA256, using the UTF-8 bytes of key, and returns the 32-byte result as
     * padded standard Base64, which is 44 characters. Any failure during key setup or signing
     * yields an empty string.
     */
    @JvmStatic
    fun calculateHMAC(data: String, key: String): String {
        var digest: String = ""
        try {
            val secretKeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256")
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(secretKeySpec)
            val bytes  = mac.doFinal(data.toByteArray(Charsets.UTF_8))
            // The java.util Base64 encoder is available only from API 26. Older devices use the
            // Android encoder with NO_WRAP, so no line breaks are added.
            digest = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
                        Base64.getEncoder().encodeToString(bytes)
                     else
                        android.util.Base64.encodeToString(bytes,android.util.Base64.NO_WRAP)
        }
        catch (e: Exception) {

        }
        return digest
    }
      /**
       * Reads the Google Play services advertising ID through reflection, so this code runs even
       * when that library is absent; in that case the exception is logged and both values stay
       * null. Returns Pair(limitAdTracking, id): the first is "true" or "false" once the info
       * object is read, and the id is filled only when limit ad tracking is off. A null context
       * returns Pair(null, null).
       */
      @JvmStatic
      fun computeAdvertisingId(context: Context?): Pair<String?, String?> {
        var advId: String? = null
        var isLmtEnabled: String? = null
        context?.let {
            var exception: Exception? = null
            try {
                val advertisingIdClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                val advertisingIdInfoCompat = advertisingIdClass.getMethod("getAdvertisingIdInfo", Context::class.java).invoke(null, it)
                val advertisingIdInfoCompatClass = advertisingIdInfoCompat.javaClass
                val isLimitAdTrackingEnabled = advertisingIdInfoCompatClass.getMethod("isLimitAdTrackingEnabled").invoke(advertisingIdInfoCompat) as Boolean
                val lmtVal = "$isLimitAdTrackingEnabled"
                isLmtEnabled = lmtVal
                if (isLimitAdTrackingEnabled) {
                    VmaxLogger.showErrorLog("Limit ad tracking is enabled")
                } else {
                    advId = advertisingIdInfoCompatClass.getMethod("getId").invoke(advertisingIdInfoCompat) as String
                    VmaxLogger.showErrorLog("computed ADVID : $advId")
                }
            } catch (ex: Exception) {
                exception = ex
            }
            exception?.let {
                it.printStackTrace()
                VmaxLogger.showErrorLog("Exception while computing Advertising id")
            }
        }
        return Pair(isLmtEnabled, advId)
    }

    /**
     * return user agent
     */
    @JvmStatic
    fun getUserAgent(): String {
        // Returns the cached value without computing it; it is empty until the background task of
        // computeUserAgent has stored a result.
        return USER_AGENT
    }

    /**
     * Starts a one-off single-thread executor that queries WebSettings.getDefaultUserAgent and
     * stores the result in USER_AGENT; the call itself returns at once. The executor shuts itself
     * down in finally after its only task, and a failure leaves the previous value in place.
     */
    @JvmStatic
    fun computeUserAgent(context: Context?) {
        val executor = Executors.newSingleThreadExecutor()
        executor.submit {
            try {
                USER_AGENT = WebSettings.getDefaultUserAgent(context)
                VmaxLogger.showDebugLog("USER_AGENT :: $USER_AGENT")
            } catch (ignored: Exception) {
            } finally {
                executor.shutdown()
            }
        }
    }


    /**
     * Method to convert density independent pixels(dp) to pixels(px)
     *
     * @param dp density independent px
     * @return pixels
     */
    @JvmStatic
    fun convertDpToPixel(dp: Float): Int {
        // Zero and negative inputs skip conversion and are truncated, so -2.7 gives -2. Other
        // inputs use the system display metrics, not those of a context, and are rounded: at
        // density 2.75, 10dp gives 27.5, which rounds to 28.
        if (dp <= 0f) return dp.toInt()
        val returnValue = Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().displayMetrics
            )
        )
        return returnValue
    }

    @JvmStatic
    fun fetchOrientation(context: Context): Int {
        // Returns one of the Configuration.ORIENTATION_ constants from the context's current
        // configuration.
        return context.resources.configuration.orientation
    }

    /**
     * Formats a duration as MM:SS, or as HH:MM:SS once it reaches an hour, zero-padding each part
     * to two digits. For example, 65 gives "01:05". For 3725, the hours are 1, the minutes are
     * (3725-3600)/60 = 1 and the seconds are 5, so the result is "01:01:05".
     */
    @JvmStatic
    fun formatSeconds(totalSeconds: Long): String {
        val hours = (totalSeconds / 3600).toInt()
        val minutes = (totalSeconds - hours * 3600).toInt() / 60
        val seconds = (totalSeconds - hours * 3600 - minutes * 60).toInt()

        val valueAsString = StringBuilder()
        if (hours > 0) {
            if (hours < 10) {
                valueAsString.append('0')
            }
            valueAsString.append(hours).append(':')
        }

        if (minutes < 10) {
            valueAsString.append('0')
        }
        valueAsString.append(minutes).append(':')

        if (seconds < 10) {
            valueAsString.append('0')
        }
        valueAsString.append(seconds)

        return valueAsString.toString()
    }

    @JvmStatic
    fun generateCcb(): String {
        return try {
            // The current time in milliseconds plus a random 1 to 999, since the upper bound 1000
            // of nextInt is exclusive, returned as a decimal string.
            val ccb = (System.currentTimeMillis() + Random.nextInt(1, 1000))
            "" + ccb
        } catch (e: Exception) {
            ""
        }

    }

    /**
     * method to return the app version in string
     *
     * @param context Activity Context
     */
    @JvmStatic
    fun getAppVersion(context: Context?): String? {
        // A null context gives null. Otherwise this returns the versionName of the app's own
        // package, which may itself be null, and a lookup failure also gives null.
        context?.let {
            return try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                pInfo.versionName
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    /**
     * return cellular operator name in which device is connected to network
     *
     * @param context Activity Context
     * @return return the alphabetic name of current registered operator
     */
    @JvmStatic
    fun getCarrierName(context: Context): String? {
        // Any exception from the service lookup or cast gives null instead of propagating.
        return try {
            val tm: TelephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.networkOperatorName
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getCurrentLocale(context: Context): String? {
        return try {
            // Only the language part is kept: a locale printed as "en_US" splits on the underscore
            // into "en". API 24 and later read the first entry of the locale list, while older
            // versions use the single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0].toString().split("_")[0]
            } else {
                context.resources.configuration.locale.toString().split("_")[0]
            }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getCurrentModeType(context: Context?): Int {
        // Returns one of the Configuration.UI_MODE_TYPE_ constants; a null context gives 0, the
        // value of UI_MODE_TYPE_UNDEFINED.
        return if (context != null) {
            (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType
        } else {
            0
        }
    }

    /**
     * Reads the system display metrics and swaps width and height when the context is in
     * landscape, so in landscape this returns widthPixels. With a null context no swap happens and
     * heightPixels is returned.
     */
    fun getDeviceHeight(context: Context?): Int {
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val deviceWidth = displayMetrics.widthPixels
        val deviceHeight = displayMetrics.heightPixels

        return if (context != null && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            deviceWidth
        } else {
            deviceHeight
        }
    }

    @JvmStatic
    fun getDeviceType(context: Context?): Int {
        // Returns the same value as getCurrentModeType, but a missing or failing UI mode service
        // also falls back to 0.
        var deviceType = 0
        try {
            val uiModeManager: UiModeManager? = context?.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
            deviceType = uiModeManager?.currentModeType ?: 0
            return deviceType
        } catch (e: Exception) {
            return deviceType
        }
         
    }

    /**
     * Mirror of getDeviceHeight: returns heightPixels in landscape, and widthPixels otherwise or
     * with a null context.
     */
    fun getDeviceWidth(context: Context?): Int {
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val deviceWidth = displayMetrics.widthPixels
        val deviceHeight = displayMetrics.heightPixels

        return if (context != null && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            deviceHeight
        } else {
            deviceWidth
        }
    }

    @JvmStatic
    fun getDomainName(url: String): String? {
        var lUrl: String? = ""
        try {
            lUrl = URI(url).host
             return lUrl?.removePrefix("www.")
        } catch (e: Exception) {
        }

        return lUrl
    }

    /**
     * return Location Area Code
     *
     */
    @JvmStatic
    fun getLac(): Int? {
       // Returns the tracking area code of the first LTE cell in allCellInfo, read only when fine
       // or coarse location permission is granted. No permission, no LTE cell, no VmaxManager
       // instance or any thrown exception all end in null.
       try {
           val ctx = VmaxManager.getInstance()!!.applicationContext
           ctx?.let { context ->
               if (isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                   isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                   val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                   val cellInfoList = telephonyManager.allCellInfo
                   for (cellInfo in cellInfoList) {
                       if (cellInfo is CellInfoLte) {
                           return cellInfo.cellIdentity.tac
                       }
                   }
               }
           }
       }
    catch (e:Exception){

    }
        return null
    }

    /**
     * return active Network Class Type
     *
     * @param context Activity Context
     * @return return the current active network class type, for example :2,3,4
     */
    @JvmStatic
    fun getNetworkClass(context: Context?): String? {
        // Maps the active connection to a code string. Wi-Fi gives "1" and Ethernet gives "6". For
        // mobile, GPRS, EDGE, CDMA, 1xRTT and iDEN give "3"; the UMTS, EVDO, HSPA-family and eHRPD
        // subtypes give "4"; LTE gives "5"; NR gives "7"; and any other subtype gives "2". No
        // context, no active network, a disconnected network or another transport all give null.
        var activeNetworkClass: String? = null
        try {
            context?.let {
                val connectivityManager =
                    it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected) {
                    if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        return "1"
                    } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        activeNetworkClass = when (networkInfo.subtype) {
                            TelephonyManager.NETWORK_TYPE_GPRS -> "3"
                            TelephonyManager.NETWORK_TYPE_UMTS -> "4"
                            TelephonyManager.NETWORK_TYPE_EDGE -> "3"
                            TelephonyManager.NETWORK_TYPE_CDMA -> "3"
                            TelephonyManager.NETWORK_TYPE_EVDO_0 -> "4"
                            TelephonyManager.NETWORK_TYPE_EVDO_A -> "4"
                            TelephonyManager.NETWORK_TYPE_1xRTT -> "3"
                            TelephonyManager.NETWORK_TYPE_HSDPA -> "4"
                            TelephonyManager.NETWORK_TYPE_HSUPA -> "4"
                            TelephonyManager.NETWORK_TYPE_HSPA -> "4"
                            TelephonyManager.NETWORK_TYPE_IDEN -> "3"
                            TelephonyManager.NETWORK_TYPE_EVDO_B -> "4"
                            TelephonyManager.NETWORK_TYPE_LTE -> "5"
                            TelephonyManager.NETWORK_TYPE_EHRPD -> "4"
                            TelephonyManager.NETWORK_TYPE_HSPAP -> "4"
                            TelephonyManager.NETWORK_TYPE_NR -> "7"
                            else -> "2"
                        }
                    } else if (networkInfo.type == ConnectivityManager.TYPE_ETHERNET) {
                        activeNetworkClass = "6"
                    }
                }
            }
            return activeNetworkClass
        } catch (e: Exception) {
            return activeNetworkClass
        }

    }

    /**
     * Returns a refined mediation error code
     */
    @JvmStatic
    fun getNoFillstatusCodeForMediation(sdkErrorCode: Int): String {
        // Each of the four listed SDK error codes maps to its own string; every other code becomes
        // "2".
        return when (sdkErrorCode) {
            6001 -> "4"
            6002 -> "7"
            6003 -> "6"
            6004 -> "5"
            else -> "2"
        }
    }

    /**
     * returns omid version if available
     */
    @JvmStatic
    fun getOmidVersionIfPresent(): String {
            // Returns the version string of the viewability instance held by VmaxRegistry. When
            // the registry or that instance is missing, the resulting exception is logged and an
            // empty string is returned.
            return try {
                VmaxRegistry.getInstance()!!.getVmaxViewabilityInstance()!!.version
            } catch (e: Exception) {
                VmaxLogger.showDebugLog("Error in fetching OM version")
                ""
            }
        }

    /**
     * return cellular operator code in which device is connected to network
     *
     * @param context Activity Context
     * @return return the numeric code (MCC+MNC) of the SIM provider
     */

    @JvmStatic
    fun getSimOperatorOrMccMnc(context: Context): String? {
        // Any exception from the service lookup or cast gives null instead of propagating.
        return try {
            val tm: TelephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.simOperator
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getUtcOffset(): Int? {
        // Returns the offset of the default time zone from UTC in minutes at the current instant,
        // so daylight saving is included. For example, +05:30 is 19,800,000 ms, and dividing by
        // 60,000 gives 330.
        try {
            val tz = TimeZone.getDefault()
            val now = Date()
            val offsetInMillis = tz.getOffset(now.time)
            return (offsetInMillis / (1000 * 60))
        } catch (e: Exception) {
            return null
        }
    }

    @JvmStatic
    fun getVisiblePercent(view: View?): Int {
        return view?.let {
            if (it.isShown) {
                val actualVisibleRect = Rect()
                if (view.getGlobalVisibleRect(actualVisibleRect)) {
                    val actualVisibleArea = actualVisibleRect.width() * actualVisibleRect.height().toDouble()
                    val originalViewArea = view.width * view.height.toDouble()
                    ((100 * actualVisibleArea) / originalViewArea).toInt()
                } else -1
            } else -1
        } ?: -1
    }

    @JvmStatic
    fun injectCssIntoWebView(webView: WebView?, vararg cssRules: String) {
        // Builds one script that first creates the shared sheet if needed. Then, inside a guard on
        // customSheet, it inserts each rule wrapped in single quotes at an index equal to its
        // argument position. The new rules therefore keep their order and land ahead of rules from
        // earlier calls. Nothing runs when webView is null.
        val stringBuilder = StringBuilder()
        stringBuilder.append(CREATE_CUSTOM_SHEET)
        stringBuilder.append("if (typeof(customSheet) != 'undefined') {")
        cssRules.forEachIndexed { index, rule ->
            stringBuilder.append("customSheet.insertRule('")
                .append(rule)
                .append("', ")
                .append(index)
                .append(");")
        }
        stringBuilder.append("}")
        webView?.evaluateJavascript(stringBuilder.toString(), null)

    }

    @JvmStatic
    fun injectMraidJS(webView: WebView, context: Context) {
        // Reads vmax_mraid.js from the app assets and evaluates it; when the asset is missing, the
        // script evaluated is an empty string.
        loadJavaScriptFiles(context, "vmax_mraid.js")?.let {
            webView.evaluateJavascript(it, null)
        }
    }

    @JvmStatic
    fun isAlphanumeric(str: String): Boolean {
        // True only for one or more ASCII letters or digits; an empty string, spaces, underscores
        // or accented letters give false.
        return str.matches(Regex("^[a-zA-Z0-9]+$"))
    }

    fun isChrometabAvailable(context: Context?): Boolean {
        return try {
            // Only checks whether the androidx Custom Tabs class can be loaded, and logs either
            // result.
            Class.forName("androidx.browser.customtabs.CustomTabsIntent")
            VmaxLogger.showErrorLog("ChromeTab Available")
            true
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("ChromeTab not Available")
            false
        }
    }

    fun isHttpUrl(url: String?): Boolean {
        return url?.let {
            it.length > 6 && it.substring(0, 7).startsWith("http://", ignoreCase = true)
        } ?: false
    }

    fun isHttpsUrl(url: String?): Boolean {
        return url?.let {
            it.length > 7 && it.substring(0, 8).startsWith("https://", ignoreCase = true)
        } ?: false
    }

    /**
     * method to check whether threshold memory limit is reached
     */
    @JvmStatic
    fun isMemoryAvailable(thresholdMemoryInPercentage: Double): Boolean {
        // Compares heap in use (allocated minus free) with the given percentage of the maximum
        // heap. With a 256 MB limit and 80, the cutoff is 204.8 MB, so 150 MB in use returns true
        // and 210 MB returns false. The log shows sizes in whole megabytes.
        val runtime = Runtime.getRuntime()
        val totalMemoryCurrentlyAllocated = runtime.totalMemory()
        val freeMemory = runtime.freeMemory()
        val maxMemoryLimit = runtime.maxMemory()
        val usedMemory = totalMemoryCurrentlyAllocated - freeMemory
        val inBytes = maxMemoryLimit * thresholdMemoryInPercentage / 100
        VmaxLogger.showDebugLog(
            "Memory_values2 -> totalMemoryCurrentlyAllocated:${totalMemoryCurrentlyAllocated / (1024 * 1024)} | " +
                    "maxMemoryLimit:${maxMemoryLimit / (1024 * 1024)} | thresholdMemoryLimit:${inBytes / (1024 * 1024)} | freeMemory: ${freeMemory / (1024 * 1024)} " +
                    "| usedMemory: ${usedMemory / (1024 * 1024)}"
        )
        return usedMemory < inBytes.toLong()
    }

    /**
     * method to check whether given url is of type http or https
     */
    @JvmStatic
    fun isNetworkUrl(url: String?): Boolean {
        return !(url.isNullOrEmpty() || (!isHttpUrl(url) && !isHttpsUrl(url)))
    }

    @JvmStatic
    fun isPermissionGranted(context: Context?, permission: String?): Boolean {
        if (context != null) {
            // Uses checkCallingOrSelfPermission, so during an IPC call the caller's grants also
            // count; a null context gives false.
            return if (context.checkCallingOrSelfPermission(permission!!) == PackageManager.PERMISSION_GRANTED) {
                 true
            } else {
                 false
            }
        }
        return false
    }

    @JvmStatic
    fun isRTLSupportEnabled(context: Context): Boolean {
        val config: Configuration = context.resources.configuration
        // True only when the configuration's layout direction is right-to-left.
        return (config.layoutDirection == View.LAYOUT_DIRECTION_RTL)
    }

    @JvmStatic
    fun isTablet(context: Context?): Boolean {
        context?.let {
            // Masks the size bits of screenLayout and counts the large and xlarge size classes as
            // tablets; a null context gives false.
            return (it.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        return false
    }

    @JvmStatic
    fun isTelevision(context: Context): Boolean {
        val packageManager: PackageManager? = context.packageManager
        // Treats the device as a television when the package manager reports the leanback feature.
        return packageManager?.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ?: false
    }

    @JvmStatic
    private fun loadJavaScriptFiles(context: Context, filename: String): String? {

        // Lists the root of the assets folder and opens filename only if it is there. It then
        // copies the stream through a 1024-byte buffer and decodes the bytes as UTF-8, and use
        // closes the stream. The result starts as an empty string, so a missing asset or a read
        // failure returns "".
        var assetFileExists: Boolean? = false
        var js: String? = ""
        try {
            val assetManager = context.resources.assets
            val fileArray = assetManager.list("")
            assetFileExists = fileArray!!.contains(filename)
            val inputStream = if (assetFileExists) {
                assetManager.open(filename)
            } else null


            inputStream?.use {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while ((it.read(buffer).also { bytesRead = it }) != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead)
                }
                val byteArray = byteArrayOutputStream.toByteArray()
                js = String(byteArray, Charsets.UTF_8)
            }
        } catch (exception: Exception) {
        }
        return js

    }

    private fun toHexString(bytes: ByteArray): String {
        // Writes each byte as two lowercase hex digits. For %x, Formatter treats a negative byte
        // as its unsigned value, so {0x0A, -1} gives "0aff".
        val formatter = Formatter()
        for (b in bytes) {
            formatter.format("%02x", b)
        }
        return formatter.toString()
    }

    @JvmStatic
    fun valueToMillionConversion(value: String?): String? {
        // Shortens a numeric string using truncating division: "2500" gives "2K", "3400000" gives
        // "3M" and "5000000000" gives "5B". Values below 1000 come back unchanged. The exact
        // thresholds 1000, 1000000 and 1000000000 fall to the plain number. Null gives "" and
        // non-numeric input comes back as it is.
        if(value ==null) return ""
        return try {
            val valueLong = value.toLong()
            when {
                valueLong < 1000 ->
                    valueLong.toString() + ""
                valueLong > 1000 && valueLong < 1000000 ->
                    "${valueLong / 1000}K"
                valueLong > 1000000 && valueLong < 1000000000 ->
                    "${valueLong / 1000000}M"
                valueLong > 1000000000 ->
                    "${valueLong / 1000000000}B"
                else ->
                    "$valueLong"
            }
        } catch (e: Exception) {
            "$value"
        }
    }
   
     /**
      * Divides pixels by the density scale densityDpi/160 and truncates the result, so at 480 dpi
      * the scale is 3 and 100 px gives 33.
      */
     fun convertPixelsToDp(px: Float): Int =  (px / (Resources.getSystem().displayMetrics.densityDpi / 160f)).toInt()

    fun encodeString(str: String):String{
        // URLEncoder uses form encoding, where a space becomes "+". Replacing "+" afterwards turns
        // spaces into %20 without touching a literal plus, which was already encoded as %2B. For
        // example, "a b+c" gives "a%20b%2Bc".
        return URLEncoder.encode(str, StandardCharsets.UTF_8.toString()).replace("+", "%20")
    }

    fun generateUUID( ): String{
        return try {
            // Returns a random UUID as 36 upper-case characters with hyphens, or "" if generation
            // fails.
            UUID.randomUUID().toString().uppercase(Locale.getDefault())
        }catch (e:Exception){
            ""
        }
    }

    fun getPackageName(context: Context):String{
        // Reads the package name back from the app's own PackageInfo; unlike most lookups here,
        // exceptions are not caught.
        return context.packageManager.getPackageInfo(context.packageName, 0).packageName
    }

}
