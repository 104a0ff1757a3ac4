/*
 * Callback offering a plain emit and an invoke that takes a Continuation, in the calling form of a
 * Kotlin suspend function.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendableAction {
    void emit(Object value);

    Object invoke(Object value, Continuation<? super Unit> continuation);
}
