package o

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import shared.DeviceChecks

/**
 * The device's details the user log records: app version, OS, root state, carrier, power and data
 * saver modes and the network's speeds. Values that can't be read answer -1 (numbers) or empty.
 */
class DeviceDetailsModel private constructor(private val context: Context) {

    /** The installed app's version name. */
    fun getResourceString(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    fun getDeviceVersion(): String = Build.VERSION.RELEASE ?: ""

    fun getOsName(): String = "Android"

    fun isRooted(): Boolean = DeviceChecks.detectRoot()

    /** The SIM's carrier. */
    fun getCarrierName(): String = telephony()?.simOperatorName ?: ""

    fun getManufacturer(): String = Build.MANUFACTURER ?: ""

    fun getModel(): String = Build.MODEL ?: ""

    /** The network operator the device is registered on. */
    fun getOperatorName(): String = telephony()?.networkOperatorName ?: ""

    /** ConnectivityManager's background data restriction (data saver) status; -1 when unknown. */
    fun getDataSaverMode(): Int = try {
        connectivity()?.restrictBackgroundStatus ?: -1
    } catch (e: Exception) {
        -1
    }

    fun isPowerSaveMode(): Boolean = try {
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode
    } catch (e: Exception) {
        false
    }

    /** The active network's bandwidth in kbps: [downstream, upstream]. */
    fun getNetworkSpeed(): IntArray = try {
        val manager = connectivity()
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        if (capabilities == null) intArrayOf(-1, -1)
        else intArrayOf(capabilities.linkDownstreamBandwidthKbps, capabilities.linkUpstreamBandwidthKbps)
    } catch (e: Exception) {
        intArrayOf(-1, -1)
    }

    /** The wifi connection's link speed (Mbps) and its signal level on a five-step scale. */
    fun getWifiSpeed(): IntArray = try {
        val info = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
        intArrayOf(info.linkSpeed, WifiManager.calculateSignalLevel(info.rssi, 5))
    } catch (e: Exception) {
        intArrayOf(-1, -1)
    }

    fun isConnectedWifi(): Boolean = try {
        val manager = connectivity()
        manager?.getNetworkCapabilities(manager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    } catch (e: Exception) {
        false
    }

    private fun telephony(): TelephonyManager? =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

    private fun connectivity(): ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    companion object {
        @JvmStatic
        fun valueOf(context: Context): DeviceDetailsModel = DeviceDetailsModel(context)
    }
}
