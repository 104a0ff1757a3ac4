package o

import android.app.Application
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import io.reactivex.Observable

/**
 * Base of the analytics providers: holds the app, the source of the current activity and the
 * analytics switch; each provider answers user, auth, screen and event calls its own way.
 */
abstract class AnalyticsProvider(application: Application?, fullyDrawnReporter: FullyDrawnReporter?, infoProvider: AppInfoProvider?) {
    protected val context: Application = application!!
    protected val activityTracker: FullyDrawnReporter = fullyDrawnReporter!!
    protected val appInfoProvider: AppInfoProvider = infoProvider!!
    protected val errorLogger: ErrorLogger = ErrorLogger

    abstract fun initialize()

    abstract fun setUserProperties(user: UserProfile?)

    abstract fun onAuthResponse(authResponse: AuthResponse?)

    abstract fun setEventKey(keys: AppConstants.EventKeys?, value: Any?)

    abstract fun getEventKey(keys: AppConstants.EventKeys?): Any?

    abstract fun <T : Any?> getAction(): Observable<T>?

    /** Returns whether this provider handled the event. */
    abstract fun logEvent(events: NewEvents?): Boolean

    open fun setScreen(screenName: String?) {
    }

    open fun refreshPseudoId() {
    }
}
