package shared

import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable

/**
 * The React route that opens a chat screen's flow state: [params] receive the flow state's extras
 * (the route's params), and the route is the one named as the flow state is.
 */
object ReactRouteMapper {

    /** The route of the flow state's name, or null when no React screen has that name. */
    @JvmStatic
    fun getRoute(flowState: FlowState, params: MutableMap<String, in Serializable>): ReactRoute? {
        flowState.extras.forEach { (key, value) -> value?.let { params[key] = it } }
        return ReactRoute.values().firstOrNull { it.name.equals(flowState.flowState.name, ignoreCase = true) }
    }

    /** The message request form for the user of the flow state. */
    @JvmStatic
    fun getMessageRequestRoute(flowState: MessageRequestFormFlowstate, params: MutableMap<String, in Serializable>): ReactRoute {
        flowState.extras.forEach { (key, value) -> value?.let { params[key] = it } }
        return ReactRoute.MessageRequestForm
    }
}
