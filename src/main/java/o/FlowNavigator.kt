package o

import android.app.Activity
import android.content.Intent
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens a flow state's screen from any activity: the native screen that shows the state, or else
 * the app's home, which shows the state's route. The screen gets the state (flowStateOf) and, as
 * intent extras, the state's extras.
 */
object FlowNavigator {
    private const val FLOW_STATE = "flowState"

    /** The native screens of the states that have one, by class name. */
    private val screens = mapOf(
        // The mobile-verify sheet shows over the home in the see-through React screen, which its dismissal closes.
        FlowStates.ACTION_VERIFY_MOBILE_NUMBER to "com.app.dream11.dream11.ReactTransparentActivity",
        FlowStates.CHAT_SHARE_CROP_IMAGE to "com.app.dream11.chat.EditImageActivity",
        FlowStates.CROP_IMAGE to "com.app.dream11.crop.CropImageActivity",
        FlowStates.FC_LOGIN_LOADER to "com.app.dream11.fclogin.FCLoginLoaderActivity",
        FlowStates.FULL_SCREEN_IMAGE to "com.app.dream11.social.ui.FullScreenImageActivity",
        FlowStates.FULL_SCREEN_IMAGE_WITH_BLOCK_SS to "com.app.dream11.social.ui.FullScreenImageWithBlockSSActivity",
        FlowStates.PDF_VIEWER to "com.app.dream11.pdfviewer.PDFViewerActivity",
    )

    fun navigate(flowState: FlowState, activity: Activity) {
        activity.startActivity(intentFor(flowState, activity))
    }

    /** Opens the state's screen for a result, which comes back to the activity under requestCode. */
    fun navigateForResult(flowState: FlowState, activity: Activity, requestCode: Int) {
        activity.startActivityForResult(intentFor(flowState, activity), requestCode)
    }

    /** The flow state a screen was opened for; null when it was opened otherwise. */
    fun flowStateOf(intent: Intent?): FlowState? = intent?.getSerializableExtra(FLOW_STATE) as? FlowState

    /** The flow state a screen was opened for, taken out of its intent's extras. */
    fun takeFlowState(intent: Intent?): FlowState? = flowStateOf(intent)?.also { intent?.removeExtra(FLOW_STATE) }

    /** Whether the state has a native screen of its own (else the home shows its route). */
    fun hasScreen(flowState: FlowState): Boolean = screens.containsKey(flowState.flowState)

    /** The intent that opens the state's screen from [activity]. */
    fun intentFor(flowState: FlowState, activity: Activity): Intent {
        val screen = screens[flowState.flowState]
        val intent = if (screen != null) Intent().setClassName(activity, screen) else Intent(activity, ReactHomeActivity::class.java)
        flowState.extras.forEach { (key, value) -> intent.putExtra(key, value) }
        intent.putExtra(FLOW_STATE, flowState)
        if (flowState.isClearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        return intent
    }
}
