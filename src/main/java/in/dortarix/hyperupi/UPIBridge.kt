/*
 * Exposes UPI device checks and common-library operations to a WebView's JavaScript through
 * @JavascriptInterface methods on a HyperBridge. SIM, SMS and device queries go to a UPIUtils
 * instance, while credential, registration and UPI Lite calls go to a CLUtils instance; both are
 * built from the same BridgeComponents. SMS sends pass a lambda that queues ResetCallback objects,
 * and reset() drains that queue. Device details and operator strings are Base64 encoded before
 * they return. checkConnection and checkCLLibrary read Android system services and classes
 * directly, and playSound plays an asset through MediaPlayer.
 */
package `in`.dortarix.hyperupi

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface

import androidx.core.content.ContextCompat

import `in`.dortarix.hyper.bridge.HyperBridge
import `in`.dortarix.hyper.core.BridgeComponents
import `in`.dortarix.hyper.core.DortarixLogger

import java.util.LinkedList
import java.util.Queue

class UPIBridge(bridgeComponents: BridgeComponents) : HyperBridge(bridgeComponents) {
    private val upiInterface = UPIUtils(bridgeComponents)
    private val clInterface = CLUtils(bridgeComponents)
    /**
     * FIFO of callbacks that sendSms hands back through its lambda; they stay here until reset()
     * is called.
     */
    private val resetCallbackQueue: Queue<ResetCallback> = LinkedList<ResetCallback>()

    override fun reset() {
        // Each callback is removed as it is reset, so a later reset() call does not reset it
        // again.
        while (resetCallbackQueue.peek() != null) {
            resetCallbackQueue.poll()?.reset()
        }
    }

    /* UPI: SIM */
    @JavascriptInterface
    fun isSimSupport(): Boolean {
        return SimUtils.isSimSupport(bridgeComponents.context)
    }

    @JavascriptInterface
    fun isDualSIM(): Boolean {
        return SimUtils.isDualSim(bridgeComponents.context)
    }

    @JavascriptInterface
    fun sendSMS(
        sim: String?,
        destination: String?,
        message: String?,
        loadingScreen: String?,
    ) {
        // Single-destination form: it wraps the one number in a one-element array and passes "1"
        // as registerComponentCallback, then reuses the array overload.
        sendSMS(sim, arrayOf(destination), message, "1", loadingScreen)
    }

    @JavascriptInterface
    fun sendSMS(
        sim: String?,
        destination: Array<String?>?,
        message: String?,
        registerComponentCallback: String?,
        loadingScreen: String?,
    ) {
        // Null arguments fall back to defaults: sim "0", an empty destination array and
        // registerComponentCallback "1". asList().toTypedArray() passes a new array rather than
        // the caller's.
        upiInterface.sendSms(
            sim ?: "0",
            destination?.asList()?.toTypedArray() ?: arrayOf<String?>(),
            message,
            registerComponentCallback ?: "1",
            loadingScreen,
        ) { resetCallbackQueue.add(it) }
    }

    @JavascriptInterface
    fun getDeviceDetails(): String = upiInterface.getDeviceDetails().encodeToByteArray()
        .let {
            Base64.encodeToString(it, Base64.NO_WRAP)
        }

    /**
     * A null result when no operators are returned is treated as an empty string before it is
     * passed to Base64.encodeToString.
     */
    @JavascriptInterface
    fun getSIMOperators(): String = upiInterface.getSimOperators().orEmpty().encodeToByteArray()
        .let {
            Base64.encodeToString(it, Base64.NO_WRAP)
        }

    @JavascriptInterface
    fun isAirplaneModeOn(): Boolean = upiInterface.isAirplaneModeOn()

    @JavascriptInterface
    fun isSimActive(simSlot: Int): Boolean = upiInterface.isSimActive(simSlot)

    /**
     * True only when the context holds the permission; every other result counts as denied.
     */
    private fun isPermissionGranted(permission: String) = ContextCompat.checkSelfPermission(this.bridgeComponents.context, permission) == PackageManager.PERMISSION_GRANTED

