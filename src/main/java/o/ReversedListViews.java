/*
 * Index and view helpers for reading a list back to front.
 */
package o;

import kotlin.collections.ReversedListReadOnly;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import java.util.List;

public class ReversedListViews extends CollectionViewsBase {
    // Maps an index to the position of the same element counted from the end of the list.
    public static final int getReversedIndex(List list, int index) {
        return calcReversedIndex(list, index);
    }

    private static final int calcReversedIndex(List<?> list, int index) {
        IntRange range = new IntRange(0, CollectionsKt.getLastIndex(list));
        if (range.contains(index)) {
            // For a list of size 5 the last index is 4, so index 1 maps to 3 and index 5 throws;
            // an empty list gives the range 0..-1, so every index throws.
            return CollectionsKt.getLastIndex(list) - index;
        }
        throw new IndexOutOfBoundsException("Element index " + index + " must be in range [" + new IntRange(0, CollectionsKt.getLastIndex(list)) + "].");
    }

    public static final <T> List<T> asReversed(List<? extends T> list) {
        Intrinsics.checkNotNull(list, "<this>");
        // Returns a read-only view rather than a copy, so later changes to the source list show
        // through in reverse order.
        return new ReversedListReadOnly(list);
    }

}
