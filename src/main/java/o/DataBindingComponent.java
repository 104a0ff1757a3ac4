package o;

/**
 * Collector that ignores every emitted value.
 */
public final class DataBindingComponent implements ValueCollector<Object> {
    public static final DataBindingComponent INSTANCE = new DataBindingComponent();

    private DataBindingComponent() {
    }

    @Override
    public Object emit(Object value, ResumeHandle<? super VoidResult> continuation) {
        // The value is dropped and emit returns at once, so the emitter never waits.
        return VoidResult.INSTANCE;
    }
}
