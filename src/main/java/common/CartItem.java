package common;

import o.StrProductItem;

/**
 * An item of a cart (CartSummary's items): a product, how many of it, and its total and, when
 * discounted, its total before (null when the cart gives none).
 */
public final class CartItem {
    private final StrProductItem item;
    private final int quantity;
    private final Float totalPrice;
    private final Float oldTotalPrice;

    public CartItem(StrProductItem item, int quantity, Float totalPrice, Float oldTotalPrice) {
        this.item = item;
        this.quantity = quantity;
        this.totalPrice = totalPrice;
        this.oldTotalPrice = oldTotalPrice;
    }

    public CartItem(StrProductItem item, int quantity) {
        this(item, quantity, null, null);
    }

    public StrProductItem getItem() {
        return item;
    }

    public int getQuantity() {
        return quantity;
    }

    public Float getTotalPrice() {
        return totalPrice;
    }

    public Float getOldTotalPrice() {
        return oldTotalPrice;
    }
}
