package o

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.EventsMediator
import com.dream.sports.pluggermodule.PluggerLog

/**
 * Registered under the given CoroutineExceptionHandler key, so a coroutine context holding this
 * element routes uncaught failures to handleException.
 */
public class ExceptionHandlerElement(key: CoroutineExceptionHandler.Key, private val mediator: EventsMediator) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        PluggerLog.error("EventsMediator", exception.toString())
        // On each failure the flush timer is restarted first, and only then is the mediator's
        // state reset.
        mediator.restartFlushTimer()
        mediator.resetState()
    }
}
