/*
 * Predicate that matches variants whose value equals the source variant's value, ignoring all
 * other fields.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import common.ProductVariant

internal class ModeEqualityMapper(private val modeSource: ProductVariant) : (ProductVariant) -> Boolean {
    override fun invoke(mode: ProductVariant): Boolean {
        return mode.value == modeSource.value
    }
}
