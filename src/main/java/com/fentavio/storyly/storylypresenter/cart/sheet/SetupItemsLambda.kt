/*
 * Rebuilds the sheet's cart list from the given items, and is passed to animateTransition as the
 * transition body.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import common.CartItem

internal class SetupItemsLambda(
    val sheet: CartSheet,
    val items: List<CartItem>
) : () -> Unit {
    override fun invoke() = sheet.cartList.setup(items)
}
