package o;

/**
 * Empty interface with no methods.
 */
public interface OnCloseListener {
}
