/*
 * Closes the cart sheet in the state that offers going to checkout.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

internal class GoToCheckoutLambda(
    val sheet: CartSheet
) : () -> Unit {
    override fun invoke() = sheet.close(CartSheetState.WithGoToCheckout)
}
