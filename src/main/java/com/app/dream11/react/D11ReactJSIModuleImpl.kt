package com.app.dream11.react

import com.app.dream11.chat.chatlist.ChatListFragment
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.UiThreadUtil
import java.io.Serializable
import android.app.Activity
import android.content.Intent
import com.app.dream11.model.FlowState
import com.facebook.react.bridge.ReadableMap

/**
 * The scripts' JSI module for the screen events they send to the app (the home tabs, the chat tab
 * and chat window focus): each runs on the UI thread against the current activity.
 */
class D11ReactJSIModuleImpl(internal val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName(): String = "D11JSIModule"

    fun triggerFromNative(key: String, map: HashMap<String, Serializable>) {
        UiThreadUtil.runOnUiThread(TriggerFromNativeLambda(key, this, map, ChatListFragment::class.simpleName))
    }

    /** The app-wide feature, read from the registry on first use. */
    val appFeature: o.AppFeature by lazy(AppFeatureProvider)

    /** What the app does for the module: the intents of its screens (DreamApplication's delegate). */
    private val delegate: common.BridgeDelegate by lazy(DelegateProvider(context))

    /** A key of the crash reports the scripts set (the value also goes to the reports' log). */
    fun setFirebaseCustomKey(key: String, value: String) {
        SetFirebaseCustomKeyLambda(key, value, this)()
    }

    /** Starts the flow [name] with [props], as Dream11ReactBridge.startFlow does for the bridge's scripts. */
    fun startFlow(name: String?, props: HashMap<String, Serializable>) {
        UiThreadUtil.runOnUiThread(StartFlowLambda(props, name, this))
    }

    /** A flow's deep link: the link under "url" of its map, opened as a link from outside would. */
    fun redirectToDeepLink(map: ReadableMap) {
        map.getString("url")?.let { DeepLinkingFeatureProvider().updateDeepLink(app.DeepLinkUpdate(it, false)) }
    }

    /** The intent of a flow that leaves the app (a link outside it), else null. */
    fun checkAngGetExternalIntent(name: String?, map: ReadableMap): Intent? = delegate.checkAngGetExternalIntent(name, map)

    /** The intent of the flow state's screen, from React's current screen. */
    fun getIntentForScreen(flowState: FlowState): Intent? = delegate.getIntentForScreen(flowState, context.currentActivity)
}

/** The module's React context, as its screen events read it (React's own getter is protected). */
internal val D11ReactJSIModuleImpl.reactApplicationContext: ReactApplicationContext
    get() = context

/** React's current screen, as the module's flows read it (React's own getter is protected). */
internal val D11ReactJSIModuleImpl.currentActivity: Activity?
    get() = context.currentActivity
