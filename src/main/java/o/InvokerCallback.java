/*
 * Callable that defers one Invoker call, so it can be handed to an executor. When run, it passes
 * the receiver as both the first and second argument plus the handle, and returns the result's
 * getValue().
 */
package o;

public class InvokerCallback implements java.util.concurrent.Callable<Object> {
    private final Invoker invoker;
    private final Object receiver;
    private final ParcelHandle handle;

    public InvokerCallback(Invoker invoker, Object receiver, ParcelHandle handle) {
        this.invoker = invoker;
        this.receiver = receiver;
        this.handle = handle;
    }

    @Override
    public Object call() {
        return invoker.invoke(receiver, receiver, handle).getValue();
    }

}
