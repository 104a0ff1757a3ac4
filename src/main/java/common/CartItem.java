package common;

/**
 * An item of a cart (CartSummary's items); no caller reads a member of it.
 */
public final class CartItem {
}
