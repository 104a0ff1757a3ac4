/*
 * Sends a coroutine exception to every handler found through ServiceLoader and then to the current
 * thread's uncaught-exception handler. The handler list is built once, when the class loads, using
 * the class loader of CoroutineExceptionHandler, and every call shares it.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlin.ExceptionsKt;
import kotlin.ResultKt;

import kotlin.Unit;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.Result;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;

public final class CoroutineExceptionHandlerImpl {
    // Handlers registered through ServiceLoader
    private static final List<CoroutineExceptionHandler> handlers = SequencesKt.toList(SequencesKt.asSequence(
            ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));

    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        for (CoroutineExceptionHandler handler : handlers) {
            try {
                handler.handleException(context, exception);
            } catch (Throwable handlerError) {
                Thread currentThread = Thread.currentThread();
                // A failing handler does not stop the loop. Its error is combined with the
                // original exception and reported at once, and the remaining handlers still run.
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, CoroutineExceptionHandlerKt.handlerException(exception, handlerError));
            }
        }
        Thread currentThread2 = Thread.currentThread();
        try {
            Result.Companion companion = Result.Companion;
            // The context is attached to the exception as a suppressed diagnostic. If that throws,
            // the failure is wrapped in a Result that is discarded, so the delivery below still
            // happens.
            ExceptionsKt.addSuppressed(exception, new DiagnosticCoroutineContextException(context));
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable suppressError) {
            Result.Companion companion2 = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(suppressError));
        }
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, exception);
    }
}
