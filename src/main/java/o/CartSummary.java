/*
 * Immutable snapshot of a cart: its items, a current total, an optional earlier total and a
 * currency code. Items and currency must be non-null, while the earlier total may be null and is
 * handled by both equals and hashCode. Two summaries are equal only when all four fields match.
 */
package o;

import common.CartItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CartSummary {
    private final String currency;
    private final List<CartItem> items;
    /**
     * Boxed so it may be null; equals and hashCode both handle the null case.
     */
    private final Float oldTotalPrice;
    private final float totalPrice;

    public CartSummary(List<CartItem> items, float totalPrice, Float oldTotalPrice, String currency) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(currency, "currency");
        // The caller's list is stored and later returned as is, so changes the caller makes to it
        // show up here and in equals and hashCode.
        this.items = items;
        this.totalPrice = totalPrice;
        this.oldTotalPrice = oldTotalPrice;
        this.currency = currency;
    }

    public final Float getOldTotalPrice() {
        return this.oldTotalPrice;
    }

    public final List<CartItem> getItems() {
        return this.items;
    }

    public final float getTotalPrice() {
        return this.totalPrice;
    }

    public final String getCurrency() {
        return this.currency;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartSummary)) {
            return false;
        }
        CartSummary cartSummary = (CartSummary) other;
        if (!Intrinsics.areEqual(this.items, cartSummary.items)) {
            return false;
        }
        // Boxed Floats compare through Float.equals, so NaN equals NaN and 0.0f differs from
        // -0.0f, consistent with the floatToIntBits used in hashCode.
        if (!Intrinsics.areEqual(Float.valueOf(this.totalPrice), Float.valueOf(cartSummary.totalPrice))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldTotalPrice, cartSummary.oldTotalPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.currency, (Object) cartSummary.currency)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.items.hashCode();
        int floatToIntBits = Float.floatToIntBits(this.totalPrice);
        Float oldTotal = this.oldTotalPrice;
        // Fields are folded in declaration order with the usual multiplier of 31, and a null
        // oldTotalPrice contributes 0.
        return (((((hashCode * 31) + floatToIntBits) * 31) + (oldTotal == null ? 0 : oldTotal.hashCode())) * 31) + this.currency.hashCode();
    }

    @Override
    public String toString() {
        // The output is labelled STRCart rather than with this class's name.
        return "STRCart(items=" + this.items + ", totalPrice=" + this.totalPrice + ", oldTotalPrice=" + this.oldTotalPrice + ", currency=" + this.currency + ')';
    }
}
