/*
 * Shows a cart summary bar: the presenter's total text above a row holding the formatted current
 * total and a struck-through old total on the start side, with a checkout button and white arrow
 * icon on the end side. Child views are created lazily, and only buildLayout attaches them, sizing
 * everything from the screen height, so it must run before the bar is shown. Setting state
 * switches between the default look and a loading look, in which the button is disabled and its
 * icon spins through the AnimatorSet built in init. updateCart rewrites the price texts in place,
 * and clicking the button calls onGoToCheckout.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import kotlin.properties.Delegates

import o.CartSummary as Cart
import common.PresenterConfig
import common.R
import common.createBackground
import common.ScreenSize
import common.StorylyPresenter as BaseMenuPresenter
import common.TextStyles

internal class CartIndicatorView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    private val config: PresenterConfig,
    private val presenter: BaseMenuPresenter?,
    private var cart: Cart
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Delegates.observable runs applyState after every assignment, even when the new value equals
     * the old one; the initial Default value does not trigger it, so the bar starts with the arrow
     * icon its lazy views are built with.
     */
    internal var state: CartIndicatorState by Delegates.observable(CartIndicatorState.Default) { _, _, newState ->
        applyState(newState)
    }
    /**
     * Invoked by the checkout button's click listener; the default does nothing until a caller
     * assigns a handler.
     */
    internal var onGoToCheckout: () -> Unit = {}

    /**
     * Built once in init and reused each time a loading state starts.
     */
    private var loadingAnimator: AnimatorSet? = null

    /**
     * Vertical column holding the total label above the row of current and old prices.
     */
    private val columnLayout by lazy {

        LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.VERTICAL
        }
    }

    private val rowLayout by lazy {
        LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = CENTER_VERTICAL
        }
    }

    private val subtitleView by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            isSingleLine = true
            setTextColor(Color.BLACK)
            // Formatted from the cart held at first access, so it reflects the constructor's cart
            // until updateCart rewrites it; with no formatter configured the text is null.
            text = config.formatting.formatter?.format(cart.totalPrice, cart.currency)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }

    private val checkoutButton by lazy {
        LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setOnClickListener {
                onGoToCheckout()
            }
        }
    }

    private val strikePrice by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            val originalPriceStr = config.formatting.formatter?.format(cart.oldTotalPrice, cart.currency)
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            text = originalPriceStr
            // Hidden with GONE when both totals match or no formatter produced text; buildLayout
            // later replaces this visibility.
            visibility = if (cart.totalPrice != cart.oldTotalPrice && originalPriceStr != null) View.VISIBLE else View.GONE
            setLineSpacing(0f, 0f)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setHorizontallyScrolling(false)
            setTextColor(Color.parseColor("#757575"))
        }
    }

    private val arrowIcon by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.st_right_arrow_icon)
            // SRC_IN keeps the drawable's shape but paints every visible pixel white, against the
            // black button background.
            setColorFilter(
                Color.WHITE, PorterDuff.Mode.SRC_IN
            )
        }
    }

    private val titleText by lazy {
        AppCompatTextView(context).apply {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            text = presenter?.checkoutButtonText
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            // TEXT_ALIGNMENT_GRAVITY makes the centre gravity set above decide the text alignment.
            textAlignment = TEXT_ALIGNMENT_GRAVITY
            this.setTextColor(Color.WHITE)
            TextStyles.applyDefaults(this)
        }
    }

    private val priceText by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            isSingleLine = true
            this.ellipsize = TextUtils.TruncateAt.END
            this.includeFontPadding = false

            this.setLineSpacing(0F, 0F)
            this.text = presenter?.totalText
            this.setTextColor(Color.parseColor("#757575"))
            this.setHorizontallyScrolling(false)
        }
    }

    init {
        this.id = generateViewId()
        this.setBackgroundColor(Color.WHITE)

        // This reads arrowIcon, so the lazy icon is created here and the animator targets the same
        // instance that buildLayout later adds to the button.
        createLoadingAnimation()
    }

    /**
     * Any state other than Default counts as loading: the button stops taking clicks, the icon
     * becomes the load icon and the rotation starts; returning to Default restores the arrow and
     * stops all animation.
     */
    private fun applyState(newState: CartIndicatorState) {
        val isDefaultState = newState == CartIndicatorState.Default
        val icon = if (isDefaultState) R.drawable.st_right_arrow_icon else R.drawable.st_load_icon
        checkoutButton.isClickable = isDefaultState
        checkoutButton.isEnabled = isDefaultState

        arrowIcon.setImageResource(icon)

        if (!isDefaultState) {
            loadingAnimator?.start()
        } else {
            clearAnimations()
        }
    }

    /**
     * Adds every child view to its parent and sets sizes and fonts, so it must be called once; a
     * second call would add views that already have a parent, which Android rejects with an
     * exception.
     */
    fun buildLayout() {
        // All sizes are fractions of the indicator height, itself a fraction of the screen height
        val height = (ScreenSize.current().height() * 0.137).toFloat()
        // For a 2000px screen height, height is 274, iconSize 127, sideMargins 37, arrowSize 49,
        // arrowMargin 24 and priceTx about 37.3px.
        val iconSize = (height * 0.465).toInt()
        val sideMargins = (height * 0.136).toInt()

        val arrowSize = (height * 0.181).toInt()
        val arrowMargin = (height * 0.091).toInt()

        val priceTx = (height * 0.136).toFloat()

        val contentMargins = (height * 0.045).toInt()
        val subtitleMargin = (height * 0.09).toInt()
        val subtitleTx = (height * 0.181).toFloat()
        val checkoutButtonTx = (height * 0.159).toFloat()
        // The button is attached first, and columnLayout's START_OF rule points at this sibling's
        // id.
        checkoutButton.let {
            this.addView(
                it, LayoutParams(
                    LayoutParams.WRAP_CONTENT, iconSize
                ).apply {
                    addRule(CENTER_VERTICAL)
                    addRule(ALIGN_PARENT_END)
                    setMarginEnd(sideMargins)
                })
        }
        columnLayout.let {
            this.addView(
                it, LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    // Bounding the column between the parent start and the button keeps the price
                    // texts from running under the button.
                    addRule(START_OF, checkoutButton.id)
                    addRule(CENTER_VERTICAL)
                    addRule(ALIGN_PARENT_START)

                })
        }
        // The label sits above the price row with a small bottom gap and the same start margin as
        // the row's first text.
        columnLayout.addView(
            priceText, LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = contentMargins
                this.marginStart = sideMargins
            })

        columnLayout.addView(
            rowLayout, LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
        )

        rowLayout.apply {
            this.addView(
                subtitleView, RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(CENTER_VERTICAL)
                    addRule(ALIGN_PARENT_START)
                    this.marginEnd = subtitleMargin
                    this.marginStart = sideMargins
                })


            this.addView(
                strikePrice, RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(CENTER_VERTICAL)
                    addRule(ALIGN_PARENT_START)
                })
        }
        checkoutButton.apply {
            this.addView(
                titleText, LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    this.marginEnd = arrowMargin
                    this.marginStart = arrowSize
                })

            this.addView(
                arrowIcon, LinearLayout.LayoutParams(
                    arrowSize, arrowSize
                ).apply {
                    this.marginEnd = arrowSize
                })
        }

        // Passes half of the button height as a size, for example 63 when iconSize is 127.
        checkoutButton.background = createBackground(
            this, Color.BLACK, iconSize / 2, Color.BLACK, 0
        )
        this.titleText.typeface = config.typography.typeface
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkoutButtonTx)

        this.priceText.typeface = config.typography.typeface
        this.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTx)

        this.subtitleView.typeface = config.typography.typeface
        this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTx)

        this.strikePrice.typeface = config.typography.typeface
        this.strikePrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTx)

        // Overrides the visibility set when strikePrice was first created: a null or zero original
        // price, or one equal to the current price, hides it, and INVISIBLE keeps its width in the
        // row, unlike the GONE used elsewhere.
        this.strikePrice.visibility = if (cart.oldTotalPrice != null && cart.oldTotalPrice != 0f && cart.oldTotalPrice != cart.totalPrice) View.VISIBLE else View.INVISIBLE

        // Elevation also scales with height, for example 27.4px when height is 274.
        this.elevation = (height * 0.1).toFloat()
    }

    // Endless rotation of the arrow icon, shown while the cart is loading
    private fun createLoadingAnimation() {
        loadingAnimator = AnimatorSet().apply {
            // The rotation runs from 0 to 360 degrees on every start and repeats forever; the
            // duration set on the AnimatorSet below applies to this child.
            val rotationAnimator = ObjectAnimator.ofFloat(arrowIcon, "rotation", 0f, 360f).apply {
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
            play(rotationAnimator)
            duration = 1000
        }
    }

    /**
     * Stops the endless rotation once the bar leaves the window, so it does not keep running while
     * detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimations()
    }

    /**
     * Listeners are removed before end and cancel, so stopping fires no callbacks; clearAnimation
     * only affects legacy view animations, not the property animator.
     */
    private fun clearAnimations() {
        loadingAnimator?.childAnimations?.forEach { animator ->
            animator.removeAllListeners()
        }
        loadingAnimator?.removeAllListeners()
        loadingAnimator?.end()
        loadingAnimator?.cancel()
        arrowIcon.clearAnimation()
    }

    fun updateCart(updatedCart: Cart?) {
        // A null cart leaves the stored cart and every displayed text unchanged.
        if (updatedCart == null) return
        // Storing the new cart means a later buildLayout computes strikePrice visibility from
        // these values.
        cart = updatedCart
        subtitleView.text = config.formatting.formatter?.format(updatedCart.totalPrice, updatedCart.currency)
        strikePrice.text = config.formatting.formatter?.format(updatedCart.oldTotalPrice, updatedCart.currency)
        // Only equality with the current total hides the old price here, and GONE removes its
        // width from the row, whereas buildLayout uses INVISIBLE and also hides a null or zero
        // original price.
        strikePrice.visibility = if (updatedCart.oldTotalPrice == updatedCart.totalPrice) View.GONE else View.VISIBLE
    }
}
