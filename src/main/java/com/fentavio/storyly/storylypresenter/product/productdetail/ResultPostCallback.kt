package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View
import common.FailureResult

internal class ResultPostCallback(
    private val container: ProductDetailContainer,
    private val detailView: ProductDetailView
) : (FailureResult) -> Unit {
    override fun invoke(p1: FailureResult) = onResult(p1)

    fun onResult(result: FailureResult) {
        // Posting moves the update onto the UI thread, since the result may arrive on another
        // thread.
        container.post {
            with(detailView) {
                fillAreaButton.setSelectionState(true)
                // 33 is View.FOCUS_UP, scrolling back to the top so the message is seen.
                fillAreaScrollView.fullScroll(33)
                fillAreaCounterView.state = ViewState2.Default
                fillAreaInfoTextView.text = result.message

                // Only animates when the box was hidden; a repeated failure just swaps the text.
                if (fillAreaInfoContainer.visibility != View.VISIBLE) {
                    animateChange {
                        fillAreaInfoContainer.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
