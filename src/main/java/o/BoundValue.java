package o;

/**
 * The value a bounded element is bounded by.
 */
public class BoundValue {
    public final Object value;

    public BoundValue(Object value) {
        this.value = value;
    }
}
