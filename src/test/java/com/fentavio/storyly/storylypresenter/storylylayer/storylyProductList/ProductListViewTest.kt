/*
 * Binds products to a ProductListView and reads back the visible text views to check the title,
 * the buy button and the price lines. Prices are formatted for a US locale, so 40f shows as
 * $40.00.
 */
package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import common.DisplayConfig
import common.ProductItem
import common.ProductListEntity
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductListViewTest {
    private val entity = ProductListEntity(Color.WHITE, Color.GRAY, Color.BLACK, Color.RED, "Buy", Color.BLACK, Color.YELLOW)
    private val view = ProductListView(RuntimeEnvironment.getApplication(), null, 0, DisplayConfig(locale = Locale.US))

    /**
     * Collects TextViews, buttons included, in depth-first order, skipping those whose own
     * visibility is not VISIBLE. A visible child of a hidden parent would still be collected.
     */
    private fun texts(): List<TextView> {
        val found = mutableListOf<TextView>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) found += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    @Test
    fun aDiscountedProductShowsItsSalesPriceAndTheStruckPrice() {
        view.bind(200, ProductItem("Shoe", listOf("https://img.example/shoe.png"), 50f, 40f, "USD"), entity)

        val shown = texts()
        assertEquals("Shoe", shown[0].text.toString())
        assertEquals("Buy", shown.filterIsInstance<Button>().single().text.toString())
        // Price lines are the text views that sit directly in a LinearLayout. The sales price of
        // 40 comes first, then the original 50, which is struck through.
        val lines = shown.filter { it.parent is LinearLayout }
        assertEquals(listOf("$40.00", "$50.00"), lines.map { it.text.toString() })
        assertTrue(lines[1].paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
    }

    @Test
    fun withoutASalesPriceOnlyThePriceShowsAndRebindingStartsOver() {
        view.bind(200, ProductItem("Hat", null, 20f, null, "USD"), entity)
        // clearViews runs before the second bind. A single $20.00 line afterwards shows nothing
        // from the first bind remains, and without a sales price no struck line appears.
        view.clearViews()
        view.bind(200, ProductItem("Hat", null, 20f, null, "USD"), entity)

        assertEquals(listOf("$20.00"), texts().filter { it.parent is LinearLayout }.map { it.text.toString() })
    }
}
