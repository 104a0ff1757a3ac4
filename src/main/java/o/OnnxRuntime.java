package o;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Read-only set view over the set that SetUtils.wrapSet wraps; it reads through to that set.
 */
public final class OnnxRuntime<A> extends AbstractSet<A> {
    private final Set<? extends A> set;

    public OnnxRuntime(Set<? extends A> set) {
        this.set = set;
    }

    @Override
    public Iterator<A> iterator() {
        final Iterator<? extends A> it = this.set.iterator();
        return new Iterator<A>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public A next() {
                return it.next();
            }
        };
    }

    @Override
    public int size() {
        return this.set.size();
    }
}
