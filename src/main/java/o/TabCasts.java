package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type-checked casts that return null instead of throwing when the tab is not the requested type.
 */
public final class TabCasts {
    public static final setBufferType asSetBufferType(getCurrentTab tab) {
        Intrinsics.checkNotNullParameter((Object) tab, "<this>");
        if (tab instanceof setBufferType) {
            return (setBufferType) tab;
        }
        return null;
    }

    public static final onStopTrackingTouch asOnStopTrackingTouch(getCurrentTab tab) {
        Intrinsics.checkNotNullParameter((Object) tab, "<this>");
        if (tab instanceof onStopTrackingTouch) {
            return (onStopTrackingTouch) tab;
        }
        return null;
    }

    public static final setDigits asSetDigits(getCurrentTab tab) {
        Intrinsics.checkNotNullParameter((Object) tab, "<this>");
        // A setStretchColumns tab gives null even if it is also a setDigits.
        if (tab instanceof setStretchColumns) {
            return null;
        }
        if (tab instanceof setDigits) {
            return (setDigits) tab;
        }
        return null;
    }
}
