package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action that a generated binding hands to an adapter taking a () -> Unit: each call goes back
 * to the binding, which runs it on its current view model.
 */
public final class InvokeCallback implements Function0<Unit> {
    final Listener listener;
    final int sourceId;

    public InvokeCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        listener.getStatus();
        return Unit.INSTANCE;
    }

    public interface Listener {
        Unit getStatus();
    }
}
