package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public final class FieldChangeIterables {
    /**
     * Each call to iterator starts a fresh pass over the change's items.
     */
    public static final Iterable<onFieldChange> items(final onFieldChange change) {
        Intrinsics.checkNotNullParameter(change, "<this>");
        final class ItemIterable implements Iterable<onFieldChange>, scrollListBy {
            final onFieldChange source;

            ItemIterable(onFieldChange source) {
                this.source = source;
            }

            @Override
            public Iterator<onFieldChange> iterator() {
                return new ChangeItemIterator(this.source);
            }
        }
        return new ItemIterable(change);
    }

    /**
     * Each call to iterator starts a fresh pass over the change's names.
     */
    public static final Iterable<String> names(final onFieldChange change) {
        Intrinsics.checkNotNullParameter(change, "<this>");
        final class NameIterable implements Iterable<String>, scrollListBy {
            @Override
            public Iterator<String> iterator() {
                return new ChangeNameIterator(change);
            }
        }
        return new NameIterable();
    }

}
