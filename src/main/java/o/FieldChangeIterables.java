/*
 * Presents a serial descriptor as read-only iterables over its element descriptors or its element
 * names. Each call to iterator builds a fresh counting iterator, so the same iterable can be
 * looped over more than once. The null checks name the argument "<this>", in the style of a Kotlin
 * extension receiver.
 */
package o;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public final class FieldChangeIterables {
    public static final Iterable<SerialDescriptor> items(final SerialDescriptor change) {
        Intrinsics.checkNotNullParameter(change, "<this>");
        // Keeps its own reference to the descriptor, whereas the names iterable captures the
        // method parameter directly; both give the same results.
        final class ItemIterable implements Iterable<SerialDescriptor>, KMappedMarker {
            final SerialDescriptor source;

            ItemIterable(SerialDescriptor source) {
                this.source = source;
            }

            @Override
            public Iterator<SerialDescriptor> iterator() {
                return new ChangeItemIterator(this.source);
            }
        }
        return new ItemIterable(change);
    }

    public static final Iterable<String> names(final SerialDescriptor change) {
        Intrinsics.checkNotNullParameter(change, "<this>");
        final class NameIterable implements Iterable<String>, KMappedMarker {
            @Override
            public Iterator<String> iterator() {
                return new ChangeNameIterator(change);
            }
        }
        return new NameIterable();
    }

}