    @JavascriptInterface
    fun checkConnection(): String {
        val context = this.bridgeComponents.context
        // A safe cast through let: the value is null when the service is missing or is not of the
        // expected type.
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            .let { if (it is ConnectivityManager) it else null }
        val teleManager = context.getSystemService(Context.TELEPHONY_SERVICE)
            .let { if (it is TelephonyManager) it else null }

        connManager?.let {
            // The permission check runs only when a ConnectivityManager exists, and it comes
            // before activeNetworkInfo is read.
            if (!(isPermissionGranted(Manifest.permission.ACCESS_NETWORK_STATE))) {
                return "NETWORK_PERMISSION_DENIED"
            }

            // A null activeNetworkInfo, meaning no active network, falls through to
            // "NETWORK_UNAVAILABLE".
            return it.activeNetworkInfo?.let { network ->
                when (network.type) {
                    ConnectivityManager.TYPE_WIFI -> {
                        // The variable is true when the setting reads 0, which is the
                        // airplane-mode-off case, with 0 also used when the setting is absent.
                        val isAirplaneMode = Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) == 0

                        // On API 29 and above, TelephonyManager.isDataEnabled is used, and a null
                        // manager gives false. Older versions require a ready SIM and the
                        // "mobile_data" global setting at 1, which is also the default.
                        val isMobileData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            teleManager?.isDataEnabled ?: false
                        } else {
                            (teleManager?.simState == TelephonyManager.SIM_STATE_READY) && (Settings.Global.getInt(context.contentResolver, "mobile_data", 1) == 1)
                        }
                        // Example: Wi-Fi is active, data is enabled and airplane mode is off,
                        // giving "MOBILE_DATA_AND_WIFI". With airplane mode on, or data off, the
                        // result is "WIFI".
                        if (isMobileData && isAirplaneMode) "MOBILE_DATA_AND_WIFI" else "WIFI"
                    }
                    // Network types other than Wi-Fi and mobile, such as Ethernet, report
                    // "NETWORK_UNAVAILABLE".
                    ConnectivityManager.TYPE_MOBILE -> {
                        "MOBILE_DATA"
                    }
                    else -> "NETWORK_UNAVAILABLE"
                }
            } ?: "NETWORK_UNAVAILABLE"
        }
        // Reached only when no ConnectivityManager could be obtained.
        return "NETWORK_UNAVAILABLE"
    }
    /* END */

    /* CL: BEGIN */
    @JavascriptInterface
    fun populateHMAC(
        type: String?,
        credblockStr: String?,
        hmacString: String?,
        callback: String?,
    ): String? {
        // The common-library methods pass their arguments, including callback names, straight to
        // CLUtils; unlike sendSMS, they apply no null defaults here.
        return clInterface.populateHMAC(type, credblockStr, hmacString, callback)
    }

    @JavascriptInterface
    fun generateTrustCred(type: String?, callback: String?): String? {
        return clInterface.generateTrustCred(type, callback)
    }

    @JavascriptInterface
    fun generateRandom(): String {
        return clInterface.generateRandom()
    }

    @JavascriptInterface
    fun decodeNPCIXmlKeys(callback: String?): String {
        return clInterface.decodeNPCIXmlKeys(callback)
    }

    @JavascriptInterface
    fun getChallenge(bankCode: String?, creds: String?, callback: String?) {
        clInterface.getChallenge(bankCode, creds, callback)
    }

    @JavascriptInterface
    fun registerApp(
        bankCode: String?,
        creds: String?,
        refUrl: String?,
        appstr: String?,
        callback: String?,
    ) {
        clInterface.registerApp(bankCode, creds, refUrl, appstr, callback)
    }

    @JavascriptInterface
    fun getCredentials(
        bankCode: String?,
        salt: String?,
        creds: String?,
        credType: String?,
        accountNumber: String?,
        txnId: String?,
        furl: String?,
        timestamp: String?,
        callback: String?,
    ) {
        clInterface.getCredentials(bankCode, salt, creds, credType, accountNumber, txnId, furl, timestamp, callback)
    }

    /* UPI LITE: BEGIN */
    @JavascriptInterface
    fun isUpiLiteSupported(callback: String?) { clInterface.isUpiLiteSupported(callback) }

    @JavascriptInterface
    fun isUpiLiteBound(bankCode: String?, merchantId: String?, packname: String?, callback: String?) { clInterface.isUpiLiteBound(bankCode, merchantId, packname, callback) }
    
    @JavascriptInterface
    fun unBindDevice(bankCode: String?, merchantId: String?, packname: String?, callback: String?) { clInterface.unBindDevice(bankCode, merchantId, packname, callback) }

    @JavascriptInterface
    fun registerUPILiteOnboarding(bankIIN: String?, bankAccDTO: String?, creds: String?, unbind: String?, callback: String?) = clInterface.registerUPILiteOnboarding(bankIIN, bankAccDTO, creds, unbind, callback)

    @JavascriptInterface
    fun registerUPILiteState(packname: String?, message: String?, action: String?, dtoStr: String?, callback: String?) = clInterface.registerUPILiteState(packname, message, action, dtoStr, callback)
    
    @JavascriptInterface
    fun getUPILiteBalance(packname: String?, message: String?, dtoStr: String?, callback: String?) = clInterface.getUPILiteBalance(packname, message, dtoStr, callback)
    
    @JavascriptInterface
    fun unbindNPCICL(callback: String) = clInterface.unbindNPCICL(callback)
    /* END */
    /* CL: END */

    @JavascriptInterface
    fun getCLVersion(): String {
        return clInterface.getClVersion()
    }

    @JavascriptInterface
    fun checkCLLibrary(): Boolean {
        return try {
            // Below API 23 the method returns false before any class lookup and records why.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_eligibility", "Inapp Eligibility", "False : API LEVEL is less than 23.")
                return false
            }
            // Class.forName throws if a class is absent, so all three classes must load for the
            // result to be true.
            Class.forName("org.npci.upi.security.services.CLRemoteResultReceiver")
            Class.forName("org.npci.upi.security.services.CLServices")
            Class.forName("org.npci.upi.security.services.ServiceConnectionStatusNotifier")
            true
        } catch (e: Exception) {
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG, "action", "system", "cl_eligibility", "Inapp Eligibility Exception", e,
            )
            bridgeComponents.trackerInterface.trackAction("system", "debug", "cl_eligibility", "Inapp Eligibility", "False : CL Dependencies are missing.")
            false
        }
    }

    @JavascriptInterface
    fun playSound(soundIdentifier: String?, callback: String?) {
        // A null identifier answers the callback with an error JSON whose data field holds a
        // Base64 message, and no player is created.
        if (soundIdentifier == null) {
            DortarixLogger.d(LOG_TAG, "sound is null, returning.")
            this.bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(callback, String.format("{\"error\":\"true\",\"data\":\"%s\"}", Base64.encodeToString("sound NOT PROVIDED".encodeToByteArray(), Base64.NO_WRAP)))
            return
        }

        val mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // Releases the player after normal playback so each call's MediaPlayer is freed.
        mediaPlayer.setOnCompletionListener {
            it.stop()
            it.release()
        }

        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener; this listener releases the player itself.
        mediaPlayer.setOnErrorListener { mp, what, extra ->
            Log.w(LOG_TAG, "Failed to play sound $what, $extra")
            this.bridgeComponents.trackerInterface.trackAction("system", "error", "play_audio", "Failed to play sound", "$what, $extra")
            mp.stop()
            mp.release()
            true
        }

        try {
            // use closes the asset descriptor once setDataSource has it. The offset and length
            // select the asset's range inside the file, and openFd throws for compressed assets,
            // which lands in the catch.
            this.bridgeComponents.context.resources.assets.openFd(soundIdentifier).use {
                mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            }
            // Both left and right channels are scaled to BEEP_VOLUME on MediaPlayer's 0 to 1
            // range.
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME)
            // prepare() is synchronous, so start() runs only on a player whose data source is
            // ready.
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            Log.w(LOG_TAG, e)
            this.bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG, "action", "system", "play_audio", "PlaySound Exception", e,
            )
            // On failure the player is released here because neither listener will fire. No
            // callback is invoked on success or failure in this path.
            mediaPlayer.release()
        }
    }

    companion object {
        private const val LOG_TAG: String = "UPIBridge"
        /**
         * 0.1 of full player volume, used for both channels.
         */
        private const val BEEP_VOLUME: Float = 0.1f
    }
}
