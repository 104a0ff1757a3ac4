/*
 * Checks the cart sheet inside a Robolectric activity: the loading indicator while a quantity
 * change is pending, how answers and failures change the views, and the two ways of closing. Each
 * test gets a fresh activity and sheet holding one shirt at quantity 1, set as the content view.
 * Callbacks the sheet hands out are captured and called by the test. settle advances the main
 * looper so that posted work and animations finish.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.app.Activity
import android.os.Looper
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import o.CartSummary as Cart
import common.CartItem
import common.CartItemState
import common.PresenterConfig
import common.StorylyPresenter
import java.time.Duration
import o.PriceFormatter
import o.StrProductItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CartSheetTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val shirt = StrProductItem("p1", "g1", "Shirt", "https://shop.example/p1", null, 10f, null, "USD", null, emptyList(), null)
    /**
     * Formats prices as currency, then amount, e.g. USD 10.0.
     */
    private val config = PresenterConfig(formatting = PresenterConfig.Formatting(PriceFormatter { price, currency -> "$currency $price" }))
    private var closedPlainly = 0
    /**
     * The last argument counts closes that do not go to checkout.
     */
    private val sheet = CartSheet(activity, config, Cart(listOf(CartItem(shirt, 1)), 10f, 10f, "USD"), StorylyPresenter("Checkout", "Total"), { closedPlainly++ })
        .also { activity.setContentView(it) }

    /**
     * Advances the main looper's clock by two seconds, running everything due in that time.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun addingToTheCartShowsTheAnsweredCartAndAFailureShowsItsMessage() {
        var success: ((Cart) -> Unit)? = null
        var failure: ((CartItemState) -> Unit)? = null
        val asked = mutableListOf<Int>()
        // Records each requested quantity and keeps the latest success and error callbacks, so the
        // test decides how each request ends.
        sheet.onUpdateCart = { _, quantity, onSuccess, onError -> asked += quantity; success = onSuccess; failure = onError }
        settle()

        // Asks to change the shirt from 1 to 2; until that is answered the indicator shows
        // Loading.
        LoadingLambda(sheet, sheet.cartList).invoke(CartItem(shirt, 1), 2) {}
        assertEquals(CartIndicatorState.Loading, sheet.cartIndicator.state)
        // The answered cart, at quantity 2, replaces the list's contents, and the indicator
        // returns to Default.
        success!!(Cart(listOf(CartItem(shirt, 2)), 20f, 25f, "USD"))
        settle()
        assertEquals(CartIndicatorState.Default, sheet.cartIndicator.state)
        assertEquals(2, sheet.cartList.items.single().quantity)
        assertEquals(View.GONE, sheet.hiddenRow.visibility)

        LoadingLambda(sheet, sheet.cartList).invoke(CartItem(shirt, 2), 3) {}
        // A failure puts its message in the title, shows the hidden row and also ends the loading
        // state.
        failure!!(CartItemState("Out of stock"))
        settle()
        assertEquals("Out of stock", sheet.titleText.text.toString())
        assertEquals(View.VISIBLE, sheet.hiddenRow.visibility)
        assertEquals(CartIndicatorState.Default, sheet.cartIndicator.state)

        // The list's own buttons ask the sheet too.
        sheet.cartList.changeQuantity(sheet.cartList.items.single(), 3)
        // Quantities from both LoadingLambda calls and from the list's own change all reach
        // onUpdateCart.
        assertEquals(listOf(2, 3, 3), asked)
    }

    @Test
    fun theSheetShowsOnceAdded() {
        settle()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet.requireViewById<View>(common.R.id.st_cart_sheet)).state)
    }

    @Test
    fun checkoutClosesTheSheetAndThenGoesToCheckout() {
        var checkedOut = 0
        sheet.onGoToCheckout = { checkedOut++ }
        settle()
        BottomSheetBehavior.from(sheet.requireViewById<View>(common.R.id.st_cart_sheet)).state = BottomSheetBehavior.STATE_EXPANDED
        settle()

        // The indicator's first child starts checkout: the sheet calls onGoToCheckout, not the
        // plain close callback, and leaves its parent.
        sheet.cartIndicator.getChildAt(0).performClick()
        settle()

        assertEquals(1, checkedOut)
        assertEquals(0, closedPlainly)
        assertNull(sheet.parent)
    }

    @Test
    fun tappingOutsideClosesWithoutCheckout() {
        var checkedOut = 0
        sheet.onGoToCheckout = { checkedOut++ }
        settle()
        BottomSheetBehavior.from(sheet.requireViewById<View>(common.R.id.st_cart_sheet)).state = BottomSheetBehavior.STATE_EXPANDED
        settle()

        // A tap on the overlay closes through the plain close callback instead, and the sheet is
        // detached from the window.
        sheet.requireViewById<View>(common.R.id.st_cart_overlay).performClick()
        settle()

        assertEquals(0, checkedOut)
        assertEquals(1, closedPlainly)
        assertFalse(sheet.isAttachedToWindow)
    }
}
