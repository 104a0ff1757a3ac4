package com.dorvero.ng.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.dorvero.ng.enums.VmaxHttpMethod
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener
import com.dorvero.ng.network.VmaxHttpClientController
import com.dorvero.ng.network.VmaxHttpClientModel

/**
 * NetworkUtil class contains methods to check network state
 *
 *
 * Check active network state and if URL is provided then send http request
 * to that URL
 */
object NetworkUtil {

    /**
     * hitUrl method sends a request to provided url
     *
     * @param url complete URL
     */
    @JvmStatic
    fun hitUrl(url: String?) {
        // Any exception thrown while building or sending the request is swallowed, so a bad URL
        // never reaches the caller; the outcome is only logged.
        try {
            if (url != null && url.isNotEmpty()) {
                // Only surrounding whitespace is trimmed; a string of spaces passes the emptiness
                // check above and is sent as an empty URL.
                val trackingUrl = url.trim()
                // Tracking hits go out as plain GET; the response content is ignored.
                val vmaxHttpClientModel = VmaxHttpClientModel(trackingUrl, null, VmaxHttpMethod.GET)
                val networkController = VmaxHttpClientController(vmaxHttpClientModel, object : VmaxHttpClientStatusListener {
                    override fun onSuccess(response: String, headers: HashMap<String, String>) {
                        VmaxLogger.showDebugLog("Url hit success")
                    }

                    override fun onFailure(vmaxError: VmaxError) {
                        VmaxLogger.showDebugLog("Url hit failure")
                    }
                })
                networkController.request()
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * Checks the network state is Available or not
     *
     * @param context context of the client
     * @return true if the network is on or else return false
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android Q the deprecated NetworkInfo path is replaced by capability checks on the
        // active network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // A null capabilities object, such as when there is no active network, falls through
            // to false.
            networkCapabilities?.let {
                // Only cellular, Wi-Fi and Ethernet count as available; other transports such as
                // VPN-only or Bluetooth return false.
                return when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        true
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        true
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        true
                    }
                    else -> false
                }
            }
            return false
        } else {
            // Before Q the answer depends only on whether the active network reports itself
            // connected.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }
    }
}
