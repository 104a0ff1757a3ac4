/*
 * A future finished from outside: create() is the only way to build one, and set and setException
 * are exposed by delegating to the superclass.
 */
package o;

public final class SettableFuture<V> extends isDigitsOnly.TrustedFuture<V> {
    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    private SettableFuture() {
    }

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
