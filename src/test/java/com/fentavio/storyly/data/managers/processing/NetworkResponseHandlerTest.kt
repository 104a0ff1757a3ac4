/*
 * Feeds network responses to NetworkResponseHandler and checks what it leaves in the processing
 * manager. On success that is grouped products and the loading flag; each failing path leaves an
 * error. Every case builds a fresh manager whose id supplier returns the given string, so an empty
 * string exercises the missing-id path.
 */
package com.fentavio.storyly.data.managers.processing

import kotlinx.coroutines.GlobalScope
import o.NetworkResponse
import o.ProcessingManager
import o.ResponseStatus
import o.StorylyResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkResponseHandlerTest {
    /**
     * Three products in two groups: p1 has a float price and one variant, p2 has only an integer
     * salesPrice, and p3 has only ids plus an extra key. The test expects all three to parse.
     */
    private val feed = """{"items":[
        {"productId":"p1","productGroupId":"g1","title":"Bat","price":12.5,"currency":"INR",
         "variants":[{"name":"size","value":"M","key":"k"}]},
        {"productId":"p2","productGroupId":"g1","title":"Ball","salesPrice":3},
        {"productId":"p3","productGroupId":"g2","extra":true}]}"""

    private fun handle(id: String, status: ResponseStatus, body: String?): ProcessingManager {
        val manager = ProcessingManager(GlobalScope) { id }
        // The handler is a function object, invoked once with the response's status and body.
        NetworkResponseHandler(manager)(NetworkResponse(status, StorylyResponse(body)))
        return manager
    }

    @Test
    fun aSuccessGroupsTheFeedsProductsByGroupAndSetsLoading() {
        val manager = handle("s1", ResponseStatus.Success, feed)
        val grouped = manager.productStore().groupedProducts.value
        // Within a group, products keep their order in the feed.
        assertEquals(listOf("p1", "p2"), grouped["g1"]!!.map { it.productId })
        assertEquals(listOf("p3"), grouped["g2"]!!.map { it.productId })
        val bat = grouped["g1"]!![0]
        assertEquals(12.5f, bat.price)
        assertEquals("M", bat.variants.single().value)
        // A missing price reads as 0, and the integer salesPrice 3 becomes 3.0f.
        assertEquals(0f, grouped["g1"]!![1].price)
        assertEquals(3f, grouped["g1"]!![1].salesPrice)
        assertTrue(manager.currentState().loading)
    }

    @Test
    fun noIdAnUnreadableFeedOrAnErrorEndInTheirOwnPaths() {
        // An empty id ends in its own error before any grouping, and loading stays off.
        val noId = handle("", ResponseStatus.Success, feed)
        assertTrue(noId.errors.single()!!.startsWith("Please set storylyId"))
        assertFalse(noId.currentState().loading)

        val unreadable = handle("s1", ResponseStatus.Success, "{not json")
        assertEquals(listOf("Storyly product data parse failed"), unreadable.errors)
        assertTrue(unreadable.productStore().groupedProducts.value.isEmpty())

        // An error status records an error of type StorylyData in the state and groups nothing.
        val failed = handle("s1", ResponseStatus.Error, "gone")
        assertEquals(UpdateSource.StorylyData, failed.currentState().error!!.type)
        assertTrue(failed.productStore().groupedProducts.value.isEmpty())
    }
}
