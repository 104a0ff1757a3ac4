package common

import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import io.reactivex.Observable

/**
 * Opens what a flow state names for a view that can't navigate itself (the promotion strip hands
 * its banner taps here); the result form answers once the opened flow finishes.
 */
interface FlowOperationListener {
    fun performFlowOperation(flowState: FlowState)

    fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult>
}
