/*
 * Wraps a ValueProvider so the delegate's result is cached after the first call and reused, using
 * double-checked locking on volatile fields.
 */
package o;

public final class ScopedProvider implements ValueProvider {
    /**
     * A private sentinel rather than null marks "not yet computed", so a null result can be cached
     * too.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Object cachedValue = UNINITIALIZED;
    private volatile ValueProvider delegate;

    public static ValueProvider of(ValueProvider provider) {
        return provider instanceof ScopedProvider ? provider : new ScopedProvider(provider);
    }

    @Override
    public final Object provide() {
        Object result = this.cachedValue;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.cachedValue;
                if (result == UNINITIALIZED) {
                    result = this.delegate.provide();
                    Object previous = this.cachedValue;
                    // The lock is reentrant, so a delegate calling back into this provider may
                    // fill the cache first; a differing result then fails rather than being
                    // replaced.
                    if (previous != UNINITIALIZED && previous != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + previous + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.cachedValue = result;
                    // Dropping the delegate lets it be garbage collected once the value is cached.
                    this.delegate = null;
                }
            }
        }
        return result;
    }

    private ScopedProvider(ValueProvider provider) {
        this.delegate = provider;
    }
}
