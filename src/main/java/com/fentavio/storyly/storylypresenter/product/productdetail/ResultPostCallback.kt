/*
 * Handles a failed buy-now result by restoring the button's selection and the counter's default
 * state. It shows the error message in the description and animates the hidden row in if it is not
 * already visible.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View
import common.BuyNowError as FailureResult

internal class ResultPostCallback(
    private val container: ProductDetailContainer,
    private val detailView: ProductDetailView
) : (FailureResult) -> Unit {
    override fun invoke(p1: FailureResult) = onResult(p1)

    fun onResult(result: FailureResult) {
        // Posting runs these updates on the container's UI thread, whatever thread reports the
        // failure.
        container.post {
            with(detailView) {
                container.fillAreaButton.setSelectionState(true)
                scrollView.fullScroll(33)
                container.fillAreaCounterView.state = ViewState2.Default
                descriptionView.text = result.message

                if (hiddenRow.visibility != View.VISIBLE) {
                    animateTransition {
                        hiddenRow.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
