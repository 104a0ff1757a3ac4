/*
 * Abstract coroutine linked-list node that is also a Throwable-to-Unit function, with subclasses
 * defining handleError.
 */
package app;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class ThrowableHandler extends LockFreeLinkedListNode implements Function1<Throwable, Unit> {
    public abstract void handleError(Throwable error);
}
