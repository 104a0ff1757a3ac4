package common

import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable

/**
 * The React routes a group's chat window opens for a flow state: each fills [params] with the
 * flow state's extras (the group's id among them) and gives the route to open.
 */
object ChatRouteResolver {

    /** The route a flow state names in its "route" extra; the group's details when it names none. */
    @JvmStatic
    fun fromFlow(flowState: FlowState, params: HashMap<String, Any>): ReactRoute {
        params.putAll(flowState.extras)
        val named = flowState.getString("route")
        return ReactRoute.values().firstOrNull { it.name == named } ?: ReactRoute.GroupDetails
    }

    @JvmStatic
    fun groupDetailRoute(params: HashMap<String, Serializable>, flowState: FlowState): ReactRoute {
        params.putAll(flowState.extras)
        return ReactRoute.GroupDetails
    }

    @JvmStatic
    fun groupProfileRoute(params: HashMap<String, Serializable>, flowState: FlowState): ReactRoute {
        params.putAll(flowState.extras)
        return ReactRoute.GroupProfile
    }
}
