/*
 * A generic nesting of interfaces: Applicable yields a P, Nested extends Builder and postAtTime,
 * and Complete extends Nested, postAtTime$default and HandlerKt.
 */
package o;

public interface HandlerCompat$Api29Impl {

    public interface Builder<P> {

        public interface Applicable<P> {
            P apply();
        }

        public interface Nested<P> extends Builder<P>, postAtTime<postAtTime$default<P>, Builder.Nested.Complete<P>> {

            public interface Complete<P> extends Builder.Nested<P>, postAtTime$default<P>,
                    HandlerKt<postAtTime$default<P>, Builder.Nested.Complete<P>> {
            }
        }
    }
}
