/*
 * Forwards toString to whatever object the subclass returns from delegate().
 */
package o;

public abstract class DelegatingObject {
    protected DelegatingObject() {
    }

    @Override
    public String toString() {
        return delegate().toString();
    }

    protected abstract Object delegate();
}
