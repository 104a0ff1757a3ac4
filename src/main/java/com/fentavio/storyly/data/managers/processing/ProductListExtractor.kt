package com.fentavio.storyly.data.managers.processing

import o.ProductModel
import o.ProductResponse

/** Extracts a list of [ProductModel] from a [ProductResponse]. */
internal object ProductListExtractor : (ProductResponse?) -> List<ProductModel>? {
    /**
     * Returns null when the response or its product list is null, not an empty list.
     */
    override fun invoke(response: ProductResponse?): List<ProductModel>? =
        response?.products?.map { it.toModel() }
}
