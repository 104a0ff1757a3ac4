package o;

/**
 * Takes its constructor arguments without keeping any, and Instrument ignores the given object.
 */
public final class StandardMenuPopup implements findItem.valueOf {
    public StandardMenuPopup(getGravity.values owner, closeMenuOnSubMenuOpened source, int index) {
        super();
    }

    public final void Instrument(Object object) {
    }
}
