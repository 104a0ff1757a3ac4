package o;

/** A value kept for readers and writers on several threads; invoke() reads it. */
public class StateHolder<T> {
    private volatile T value;

    public StateHolder(T value) {
        this.value = value;
    }

    public T invoke() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
