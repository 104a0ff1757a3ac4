/*
 * Gathers identifying details for the chat SDK, any registered extension SDKs, the Android OS
 * version and caller-supplied pairs, then flattens them into one ampersand-joined key=value
 * string. Callers fill the two mutable maps before calling toQueryParamFormat, which reads them
 * fresh on each call.
 */
package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.sb.SendbirdPlatform
import com.sendbird.android.internal.sb.SendbirdProduct
import com.sendbird.android.internal.sb.SendbirdSdkInfo

internal class SbSdkUserAgent {
    val mainSdkInfo = SendbirdSdkInfo(
        product = SendbirdProduct.CHAT,
        platform = SendbirdPlatform.ANDROID,
        version = SendbirdChat.getSdkVersion()
    )
    val extensionSdks = mutableMapOf<SendbirdProduct, SendbirdSdkInfo>()
    val deviceOsPlatform = "android"
    val osVersion = SendbirdChat.getOsVersion()
    val customData = mutableMapOf<String, String>()

    /**
     * Returns the query parameter format of the user agent string.
     *
     * @return query part of HTTP url, excluding `?` character.
     */
    fun toQueryParamFormat(): String {
        return mutableListOf(
            "main_sdk_info" to mainSdkInfo.toString(),
            "device_os_platform" to deviceOsPlatform,
            "os_version" to osVersion,
        ).apply {
            // extension_sdk_info appears only when at least one extension is registered; two
            // extensions yield one value of their toString results separated by a comma.
            if (extensionSdks.isNotEmpty()) {
                add("extension_sdk_info" to extensionSdks.values.joinToString(",") { it.toString() })
            }
            // Custom pairs come last, so a custom key matching a fixed key appears twice.
            addAll(customData.toList())
        }.joinToString("&") { "${it.first}=${it.second}" }
    }
}
