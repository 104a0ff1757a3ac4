/*
 * Describes a LinkedHashSet to kotlinx.serialization as a list-like structure of the given element
 * descriptor. It overrides the serial name to kotlin.collections.LinkedHashSet.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ListLikeDescriptor;

public final class LinkedHashSetDescriptor extends ListLikeDescriptor {
    public LinkedHashSetDescriptor(SerialDescriptor elementDesc) {
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
        super(elementDesc, (byte) 0);
    }

    @Override
    public String getSerialName() {
        return "kotlin.collections.LinkedHashSet";
    }
}
