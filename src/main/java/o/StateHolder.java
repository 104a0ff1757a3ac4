package o;

/** A value kept for readers and writers on several threads; get() reads it. */
public class StateHolder<T> {
    private volatile T value;

    public StateHolder(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
