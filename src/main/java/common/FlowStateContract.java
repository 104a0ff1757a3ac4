package common;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.Single;

/** What a custom view's presenter asks of its host: open a flow state and hand back its result. */
public interface FlowStateContract {
    interface FlowStateListener {
        Single<FlowStateResult> postFlowStateForGettingResult(FlowState flowState);

        void postFlowStateResult(FlowStateResult flowStateResult);
    }
}
