package shared

import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute

/** The React routes a chat's contest cards open, with their params taken from the card's flow state. */
object ContestRouteUtils {

    /** The private-contest screen's params: the flow state's extras (match, tour, group ...). */
    @JvmStatic
    fun fillPrivateContestParams(flowState: FlowState, params: MutableMap<String, Any>) {
        params.putAll(flowState.extras)
    }

    /** A contest proposal's join screen; [isFromChat] tells it where it was opened. */
    @JvmStatic
    fun getProposalJoinRoute(params: MutableMap<String, Any>, flowState: FlowState, isFromChat: Boolean): ReactRoute {
        params.putAll(flowState.extras)
        params["isFromChat"] = isFromChat
        return ReactRoute.ProposalJoin
    }

    /** A contest proposal's details. */
    @JvmStatic
    fun getProposalInfoRoute(flowState: FlowState, params: MutableMap<String, Any>): ReactRoute {
        params.putAll(flowState.extras)
        return ReactRoute.ProposalInfo
    }
}
