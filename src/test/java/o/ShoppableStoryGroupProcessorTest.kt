/*
 * Tests building shoppable story groups from a stories JSON array and a ProductConfig keyed by
 * group name, and the notifyIfShoppable check that marks stories and asks for product processing.
 * Products are matched to a group by its name, not its id, and each template story is filled once
 * per product.
 */
package o

import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.data.StoryGroup
import com.fentavio.storyly.data.StorylyData
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stories.Product
import stories.ProductConfig

class ShoppableStoryGroupProcessorTest {
    /**
     * Only g2 is automated_shoppable; its single story is a template whose fields are placeholders
     * for a product's title, price, sale price and call to action.
     */
    private val storiesJson = """[
        {"id":"g1","name":"News","type":"default","stories":[{"id":"n1","title":"Hello"}]},
        {"id":"g2","name":"Shoes","type":"automated_shoppable","stories":[
          {"id":"s1","title":"@{p_a_title}","price":"@{p_a_price}","sale":"@{p_a_s_price}","cta":"@{p_a_cta}"}]}
    ]"""

    /**
     * Each product has a base price of 30 and the given sale price; the title is passed by name.
     */
    private fun product(id: String, title: String, sale: Float?) =
        Product(id, "pg-$id", "Shoe $id", "A shoe", 30f, sale, "USD", title = title)

    /**
     * The formatter writes the currency and then the whole-number part, so 20f becomes "USD 20"; a
     * null price stays null.
     */
    private val config = ProductConfig(
        PriceFormatter { price, currency -> price?.let { "$currency ${it.toInt()}" } },
        mapOf("Shoes" to listOf(product("1", "Runner", 20f), product("2", "Trail", 25f))),
    )

    @Test
    fun shoppableGroupGetsOneStoryPerProductWithItsPlaceholdersFilled() {
        val groups = ShoppableStoryGroupProcessor().buildShoppableGroups(config, JSONArray(storiesJson))

        // The default group is left out; the template is filled once per product until none is left.
        assertEquals(listOf("g2"), groups.map { it.id })
        assertEquals(StoryGroupType.AUTOMATED_SHOPPABLE, groups[0].type)
        val stories = groups[0].stories
        // Two products give two stories from the one template, in the order the products are
        // listed.
        assertEquals(listOf("Runner", "Trail"), stories.map { it.title })
        // With a sales price in the template, the price field shows the base price.
        assertEquals("USD 30", stories[0].json["price"].toString().trim('"'))
        assertEquals("USD 20", stories[0].json["sale"].toString().trim('"'))
        // A CTA has no value in the host's products: its placeholder stays.
        assertEquals("@{p_a_cta}", stories[1].json["cta"].toString().trim('"'))
        // The config's own product lists are not consumed.
        assertEquals(2, config.products!!.getValue("Shoes").size)
    }

    @Test
    fun notifyIfShoppableMarksStoriesAndAsksForProcessingOnlyWhenAGroupHasProducts() {
        // A group named Shoes with one story and an empty JSON body.
        val group = StoryGroup("Shoes", null, "Shoes", StoryGroupType.AUTOMATED_SHOPPABLE,
            listOf(StoryGroup.Story("s1", null, kotlinx.serialization.json.JsonObject(emptyMap()))))
        var requested = 0
        // An empty product list still marks the group's stories shoppable, but it does not request
        // processing.
        ShoppableStoryGroupProcessor.notifyIfShoppable(StorylyData(listOf(group)), ProductConfig(products = mapOf("Shoes" to emptyList()))) { requested++ }
        assertTrue(group.stories[0].isShoppable)
        assertEquals(0, requested)
        // With products listed under Shoes, the callback runs once.
        ShoppableStoryGroupProcessor.notifyIfShoppable(StorylyData(listOf(group)), config) { requested++ }
        assertEquals(1, requested)
    }

    @Test
    fun notifyIfShoppableMatchesTheProductsByGroupNameAsTheGroupsAreBuilt() {
        // The id g2 differs from the name Shoes, yet the products under Shoes still trigger the
        // request, so the lookup goes by name.
        val group = StoryGroup("g2", null, "Shoes", StoryGroupType.AUTOMATED_SHOPPABLE,
            listOf(StoryGroup.Story("s1", null, kotlinx.serialization.json.JsonObject(emptyMap()))))
        var requested = 0
        ShoppableStoryGroupProcessor.notifyIfShoppable(StorylyData(listOf(group)), config) { requested++ }
        assertEquals(1, requested)
    }
}
