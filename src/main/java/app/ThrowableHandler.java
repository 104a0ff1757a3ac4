package app;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * A handler node that can also be called as a one-argument function on a Throwable.
 */
public abstract class ThrowableHandler extends HandlerNode implements Function1<Throwable, Unit> {
    public abstract void handleError(Throwable error);
}
