/*
 * Functional yes-or-no test on a value, with default and static helpers that build new predicates
 * as lambdas. The built predicates capture their parts and call test on the same argument only
 * when they are themselves tested.
 */
package androidx.core.util;

import java.util.Objects;

public interface Predicate<T> {
    default Predicate<T> and(final Predicate<? super T> predicate) {
        final Predicate<T> predicate2 = this;
        // Short-circuits, so the second predicate is not called when this one returns false; or
        // below likewise skips it when this one returns true.
        return obj -> predicate2.test(obj) && predicate.test(obj);
    }

    default Predicate<T> negate() {
        final Predicate<T> predicate = this;
        return obj -> !predicate.test(obj);
    }

    default Predicate<T> or(final Predicate<? super T> predicate) {
        final Predicate<T> predicate2 = this;
        return obj -> predicate2.test(obj) || predicate.test(obj);
    }

    boolean test(final T t);

    static <T> Predicate<T> isEqual(final Object o) {
        if (o == null) {
            // A null target matches only null arguments, so no method is ever called on null.
            return obj -> Objects.isNull(obj);
        }
        return obj -> o.equals(obj);
    }

    static <T> Predicate<T> not(final Predicate<? super T> predicate) {
        return (Predicate<T>)predicate.negate();
    }
}
