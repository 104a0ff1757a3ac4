// Stand-in for the payments web SDK's executor manager, which no registry serves: background
// work runs on one shared worker thread, main-thread work is posted to the main looper.
package `in`.dortarix.hyper.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object ExecutorManager {
    private val background = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnBackgroundThread(task: Runnable) {
        background.execute(task)
    }

    @JvmStatic
    fun runOnMainThread(task: Runnable) {
        main.post(task)
    }
}
