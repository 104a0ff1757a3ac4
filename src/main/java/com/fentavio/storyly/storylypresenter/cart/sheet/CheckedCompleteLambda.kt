/*
 * Applies a returned cart summary on the list view's message queue: it resets the indicator,
 * notifies the caller, then refreshes the indicator and the list.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import o.CartSummary as CartChecked

internal class CheckedCompleteLambda(
    val view: CartListView,
    val sheet: CartSheet,
    val onComplete: () -> Unit
): (CartChecked?) -> Unit {
    override fun invoke(result: CartChecked?) {
        view.post {
            // An emptied cart falls back to the default sheet state
            if (result?.items?.isEmpty() == true) {
                sheet.close(CartSheetState.Default)
            }
            sheet.cartIndicator.state = CartIndicatorState.Default
            onComplete()
            sheet.cartIndicator.updateCart(result)
            // A null summary or item list leaves the list untouched, while an empty list is still
            // set up after the sheet closes.
            result?.items?.let {
                sheet.animateTransition(SetupItemsLambda(sheet, it))
            }
        }
    }
}
