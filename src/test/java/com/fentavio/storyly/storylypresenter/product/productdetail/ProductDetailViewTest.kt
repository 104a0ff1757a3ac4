/*
 * Checks the product detail view with two variants of one product: a red shoe marked unavailable
 * and an available blue shoe. Choosing a variant selects the matching available product, or none.
 * The buy button hands the chosen product and count to onBuyNowClick, with success and error
 * callbacks that the test calls itself. A failure shows its message and keeps the view; a success
 * removes it and fires onBuyNowSuccess, not the resume callback passed at construction.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.BuyNowError
import common.BuyNowResult
import common.LocalizationManager
import common.PresenterConfig
import common.ProductItem
import common.ProductVariant
import common.StorylyPresenter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductDetailViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val red = ProductVariant("Color", "Red")
    private val blue = ProductVariant("Color", "Blue")
    private val redShoe = ProductItem("Red shoe", null, 10f, null, "USD", listOf(red), "Red", isAvailable = false)
    private val blueShoe = ProductItem("Blue shoe", null, 12f, null, "USD", listOf(blue), "Blue")
    private var resumed = 0
    private var bought = 0
    /**
     * The fourth argument counts resumes, which the success path must not trigger. onBuyNowSuccess
     * is set before the view is attached.
     */
    private val view = ProductDetailView(activity, listOf(redShoe, blueShoe), PresenterConfig(), { resumed++ }, StorylyPresenter(), LocalizationManager())
        .also { it.onBuyNowSuccess = { bought++ }; activity.setContentView(it) }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun buyingTheAvailableProductShowsAFailureThenClosesOnSuccess() {
        val asked = mutableListOf<Pair<ProductItem, Int>>()
        var success: ((BuyNowResult) -> Unit)? = null
        var failure: ((BuyNowError) -> Unit)? = null
        view.onBuyNowClick = { product, count, onSuccess, onError -> asked += product to count; success = onSuccess; failure = onError }
        settle()
        // The sheet is expanded before any interaction.
        BottomSheetBehavior.from(view.requireViewById<View>(common.R.id.st_product_sheet)).state = BottomSheetBehavior.STATE_EXPANDED
        settle()

        // The unavailable red shoe is passed over; choosing red finds no available product.
        assertEquals(blueShoe, view.selectedProduct)
        view.onVariantSelected(red)
        assertNull(view.selectedProduct)
        view.onVariantSelected(blue)

        // With the blue shoe selected, the click asks for blueShoe with a count of 1.
        view.find(ProductDetailContainer.BuyButton::class.java)!!.performClick()
        assertEquals(listOf(blueShoe to 1), asked)
        failure!!(BuyNowError("Sold out"))
        settle()
        // The error message replaces the description and the hidden row becomes visible. The view
        // stays attached so the buy can be tried again.
        assertEquals("Sold out", view.descriptionView.text.toString())
        assertEquals(View.VISIBLE, view.hiddenRow.visibility)

        view.find(ProductDetailContainer.BuyButton::class.java)!!.performClick()
        // This success answers the second click: it calls onBuyNowSuccess once and removes the
        // view.
        success!!(BuyNowResult(null))
        settle()
        assertEquals(1, bought)
        assertEquals(0, resumed)
        assertNull(view.parent)
    }

    @Test
    fun theHeaderShowsTheProductThatIsSelectedAtStart() {
        val header = view.find(ProductDetailContainer::class.java)!!
        // The header's first child is its title. Red is unavailable, so the blue shoe is shown
        // from the start.
        assertEquals("Blue shoe", (header.getChildAt(0) as TextView).text.toString())
    }

    /**
     * Depth-first search: returns this view if it has the type, else the first match among its
     * children in order, or null when nothing matches.
     */
    private fun <T : View> View.find(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) } }
}
