package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.ReadableMap
import common.BridgeDelegate
import o.FlowNavigator

/**
 * The app's side of its React modules' flows (DreamApplication gives it): a flow state opens its
 * native screen or the home on its route (o.FlowNavigator); DEEPLINK_OUTSIDE_APP opens its "url"
 * outside the app, as the app's own screens open it.
 */
object AppBridgeDelegate : BridgeDelegate {
    override fun getIntentForScreen(flowState: FlowState, activity: Activity?): Intent? =
        activity?.let { FlowNavigator.intentFor(flowState, it) }

    override fun checkAngGetExternalIntent(name: String?, args: ReadableMap?): Intent? {
        if (name != FlowStates.DEEPLINK_OUTSIDE_APP.name || args == null || !args.hasKey("url")) return null
        val url = args.getString("url") ?: return null
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }
}
