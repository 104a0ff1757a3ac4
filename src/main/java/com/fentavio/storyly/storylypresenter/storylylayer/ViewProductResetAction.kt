/*
 * Zero-argument callback that passes a layer view and one product list item to
 * LayerView.updateLayer, with null and mask 6 for the remaining arguments.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList.ProductListItem
import common.LayerView

class ViewProductResetAction(
    @JvmField val view: LayerView,
    @JvmField val productItem: ProductListItem,
) : () -> Unit {
    override fun invoke() {
        // The last argument is the default-parameter mask.
        LayerView.updateLayer(view, productItem, null, 6)
    }
}
