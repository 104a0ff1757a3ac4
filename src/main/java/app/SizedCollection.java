/*
 * Base collection whose size comes from the abstract elementCount; size is final, so subclasses
 * supply the count only through elementCount.
 */
package app;

import java.util.AbstractCollection;
import java.util.Collection;

import kotlin.jvm.internal.markers.KMutableCollection;

public abstract class SizedCollection<E> extends AbstractCollection<E> implements Collection<E>, KMutableCollection {
    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return elementCount();
    }

    public abstract int elementCount();

    protected SizedCollection() {
    }
}
