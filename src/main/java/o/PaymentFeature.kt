package o

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * The payment feature as PaymentBridge reads it: the dispatcher that each payment entry point
 * queues its action on. By default that is the main thread, where the SDK opens its screens.
 */
class PaymentFeature(val dispatcher: Executor = MainThreadExecutor) {

    private object MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
