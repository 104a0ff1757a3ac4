package common

import android.app.Activity
import android.content.Intent
import com.app.dream11.model.FlowState
import com.facebook.react.bridge.ReadableMap

/**
 * What the app does for its React modules that a module can't do itself: the intents of the
 * screens that the scripts' flows open. The application gives it (ReactDelegateProvider).
 */
interface BridgeDelegate {
    /** The intent of the flow state's screen, started from [activity]; null without a screen to start from. */
    fun getIntentForScreen(flowState: FlowState, activity: Activity?): Intent?

    /** The intent of a flow [name] that leaves the app (its link under "url" of [args]), else null. */
    fun checkAngGetExternalIntent(name: String?, args: ReadableMap?): Intent?
}
