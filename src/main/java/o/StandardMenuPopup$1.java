package o;

/**
 * Takes its constructor arguments without keeping any, and Instrument ignores the given object.
 */
public final class StandardMenuPopup$1 implements findItem.valueOf {
    public StandardMenuPopup$1(getGravity.values owner, int first, int second) {
        super();
    }

    public final void Instrument(Object object) {
    }
}
