package o

import android.os.Bundle
import android.app.Activity
import com.facebook.react.ReactActivityDelegate

internal open class ActivityExtras(activity: Activity, key: String) : ReactActivityDelegate(activity, key) {

    /**
     * Always false for this provider.
     */
    public override fun isFabricEnabled(): Boolean = false

    /**
     * Extras come from the launching intent; this is null when the intent carried none.
     */
    protected override fun getLaunchOptions(): Bundle? = plainActivity.intent.extras

    // The host's life, for a host that is one of the app's screens rather than React's activity
    // (the delegate's own handlers are for React's activity alone).
    fun hostCreated(savedInstanceState: Bundle?) = onCreate(savedInstanceState)

    fun hostResumed() = onResume()

    fun hostPaused() = onPause()

    fun hostDestroyed() = onDestroy()
}
