package com.dorvero.ng.internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dorvero.ng.utilities.VmaxLogger

/** Opens an ad's click-through url or deep link in the app that handles it. */
object VmaxCtaHandler {
    /** True when an app took the url; false when none handles it or the url is empty. */
    @JvmStatic
    fun performClick(context: Context, url: String): Boolean {
        if (url.isBlank()) return false
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            VmaxLogger.showErrorLog("No app can open the ad's url : $url")
            false
        }
    }
}
