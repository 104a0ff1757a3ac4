package o

import com.fentavio.storyly.data.managers.product.feed.f

/** A product feed field that a story template names: its [field] text and its kind, [type]. */
abstract class ProductField(open val field: String, val type: f)
