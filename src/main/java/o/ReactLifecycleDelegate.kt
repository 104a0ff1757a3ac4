package o

import androidx.lifecycle.DefaultLifecycleObserver

/** Follows a lifecycle (the process's, the app's) on behalf of the React application. */
interface ReactLifecycleDelegate : DefaultLifecycleObserver
