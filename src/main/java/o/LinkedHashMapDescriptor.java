/*
 * kotlinx.serialization descriptor for LinkedHashMap. It reports the serial name
 * kotlin.collections.LinkedHashMap over the given key and value descriptors, and both descriptors
 * are checked for null.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.MapLikeDescriptor;

public final class LinkedHashMapDescriptor extends MapLikeDescriptor {
    public LinkedHashMapDescriptor(SerialDescriptor keyDesc, SerialDescriptor valueDesc) {
        Intrinsics.checkNotNullParameter(keyDesc, "keyDesc");
        Intrinsics.checkNotNullParameter(valueDesc, "valueDesc");
        super("kotlin.collections.LinkedHashMap", keyDesc, valueDesc, (byte) 0);
    }
}
