/*
 * Wraps another source and passes each obtained value to ValueVerifier.verify before returning it;
 * a value that is not BundleConvertible fails the cast.
 */
package app;

public final class VerifyingSource implements ValueSource {
    private final ValueSource delegate;

    @Override // app.ValueSource
    public final Object obtain() {
        BundleConvertible value = (BundleConvertible) this.delegate.obtain();
        ValueVerifier.verify(value);
        return value;
    }

    public VerifyingSource(ValueSource source) {
        this.delegate = source;
    }
}
