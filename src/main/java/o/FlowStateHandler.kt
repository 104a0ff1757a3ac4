package o

import android.app.Activity
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState

/**
 * Whether the scripts' chat tab is in focus, as their JSI module reports it (D11ReactJSIModuleImpl),
 * and whether React's navigator takes a flow the scripts start.
 */
object FlowStateHandler {
    /**
     * React's navigator takes the flow when the current screen is the React home and the state
     * has no native screen: its route goes on the home's stack (true). Else the caller starts the
     * state's screen itself (false).
     */
    @JvmStatic
    fun shouldStart(flowState: FlowState, currentActivity: Activity?): Boolean =
        currentActivity is ReactHomeActivity && !FlowNavigator.hasScreen(flowState) && currentActivity.handleFlowState(flowState)

    @JvmStatic
    var isChatTabInFocus: Boolean = false
        private set

    @JvmStatic
    fun setChatTabFocus(inFocus: Boolean) {
        isChatTabInFocus = inFocus
    }
}
