/*
 * Starts a cart quantity change: it shows the loading indicator, then passes the item, the
 * quantity and two result handlers to the sheet's update call.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import common.CartItem

internal class LoadingLambda(
    val sheet: CartSheet,
    val list: CartListView
): (CartItem, Int, () -> Unit) -> Unit {
    override fun invoke(item: CartItem, quantity: Int, onComplete: () -> Unit) {
        sheet.cartIndicator.state = CartIndicatorState.Loading
        // Both handlers share onComplete, and each one resets the indicator on the UI queue.
        val checkedCallback = CheckedCompleteLambda(list, sheet, onComplete)
        val resultCallback = ResultPostLambda(list, sheet, onComplete)
        sheet.onUpdateCart(item, quantity, checkedCallback, resultCallback)
    }
}
