package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * The React screens' native frame: a NativeFrameLayout that, once attached, shows the native
 * screen of its route ("Chat", "GroupChatWindow", "DMChatWindow") with the route's params, as the
 * script sets them on the view.
 */
open class NativeFragmentViewGroupManager(private val reactContext: ReactApplicationContext) :
    ViewGroupManager<NativeFrameLayout>() {

    override fun getName(): String {
        return "NativeFragmentView"
    }

    override fun createViewInstance(themedReactContext: ThemedReactContext): NativeFrameLayout {
        return NativeFrameLayout(themedReactContext)
    }

    /** The native screen the frame shows. */
    @ReactProp(name = "routeName")
    fun setRouteName(view: NativeFrameLayout, routeName: String?) {
        view.setRoute(routeName)
    }

    /** The params the route's screen opens with (a group's id, the screen it was opened from ...). */
    @ReactProp(name = "params")
    fun setParams(view: NativeFrameLayout, params: ReadableMap?) {
        view.setParams(params)
    }
}
