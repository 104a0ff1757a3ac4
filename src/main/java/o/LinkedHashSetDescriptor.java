package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Set descriptor that reports the Kotlin LinkedHashSet name.
 */
public final class LinkedHashSetDescriptor extends SetDescriptor {
    public LinkedHashSetDescriptor(FieldDescriptor elementDesc) {
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
        super(elementDesc, (byte) 0);
    }

    @Override
    public String getName() {
        return "kotlin.collections.LinkedHashSet";
    }
}
