/*
 * Handles a buy-now tap by clearing the button's selection state and giving onBuyNowClick the
 * selected product, the counter count and both result callbacks. It then animates a visible hidden
 * row away, and each callback later sets the selection state back to true.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View

internal class LoadProductAction(
    private val detailView: ProductDetailView,
    private val container: ProductDetailContainer
) : () -> Unit {
    override fun invoke() {
        detailView.apply {
            container.fillAreaButton.setSelectionState(false)

            val successCallback = SuccessPostCallback(container, detailView)
            val resultCallback = ResultPostCallback(container, detailView)

            selectedProduct?.let {
                onBuyNowClick.invoke(it, container.fillAreaCounterView.count, successCallback, resultCallback)
            }

            if (hiddenRow.visibility == View.VISIBLE) {
                animateTransition(DetailHideAction(this))
            }
        }
    }
}
