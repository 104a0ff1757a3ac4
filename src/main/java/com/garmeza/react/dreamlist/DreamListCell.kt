/*
 * A list cell that builds native child views from a binding map and reports which row index it
 * shows. setBinding takes each entry's "tag" and "viewName" and creates a view through
 * ViewFactory. The view is stored under the entry's key for lookup through getViewMap. bindIndex
 * sends an onBindIndex event to JavaScript carrying the index.
 */
package com.garmeza.react.dreamlist

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.RCTEventEmitter
import java.util.HashMap
import o.ViewFactory

class DreamListCell(private val reactContext: ReactContext) : FrameLayout(reactContext) {
    var uiManager: UIManagerModule? = reactContext.getNativeModule(UIManagerModule::class.java)
    var cellBindings: ReadableMap? = null
    /**
     * Entries are added or replaced by setBinding but never cleared, so keys from an earlier
     * binding stay.
     */
    private val viewMap: MutableMap<String, View> = HashMap()

    fun getViewMap(): Map<String, View> {
        return viewMap
    }

    fun setHeight(height: Int) {
        // The width fills the parent and the height is used as given.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    fun setBinding(binding: ReadableMap) {
        cellBindings = binding
        // Requires uiManager to be non-null.
        val factory = ViewFactory(uiManager as UIManagerModule)
        val keys = binding.keySetIterator()
        while (keys.hasNextKey()) {
            val key = keys.nextKey()
            // Each binding value must be a nested map, and a null entry throws here.
            val value = binding.getMap(key)!!
            val viewName = value.getString("viewName") ?: ""
            val tag = value.getInt("tag")
            viewMap[key] = factory.createView(tag, viewName)
        }
    }

    fun bindIndex(index: Int) {
        val event = Arguments.createMap()
        // JavaScript receives the index as the event's only field, addressed to this cell's id.
        event.putInt("index", index)
        reactContext
                .getJSModule(RCTEventEmitter::class.java)
                .receiveEvent(id, "onBindIndex", event)
    }
}
