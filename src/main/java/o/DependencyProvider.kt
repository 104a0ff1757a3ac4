package o

import app.SessionStore

/** The app's shared helpers for screens made by React: the in-house event tracker. */
class DependencyProvider private constructor() {

    val tracker = SessionStore.SessionEventTracker()

    companion object {
        private val instance by lazy { DependencyProvider() }

        @JvmStatic
        fun provide(): DependencyProvider = instance
    }
}
