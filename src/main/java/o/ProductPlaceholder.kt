/*
 * Pairs product fields with a mutable string set and lazily cached flags about the field types.
 */
package o

import com.fentavio.storyly.data.managers.product.feed.ProductFeedFieldType

internal data class ProductPlaceholder(
    val fields: List<ProductField>,
    val nonMatchingProducts: MutableSet<String>
) {
    val hasSalesPrice by lazy {
        fields.any { it.type == ProductFeedFieldType.SalesPrice }
    }
    /**
     * An empty field list gives false here.
     */
    val isSingleProduct by lazy {
        fields.size == 1 && fields.all { it.type == ProductFeedFieldType.Products }
    }
}
