package o

import com.app.dream11.core.factory.ServiceFactory

/**
 * The app's session as the video SDK reads it: the event session of the current launch
 * (o.SessionService, which the app's services hold).
 */
class AppSessionManager private constructor() {

    val sessionId: String
        get() = ServiceFactory.getInstance().serviceManager.sessionService.session

    companion object {
        private val instance = AppSessionManager()

        @JvmStatic
        fun getInstance(): AppSessionManager = instance
    }
}
