/*
 * On a variant choice, this updates the detail view and then reports the resulting selected
 * product, if any, through onProductSelected.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import common.ProductVariant

internal class ModeChangeHandler(private val detailView: ProductDetailView) : (ProductVariant) -> Unit {
    override fun invoke(mode: ProductVariant) {
        detailView.onVariantSelected(mode)
        detailView.selectedProduct?.let(detailView.onProductSelected)
    }
}
