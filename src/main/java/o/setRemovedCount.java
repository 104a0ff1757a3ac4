package o;

/**
 * Base state type of ScrollXState; it holds nothing of its own.
 */
public class setRemovedCount {
    public setRemovedCount() {
    }
}
