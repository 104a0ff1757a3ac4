package o;

/**
 * Holder of a sub-menu, handed to AnimateToVisibilityListener.
 */
public class SubMenuHolder {
}
