package o

import java.util.concurrent.Executor

/** Queues a payment entry point's action on the feature's dispatcher (PaymentBridge's `execute`). */
object PaymentDispatch {
    @JvmStatic
    fun execute(dispatcher: Executor, action: () -> Unit) {
        dispatcher.execute(action)
    }
}
