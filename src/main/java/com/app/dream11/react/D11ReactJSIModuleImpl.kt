package com.app.dream11.react

import com.app.dream11.chat.chatlist.ChatListFragment
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.UiThreadUtil
import java.io.Serializable

/**
 * The scripts' JSI module for the screen events they send to the app (the home tabs, the chat tab
 * and chat window focus): each runs on the UI thread against the current activity.
 */
class D11ReactJSIModuleImpl(internal val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName(): String = "D11JSIModule"

    fun triggerFromNative(key: String, map: HashMap<String, Serializable>) {
        UiThreadUtil.runOnUiThread(TriggerFromNativeLambda(key, this, map, ChatListFragment::class.simpleName))
    }
}

/** The module's React context, as its screen events read it (React's own getter is protected). */
internal val D11ReactJSIModuleImpl.reactApplicationContext: ReactApplicationContext
    get() = context
