/*
 * Handles a cart update reported as an item state: on the list view's queue it resets the
 * indicator, notifies the caller, scrolls to the top and puts the state's message in the title.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.view.View
import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import common.CartItemState as CartResult

internal class ResultPostLambda(
    val view: CartListView,
    val sheet: CartSheet,
    val onComplete: () -> Unit
) : (CartResult) -> Unit {
    class ShowViewLambda(
        val sheet: CartSheet
    ): () -> Unit {
        override fun invoke() {
            sheet.hiddenRow.visibility = View.VISIBLE
        }
    }
    override fun invoke(result: CartResult) {
        view.post {
            sheet.cartIndicator.state = CartIndicatorState.Default
            onComplete()
            sheet.scrollView.fullScroll(View.FOCUS_UP)
            sheet.titleText.text = result.message()
            // The hidden row is animated into view only the first time, and later results skip the
            // animation.
            if (sheet.hiddenRow.visibility != View.VISIBLE) {
                sheet.animateTransition(ShowViewLambda(sheet))
            }
        }
    }
}
