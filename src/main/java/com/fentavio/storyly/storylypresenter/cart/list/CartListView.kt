package com.fentavio.storyly.storylypresenter.cart.list

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import o.CartSummary
import common.CartConfig
import common.CartItem
import common.CartItemState

/**
 * The cart's rows: each product's title, total and quantity, with buttons that take one off or
 * add one. A change goes to [onUpdateCart]; the rows show the cart it answers with, and stay as
 * they were when it fails.
 */
class CartListView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    private val config: CartConfig,
) : LinearLayout(context, attrs, defStyle) {

    var onUpdateCart: (CartItem, Int, onSuccess: (CartSummary) -> Unit, onError: (CartItemState) -> Unit) -> Unit =
        { _, _, _, _ -> }

    var items: List<CartItem> = emptyList()
        private set

    init {
        orientation = VERTICAL
    }

    fun setup(items: List<CartItem>) {
        this.items = items
        removeAllViews()
        items.forEach { addView(row(it)) }
    }

    /** Asks for the item's quantity to become [quantity] (0 takes it out). */
    fun changeQuantity(item: CartItem, quantity: Int) {
        onUpdateCart(item, quantity.coerceAtLeast(0), { cart -> post { setup(cart.items) } }, { _ -> })
    }

    private fun row(item: CartItem): LinearLayout = LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val typeface = config.typography.typeface
        addView(text(item.item.title).also { it.typeface = typeface }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val total = item.totalPrice ?: (item.item.price * item.quantity)
        config.formatting.formatter?.format(total, item.item.currency)?.let { addView(text(it)) }
        addView(text("-").apply { setOnClickListener { changeQuantity(item, item.quantity - 1) } })
        addView(text(item.quantity.toString()))
        addView(text("+").apply { setOnClickListener { changeQuantity(item, item.quantity + 1) } })
    }

    private fun text(value: String) = AppCompatTextView(context).apply {
        text = value
        setPadding(16, 16, 16, 16)
    }
}
