package o

import android.app.Activity
import android.content.Intent
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState

/** Opens a flow state's screen from any activity: the app's home, which shows the state's route. */
object FlowNavigator {

    fun navigate(flowState: FlowState, activity: Activity) {
        val intent = Intent(activity, ReactHomeActivity::class.java).putExtra("flowState", flowState)
        if (flowState.isClearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.startActivity(intent)
    }
}
