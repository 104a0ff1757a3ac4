/*
 * Base for values whose toString is that of the subclass's delegate() result.
 */
package o;

public abstract class DelegatingValue {
    protected DelegatingValue() {
    }

    public String toString() {
        return delegate().toString();
    }

    protected abstract Object delegate();
}
