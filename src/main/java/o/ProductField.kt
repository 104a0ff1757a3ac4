package o

import com.fentavio.storyly.data.managers.product.feed.ProductFeedFieldType

/** A product feed field that a story template names: its [field] text and its kind, [type]. */
abstract class ProductField(open val field: String, val type: ProductFeedFieldType)
