package common

import com.app.dream11.chat.chatflowstates.HeadToHeadCreatePrivateContestFlowState
import java.io.Serializable

/** The params of the React screen that creates a head-to-head private contest. */
object HeadToHeadNavUtils {

    /** The contest's match, size, fee and the two users of the chat it is made from. */
    @JvmStatic
    fun getCreatePrivateContestRNParams(flowState: HeadToHeadCreatePrivateContestFlowState, params: HashMap<String, Serializable>) {
        flowState.extras.forEach { (key, value) -> value?.let { params[key] = it } }
        params["tourId"] = flowState.tourId
        params["roundId"] = flowState.roundId
        params["isHeadToHead"] = true
    }
}
