/*
 * Root interface typed on itself through SelfTyped, with a nested Supplier typed on itself the
 * same way.
 */
package o;

public interface SelfTypedRoot extends SelfTyped<SelfTypedRoot> {

    public interface Supplier<P> extends SelfTyped<Supplier<P>> {
        P get();
    }

}
