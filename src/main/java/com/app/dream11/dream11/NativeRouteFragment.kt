package com.app.dream11.dream11

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.dream11.react.NativeChatWindowViewGroupManager
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import java.io.Serializable

/**
 * The React screen of a route whose content is native (the chat list, a group's or a one-to-one
 * chat window), as the launcher shows it where no script runs: the screen's native view made by
 * its view manager as React makes it, with the route's name and params as the view's props. Once
 * attached the view puts the route's native screen in itself.
 */
class NativeRouteFragment : Fragment() {
    /** The screen's view id, one for the fragment's life: its native screen is put back under it when the view is made again. */
    private val viewId = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val route = requireArguments().getString(ARG_ROUTE) ?: ""
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val params = requireArguments().getSerializable(ARG_PARAMS) as? Map<String, Any?> ?: emptyMap()
        val reactContext = (DreamApplication.getInstance().reactContext as? ReactApplicationContext)
            ?: ReactApplicationContext(requireContext().applicationContext)
        val props = JavaOnlyMap()
        props.putString("routeName", route)
        props.putMap("params", params.toReadableMap())
        // Each screen's view gets its own id, as React gives each view its tag.
        return NativeChatWindowViewGroupManager(reactContext)
            .createView(viewId, ThemedReactContext(reactContext, requireActivity()), ReactStylesDiffMap(props), null, null)
    }

    /** The params as the script hands them to the view (React's JavaOnlyMap.from can't take a map in this version). */
    private fun Map<String, Any?>.toReadableMap() = JavaOnlyMap().also { map ->
        forEach { (key, value) ->
            when (value) {
                null -> map.putNull(key)
                is Boolean -> map.putBoolean(key, value)
                is Int -> map.putInt(key, value)
                is Number -> map.putDouble(key, value.toDouble())
                else -> map.putString(key, value.toString())
            }
        }
    }

    companion object {
        /** The routes whose React screen is a native frame. */
        val ROUTES = setOf("Chat", "GroupChatWindow", "DMChatWindow")

        private const val ARG_ROUTE = "route"
        private const val ARG_PARAMS = "params"

        fun of(route: String, params: Map<String, Any?>) = NativeRouteFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ROUTE, route)
                putSerializable(ARG_PARAMS, HashMap(params.filterValues { it is Serializable || it == null }) as Serializable)
            }
        }
    }
}
