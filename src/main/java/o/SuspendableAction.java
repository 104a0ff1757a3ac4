package o;

public interface SuspendableAction {
    void emit(Object value);

    /**
     * invoke takes a continuation for suspending callers; emit takes none.
     */
    Object invoke(Object value, SuspendContinuation<? super UnitResult> continuation);
}
