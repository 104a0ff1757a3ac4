package o;

/**
 * Takes its constructor argument without keeping it, and Instrument ignores the given object.
 */
public final class StandardMenuPopup$2 implements findItem.valueOf {
    public StandardMenuPopup$2(getGravity.values owner) {
        super();
    }

    public final void Instrument(Object object) {
    }
}
