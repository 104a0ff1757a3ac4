package o;

/**
 * accept ignores its argument, and the constructor keeps neither parameter.
 */
public final class initForMode implements findItem.valueOf {
    @Override // o.findItem.valueOf
    public final void accept(Object it) {
    }

    public initForMode(getGravity.values values, setVerticalOffset offset) {
    }
}
