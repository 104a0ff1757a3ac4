package com.instabug.crash.network

import com.instabug.library.networkv2.request.Request
import com.instabug.library.settings.SettingsManager
import org.json.JSONObject

/**
 * The crash products' requests: their endpoints under the SDK's base address, sent under the
 * app token the SDK was started with.
 */
class CrashNetworkConfigs private constructor(private val settings: SettingsManager) {
    /** The request that posts [body] to [endpoint]; null while there is no app token. */
    fun createRequest(endpoint: String, body: JSONObject): Request? {
        val token = settings.appToken ?: settings.earlyAppToken ?: return null
        return Request.Builder()
            .endpoint(endpoint)
            .method(Request.POST)
            .tokenProvider { token }
            .setRequestBodyJsonObject(body)
            .build()
    }

    companion object {
        const val CRASHES_ENDPOINT = "/crashes"
        const val ANRS_ENDPOINT = "/crashes/anr"
        const val FATAL_HANGS_ENDPOINT = "/crashes/fatal_hangs"
        const val TERMINATIONS_ENDPOINT = "/crashes/terminations"

        private val configs by lazy { CrashNetworkConfigs(SettingsManager.getInstance()) }

        @JvmStatic
        fun getInstance(): CrashNetworkConfigs = configs
    }
}
