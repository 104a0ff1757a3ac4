/*
 * Shows a shopping cart as a bottom sheet over a tappable overlay, with a header indicator, a
 * close button, and a scrollable item list. It builds its view tree in code inside an inflated
 * binding. The init block runs buildLayout before setupBottomSheet, because the peek height
 * depends on headerHeight, which buildLayout computes. Quantity changes from the list are passed
 * on through onUpdateCart. Every dismissal path calls close with a CartSheetState; the sheet
 * callback then reads that state once the sheet is hidden and calls either onGoToCheckout or
 * onStateChanged.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.Backgrounds
import o.CartSummary as Cart
import common.CartConfig
import common.CartItem
import common.CartItemState
import common.CartSheetBinding
import common.R
import common.ScreenSize
import common.StorylyPresenter
import common.TextStyles

/**
 * The cart supplies the initial items for the list and is also handed to the indicator;
 * onStateChanged runs after any dismissal that did not ask for checkout.
 */
internal class CartSheet(
    context: Context,
    private val config: CartConfig,
    private val cart: Cart,
    private val presenter: StorylyPresenter?,
    private val onStateChanged: () -> Unit,
) : FrameLayout(context) {

    /**
     * Inflated without a parent; buildLayout attaches its container to this FrameLayout so the
     * binding's overlay, sheet and root become visible.
     */
    private val binding: CartSheetBinding = CartSheetBinding.inflate(LayoutInflater.from(context))

    /**
     * Runs instead of onStateChanged once the sheet is hidden after
     * close(CartSheetState.WithGoToCheckout); the default does nothing.
     */
    internal var onGoToCheckout: () -> Unit = {}

    /**
     * Written by close and read by the bottom sheet callback when the sheet reaches STATE_HIDDEN,
     * so it decides which callback runs after the hide; a swipe-down hide sees whatever value was
     * last stored.
     */
    private var sheetState: CartSheetState = CartSheetState.Default

    private val rootColumn = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val endAlignedLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.END
    }
    private val closeButton = AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageResource(R.drawable.st_dismiss)
        // Closes with Default, so hiding the sheet this way leads to onStateChanged rather than
        // checkout.
        setOnClickListener { close(CartSheetState.Default) }
    }
    private val divider = FrameLayout(context).apply {
        setBackgroundColor(Color.parseColor("#EEEEEE"))
    }
    internal val scrollView = NestedScrollView(context)
    private val contentColumn = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Starts GONE and holds the error icon and title text; no method in this class changes its
     * visibility.
     */
    internal val hiddenRow = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        visibility = View.GONE
    }
    private val errorIcon = AppCompatImageView(context).apply {
        setImageResource(R.drawable.st_round_error)
        scaleType = ImageView.ScaleType.FIT_XY
    }
    internal val titleText = AppCompatTextView(context).apply {
        ellipsize = TextUtils.TruncateAt.END
        // Long titles wrap to at most three lines, and any overflow ends in an ellipsis.
        maxLines = 3
        setIncludeFontPadding(false)
        setHorizontallyScrolling(false)
        gravity = Gravity.START
        setTextColor(Color.parseColor("#212121"))
        textAlignment = TEXT_ALIGNMENT_GRAVITY
        TextStyles.applyDefaults(this)
    }
    internal val cartList = CartListView(context, null, 0, config).apply {
        onUpdateCart = { item, quantity, onSuccess, onError ->
            this@CartSheet.onUpdateCart(item, quantity, onSuccess, onError)
        }
    }
    /**
     * The indicator's checkout action does not call onGoToCheckout directly; it closes with
     * WithGoToCheckout, so checkout runs only after the sheet has finished hiding.
     */
    internal val cartIndicator = CartIndicatorView(context, null, 0, config, presenter, cart).apply {
        onGoToCheckout = { close(CartSheetState.WithGoToCheckout) }
    }

    /**
     * Set in buildLayout, then used as the indicator's height and subtracted from the peek height
     * in setupBottomSheet.
     */
    private var headerHeight: Int = 0
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Holds the last fade started by close so that onDetachedFromWindow can stop it.
     */
    private var animator: ObjectAnimator? = null

    /**
     * Receives the item, its new quantity, and callbacks for a successful result carrying the
     * updated Cart or for a failure state; the default ignores every update.
     */
    internal var onUpdateCart: (CartItem, Int, onSuccess: (Cart) -> Unit, onError: (CartItemState) -> Unit) -> Unit =
        { _, _, _, _ -> }

    /**
     * buildLayout must run first: setupBottomSheet reads headerHeight, which is still 0 until
     * buildLayout sets it.
     */
    init {
        buildLayout()
        setupBottomSheet()
    }

    /**
     * Listeners are removed before end and cancel, so stopping the fade fires no end or cancel
     * callbacks on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.removeAllListeners()
        animator?.end()
        animator?.cancel()
        binding.root.clearAnimation()
    }

    fun buildLayout() {
        // The header takes 13.7% of the screen height; for example, a 2000 px tall screen gives
        // 274 px.
        headerHeight = (ScreenSize.current().height() * 0.137).toInt()
        // All other sizes are fractions of the screen width, truncated to whole pixels. On a 1080
        // px wide screen, for example, topCorners is 35.64, closeButtonSize is 71, and the margins
        // are 35.
        val topCorners = (ScreenSize.current().width() * 0.033).toFloat()
        val closeButtonSize = (ScreenSize.current().width() * 0.066).toInt()
        val closeButtonMargin = (ScreenSize.current().width() * 0.033).toInt()
        val dividerSpacing = (ScreenSize.current().width() * 0.033).toInt()
        val rowHorizontalPadding = (ScreenSize.current().width() * 0.136).toInt()
        val rowTopMargin = (ScreenSize.current().width() * 0.033).toInt()
        // 0.0027 of the width truncates to 2 px at 1080, and to 0 px on screens narrower than 371
        // px.
        val strokeWidth = (ScreenSize.current().width() * 0.0027).toInt()
        val radius = (ScreenSize.current().width() * 0.044).toFloat()
        val textHorizontalPadding = (ScreenSize.current().width() * 0.027).toInt()
        val textVerticalPadding = (ScreenSize.current().width() * 0.061).toInt()
        val iconStartMargin = (ScreenSize.current().width() * 0.05).toInt()
        val iconSize = (ScreenSize.current().width() * 0.055).toInt()
        // This value is used as the title's text size in pixels, not as a stroke width; at a width
        // of 1080 it is 41 px.
        val actualStrokeWidth = (ScreenSize.current().width() * 0.038).toInt()
        // Builds the tree container → sheet → rootColumn. The column holds a header (close button,
        // then divider) and a scroll view, whose content column holds hiddenRow followed by
        // cartList.
        binding.container.also { bindingContainerLayout ->
            addView(
                bindingContainerLayout,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )
            binding.sheet.also { bindingSheetFrameLayout ->
                rootColumn.also { rootColumnLinearLayout ->
                    bindingSheetFrameLayout.addView(
                        rootColumnLinearLayout,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                        ),
                    )
                    rootColumnLinearLayout.also { rootColumnContainer ->
                        endAlignedLayout.also { endAlignedContainer ->
                            rootColumnContainer.addView(
                                endAlignedContainer,
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                ),
                            )
                            endAlignedContainer.also { container ->
                                closeButton.also { closeButtonAppCompatImageView ->
                                    container.addView(
                                        closeButtonAppCompatImageView,
                                        FrameLayout.LayoutParams(closeButtonSize, closeButtonSize).also {
                                            it.marginEnd = closeButtonMargin
                                            it.topMargin = closeButtonMargin
                                        },
                                    )
                                }
                                // The divider is one pixel tall and spans the full width below the
                                // close button.
                                divider.also { dividerFrameLayout ->
                                    container.addView(
                                        dividerFrameLayout,
                                        FrameLayout.LayoutParams(
                                            LayoutParams.MATCH_PARENT,
                                            1,
                                        ).also {
                                            it.gravity = Gravity.END
                                            it.topMargin = dividerSpacing
                                        },
                                    )
                                }
                            }
                            // The scroll view only wraps its content, so the header stays fixed
                            // while a long item list scrolls inside the sheet.
                            scrollView.also { backendScrollView ->
                                rootColumnContainer.addView(
                                    backendScrollView,
                                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                                )
                                backendScrollView.also { backendScrollViewBackend ->
                                    contentColumn.also { contentColumnWrapper ->
                                        backendScrollViewBackend.addView(contentColumnWrapper, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                                        contentColumnWrapper.also { wrapper ->
                                            hiddenRow.also { hiddenRowLinearLayout ->
                                                wrapper.addView(
                                                    hiddenRowLinearLayout,
                                                    FrameLayout.LayoutParams(
                                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                                        FrameLayout.LayoutParams.WRAP_CONTENT,
                                                    ).also {
                                                        it.topMargin = rowTopMargin
                                                        it.marginStart = rowHorizontalPadding
                                                        it.marginEnd = rowHorizontalPadding
                                                    },
                                                )
                                                hiddenRowLinearLayout.also { row ->
                                                    row.addView(errorIcon, LayoutParams(iconSize, iconSize).also { it.marginStart = iconStartMargin })
                                                    row.addView(titleText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also { params ->
                                                        params.marginStart = textHorizontalPadding
                                                        params.marginEnd = textHorizontalPadding
                                                        params.bottomMargin = textVerticalPadding
                                                        params.topMargin = textVerticalPadding
                                                    })
                                                }
                                            }
                                            wrapper.addView(
                                                cartList,
                                                LinearLayout.LayoutParams(
                                                    LayoutParams.MATCH_PARENT,
                                                    LayoutParams.WRAP_CONTENT,
                                                ),
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Typeface and size are set after the title is attached; setting the size
                        // in COMPLEX_UNIT_PX keeps it tied to screen width instead of scaling it
                        // again by density.
                        titleText.typeface = config.typography().typeface()
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, actualStrokeWidth.toFloat())
                    }
                }

                // The fill and stroke use the same color, so the border blends into the rounded
                // pill shape of the row.
                hiddenRow.background = Backgrounds.stroked(
                    this,
                    color = Color.parseColor("#E0E0E0"),
                    radius = radius,
                    strokeColor = Color.parseColor("#E0E0E0"),
                    strokeWidth = strokeWidth,
                )

                // White background with rounded top corners only
                bindingSheetFrameLayout.background = Backgrounds.rounded(this, Color.WHITE, topCorners, topCorners, 0f)
            }
            // The indicator goes into binding.root, not the sheet, with the fixed header height,
            // so it is not part of the sheet's scrolling content.
            binding.root.addView(cartIndicator, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight))
            // Tapping outside the sheet dismisses it the same way as the close button.
            binding.overlay.setOnClickListener {
                close(CartSheetState.Default)
            }
        }

        // Runs after every view is attached: the list is filled from the cart's current items,
        // then the indicator builds its own layout.
        cartList.setup(cart.items)
        cartIndicator.buildLayout()
    }

    fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheet).apply {
            // Example: with a 2000 px screen and a 274 px header, the peek is 1800 − 274 = 1526
            // px.
            peekHeight = (ScreenSize.current().height() * 0.9).toInt() - headerHeight
            isHideable = true
            // The sheet starts collapsed at the peek height and isHideable allows close() to hide it.
            state = BottomSheetBehavior.STATE_COLLAPSED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Checks the behavior's own state, not newState. When hidden, the view removes
                    // itself from its parent (nothing happens if it has none) and then calls
                    // exactly one of the two outward callbacks.
                    if (this@apply.state == BottomSheetBehavior.STATE_HIDDEN) {
                        (parent as? ViewGroup)?.removeView(this@CartSheet)
                        if (sheetState == CartSheetState.WithGoToCheckout) {
                            onGoToCheckout()
                        } else {
                            this@CartSheet.onStateChanged()
                        }
                    }
                }

                // Slide progress is not used; the fade runs from close instead.
                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }

    /**
     * Layout changes that action makes to the sheet are recorded by a 600 ms AutoTransition,
     * rooted at the overlay and limited to the sheet; endTransitions is then called on
     * binding.sheet straight after action returns.
     */
    fun animateTransition(action: () -> Unit) {
        TransitionManager.beginDelayedTransition(
            binding.overlay,
            AutoTransition().apply {
                addTarget(binding.sheet)
                interpolator = FastOutSlowInInterpolator()
                duration = 600L
            },
        )
        action()
        TransitionManager.endTransitions(binding.sheet)
    }

    /**
     * The state is stored before the hide is requested, so the callback sees it when STATE_HIDDEN
     * arrives. The root's alpha fades from 1 to 0 over 300 ms while the sheet slides away, and the
     * new animator replaces the stored reference.
     */
    fun close(state: CartSheetState) {
        sheetState = state
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        animator = ObjectAnimator.ofFloat(binding.root, "alpha", 1f, 0f).apply {
            duration = 300L
        }
        animator?.start()
    }
}
