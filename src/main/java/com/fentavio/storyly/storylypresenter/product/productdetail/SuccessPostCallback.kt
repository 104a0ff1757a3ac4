/*
 * On a successful buy-now result, this posts to the container's UI thread to restore the button
 * and counter states, then hides the detail view with LoadStatus.WithSuccess; the result value
 * itself is ignored.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

internal class SuccessPostCallback(
    private val container: ProductDetailContainer,
    private val detailView: ProductDetailView
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = PostSuccess()

    fun PostSuccess() {
        container.post {
            with(detailView) {
                container.fillAreaButton.setSelectionState(true)
                container.fillAreaCounterView.state = ViewState2.Default
                hide(LoadStatus.WithSuccess)
            }
        }
    }
}
