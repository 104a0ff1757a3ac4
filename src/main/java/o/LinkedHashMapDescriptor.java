package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Map descriptor whose serial name is fixed to the Kotlin LinkedHashMap name.
 */
public final class LinkedHashMapDescriptor extends MapDescriptor {
    public LinkedHashMapDescriptor(FieldDescriptor keyDesc, FieldDescriptor valueDesc) {
        Intrinsics.checkNotNullParameter(keyDesc, "keyDesc");
        Intrinsics.checkNotNullParameter(valueDesc, "valueDesc");
        super("kotlin.collections.LinkedHashMap", keyDesc, valueDesc, (byte) 0);
    }
}
