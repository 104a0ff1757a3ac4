package app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity callbacks reduced to the app going to the foreground (first activity started) and to
 * the background (last activity stopped); the count of started activities is kept through
 * getTimerId/setTimerId.
 */
interface LifecycleListener : Application.ActivityLifecycleCallbacks {
    fun getTimerId(): Int

    fun setTimerId(timerId: Int)

    fun onForeground()

    fun onBackground()

    override fun onActivityStarted(activity: Activity) {
        if (getTimerId() == 0) onForeground()
        setTimerId(getTimerId() + 1)
    }

    override fun onActivityStopped(activity: Activity) {
        setTimerId(getTimerId() - 1)
        if (getTimerId() == 0) onBackground()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
