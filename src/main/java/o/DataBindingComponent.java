package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that ignores every emitted value.
 */
public final class DataBindingComponent implements FlowCollector<Object> {
    /**
     * The only instance: the constructor is private, and the collector keeps no state.
     */
    public static final DataBindingComponent INSTANCE = new DataBindingComponent();

    private DataBindingComponent() {
    }

    /**
     * Returns Unit at once, never the suspend marker, so each value is dropped without suspending.
     */
    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
