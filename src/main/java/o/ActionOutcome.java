/*
 * Holds an optional failure cause for an action's result, where a null cause means success; the
 * Throwable constructor rejects null through Netty's ObjectUtil.checkNotNull, so a failure always
 * has a cause.
 */
package o;

public abstract class ActionOutcome {
    private final Throwable cause;

    ActionOutcome() {
        this.cause = null;
    }

    ActionOutcome(Throwable cause) {
        this.cause = io.netty.util.internal.ObjectUtil.checkNotNull(cause, "cause");
    }

    public final boolean isSuccess() {
        return this.cause == null;
    }

    public final Throwable cause() {
        return this.cause;
    }

    @Override
    public String toString() {
        Throwable cause = cause();
        if (cause == null) {
            return getClass().getSimpleName() + "(SUCCESS)";
        }
        // A failure prints the subclass name with its cause's toString in parentheses.
        return getClass().getSimpleName() + '(' + cause + ')';
    }
}
