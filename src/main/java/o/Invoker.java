package o;

/**
 * Invokes a call on a receiver with a parcel handle; {@link InvokerCallback} answers the result's
 * value.
 */
public interface Invoker {
    Result invoke(Object receiver, Object target, ParcelHandle handle);

    interface Result {
        Object getValue();
    }
}
