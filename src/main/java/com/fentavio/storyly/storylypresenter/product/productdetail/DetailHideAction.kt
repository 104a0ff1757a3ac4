/*
 * Collapses the hidden row by setting it to GONE, and runs as the body of an animated transition.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View

internal class DetailHideAction(private val detailView: ProductDetailView) : () -> Unit {
    override fun invoke() {
        detailView.hiddenRow.visibility = View.GONE
    }
}
