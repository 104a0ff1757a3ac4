package o;

/**
 * Adds no behaviour; it only fixes the superclass type arguments to Void and findPointerIndex.
 */
public final class NestedScrollConsumed extends ViewCompat$Api23Impl<Void, findPointerIndex> implements getButtonState {

    public NestedScrollConsumed(boolean dynamicByteBuf, setNestedScrollingParentForType... setNestedScrollingParentForTypeArr) {
        super(dynamicByteBuf, setNestedScrollingParentForTypeArr);
    }
}
