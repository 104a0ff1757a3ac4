/*
 * Names a coroutine as a context element stored under the one shared KEY, so a context holds at
 * most one name. Equality and hashing go by the name string alone.
 */
package o;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineName extends AbstractCoroutineContextElement {
    /**
     * Every instance registers under this single Key, which is how a context finds and replaces
     * the name.
     */
    public static final Key KEY = new Key((byte)0);

    private final String name;

    public CoroutineName(String name) {
        super((CoroutineContext.Key) KEY);
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        // For example, a name of "io" prints as CoroutineName(io).
        return (new StringBuilder()).append("CoroutineName(").append(this.name).append(')').toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof CoroutineName))
            return false;
        CoroutineName other = (CoroutineName) object;
        return !Intrinsics.areEqual(this.name, other.name) ? false : true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    public static final class Key implements CoroutineContext.Key<CoroutineName> {
        private Key() {}

        /**
         * The byte parameter is ignored; it only forwards to the private constructor.
         */
        public Key(byte marker) {
            this();
        }
    }
}
