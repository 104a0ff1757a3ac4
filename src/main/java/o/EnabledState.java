/*
 * Coroutine context element holding a mutable enabled flag, false at first; it is found in a
 * context through the Companion key, whose byte constructor ignores its argument.
 */
package o;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class EnabledState extends AbstractCoroutineContextElement {
    public static final Companion Companion = new Companion((byte) 0);
    public boolean enabled;

    public EnabledState() {
        super(Companion);
    }

    public static final class Companion implements CoroutineContext.Key<EnabledState> {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
