package stories

import o.PriceFormatter
import org.json.JSONObject

/**
 * The shoppable stories' product settings: how prices are written (none: price placeholders stay
 * unfilled) and the host app's products by story group name.
 */
class ProductConfig(private val formatter: PriceFormatter? = null, val products: Map<String, List<Product>>? = null) {
    fun textFormatter(): PriceFormatter? = formatter
}

/** A product of the host app's feed, as a story template's placeholders read it. */
data class Product(
    val productId: String,
    val productGroupId: String,
    private val name: String,
    private val description: String,
    private val basePrice: Float,
    private val salePrice: Float?,
    private val currencyCode: String,
    private val title: String? = null,
    private val brand: String? = null,
    private val categories: List<String>? = null,
) {
    fun name(): String = name
    fun description(): String = description
    fun basePrice(): Float = basePrice
    fun salePrice(): Float? = salePrice
    fun currencyCode(): String = currencyCode
    fun title(): String? = title
    fun brand(): String? = brand
    fun categories(): List<String>? = categories
}

/** What a placeholder of a story template is filled with, in the order of its kinds. */
enum class PlaceholderType { Name, Category, Description, Brand, Price, SalePrice, Discount, Title, ProductList, ProductId, ProductGroupId }

/** A placeholder `@{key}` of a story template. */
open class Placeholder(val key: String, val type: PlaceholderType) {
    fun key(): String = key
}

/** The product's category at [index] (from 1). */
class CategoryPlaceholder(key: String, val index: Int) : Placeholder(key, PlaceholderType.Category)

/** A list of up to [limit] products, at least [minCount]. */
class ProductListPlaceholder(key: String, val limit: Int, val minCount: Int) : Placeholder(key, PlaceholderType.ProductList)

/**
 * One product slot of a template: the placeholders one product fills, the products already tried
 * for it, whether prices show the base price ([enabled]) and whether its product list is filled
 * after the single products ([conditional]).
 */
class ProductRule(
    val actions: List<Placeholder>,
    val excluded: MutableSet<String> = mutableSetOf(),
    val enabled: Lazy<Boolean> = lazyOf(false),
    val conditional: Lazy<Boolean> = lazyOf(false),
)

/** A story whose JSON holds product placeholders, and its product slots. */
class StoryTemplate(val rules: List<ProductRule>, val storyJSON: JSONObject)
