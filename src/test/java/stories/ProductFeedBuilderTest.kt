/*
 * Checks how ProductFeedBuilder fills story templates from a mutable product list. It uses a price
 * formatter that prints the currency followed by the price's whole part. Each template's rules
 * pick the first products whose data fill all their placeholders. Chosen products are removed from
 * the caller's list, and a list placeholder takes further products after the single ones.
 */
package stories

import o.PriceFormatter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductFeedBuilderTest {
    /**
     * The formatter truncates: a price of 20.0 in USD prints "USD 20", and a null price gives
     * null.
     */
    private val builder = ProductFeedBuilder(ProductConfig(PriceFormatter { price, currency -> price?.let { "$currency ${it.toInt()}" } }))

    /**
     * Every product lists at 30 with the given sale price, so a sale of 20 gives the discount
     * checked below.
     */
    private fun product(id: String, brand: String?, sale: Float?) =
        Product(id, "g-$id", "Shoe $id", "A \"fast\" shoe", 30f, sale, "USD", brand = brand)

    @Test
    fun eachTemplateTakesTheFirstProductThatFillsAllItsPlaceholdersAndUsedProductsAreNotReused() {
        val rule = {
            ProductRule(listOf(Placeholder("name", PlaceholderType.Name), Placeholder("brand", PlaceholderType.Brand),
                Placeholder("price", PlaceholderType.Price), Placeholder("off", PlaceholderType.Discount)))
        }
        val json = JSONObject("""{"title":"@{name} by @{brand}","price":"@{price}","badge":"@{off}"}""")
        val products = mutableListOf(product("1", null, 20f), product("2", "Fleet", 20f), product("3", "Fleet", null))

        val feeds = builder.buildFeed(listOf(StoryTemplate(listOf(rule()), json), StoryTemplate(listOf(rule()), json)), products)

        // Product 1 has no brand, product 3 no sale price for the discount: only product 2 fills one.
        assertEquals(1, feeds.size)
        assertEquals("Shoe 2 by Fleet", feeds[0].getString("title"))
        assertEquals("USD 20", feeds[0].getString("price"))
        // A list price of 30 and a sale of 20 give a 33.3% cut, and the badge reads 34%, so the
        // value is rounded up.
        assertEquals("34%", feeds[0].getString("badge"))
        // Only product 2 was taken, so products 1 and 3 stay in the caller's list; the second
        // template found no product with both a brand and a sale price.
        assertEquals(listOf("1", "3"), products.map { it.productId })
    }

    @Test
    fun aProductListIsFilledAfterTheSingleProductsUpToItsLimit() {
        // The 2 here matches the two items the list ends up taking.
        val list = ProductListPlaceholder("list", 2, 1)
        val template = StoryTemplate(
            listOf(ProductRule(listOf(Placeholder("id", PlaceholderType.ProductId))),
                ProductRule(listOf(list), conditional = lazyOf(true))),
            JSONObject("""{"hero":"@{id}","items":"@{list}"}"""))
        val products = (1..4).map { Product("$it", "g", "n", "d", 1f, null, "USD", categories = listOf("c")) }.toMutableList()

        // The single-product rule takes product 1 first, then the conditional list rule takes 2
        // and 3, leaving 4.
        val feed = builder.buildFeed(listOf(template), products).single()

        assertEquals("1", feed.getString("hero"))
        assertEquals(listOf("2", "3"), (0 until 2).map { feed.getJSONArray("items").getJSONObject(it).getString("product_id") })
        assertEquals(listOf("4"), products.map { it.productId })
    }

    @Test
    fun aProductListShortOfItsLimitIsKeptWhenTheLastProductIsSkipped() {
        val list = ProductListPlaceholder("list", 5, 1)
        val template = StoryTemplate(
            listOf(ProductRule(listOf(Placeholder("id", PlaceholderType.ProductId))),
                ProductRule(listOf(list), conditional = lazyOf(true))),
            JSONObject("""{"hero":"@{id}","items":"@{list}"}"""))
        // Product 3 has no categories.
        val products = (1..3).map { Product("$it", "g", "n", "d", 1f, null, "USD", categories = if (it < 3) listOf("c") else null) }.toMutableList()

        val feed = builder.buildFeed(listOf(template), products).single()

        // The list starts at product 2 even though product 3 is skipped; it is kept with fewer
        // than five items.
        assertEquals("2", feed.getJSONArray("items").getJSONObject(0).getString("product_id"))
    }
}
