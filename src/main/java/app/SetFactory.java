/*
 * Helpers for Kotlin's SetBuilder: a builder is created as a mutable Set, filled by the caller,
 * then passed to buildSet, which finishes it and returns the built set.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collections;
import java.util.Set;

import kotlin.collections.builders.SetBuilder;

public class SetFactory {
    public static final <T> Set<T> singletonSet(T t) {
        Set<T> singleton = Collections.singleton(t);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        return singleton;
    }

    public static final <E> Set<E> newSetBuilder() {
        return (Set<E>) new SetBuilder();
    }

    public static final <E> Set<E> newSetBuilderWithCapacity(int i) {
        return (Set<E>) new SetBuilder(i);
    }

    public static final <E> Set<E> buildSet(Set<E> set) {
        Intrinsics.checkNotNullParameter(set, "builder");
        // The cast fails for any set not created by the builder factories above.
        return ((SetBuilder) set).build();
    }
}
