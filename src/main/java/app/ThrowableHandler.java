package app;

/**
 * A handler node that can also be called as a one-argument function on a Throwable.
 */
public abstract class ThrowableHandler extends HandlerNode implements SingleArgFunction<Throwable, EmptyResult> {
    public abstract void handleError(Throwable error);
}
