/*
 * Shows a bottom sheet for a list of product items, starting from the first available item, and
 * lets the user switch between items by picking variants. Construction builds the view tree once
 * in setupViews, sizing almost everything as a fraction of the screen size, then configures the
 * sheet behavior with a peek height derived from the detail header. Variant picks go through
 * onVariantSelected, which picks a new product and pushes it to the image list, variant list,
 * detail container and title. hide records a LoadStatus before hiding the sheet, and the
 * hidden-state callback reads it to choose between onBuyNowSuccess and resume.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.fentavio.storyly.storylypresenter.product.imagelist.ImageListView
import com.fentavio.storyly.storylypresenter.product.variant.VariantListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.BuyNowError
import common.BuyNowResult
import common.LocalizationManager
import common.PresenterConfig
import common.ProductDetailViewBinding
import common.ProductItem
import common.ProductLayer
import common.ProductVariant
import common.R
import common.TextViewHelper.setUp as configureTextView
import common.Backgrounds.rounded as createRoundedBackground
import common.Backgrounds.stroked as createStrokedBackground
import common.ScreenUtil.getScreenSize

/**
 * Bottom sheet view showing product details and variant selection
 */
internal class ProductDetailView(
    context: Context,
    internal val items: List<ProductItem>,
    internal val config: PresenterConfig,
    internal val resume: () -> Unit,
    internal val layer: ProductLayer,
    localizationManager: LocalizationManager
) : FrameLayout(context) {

    /**
     * Inflated eagerly, unlike the lazy views below, which are only created when setupViews first
     * touches them.
     */
    private val binding = ProductDetailViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Created on first use in setupViews; its buy-now click goes to a LoadProductAction holding
     * both this view and the container.
     */
    private val detailContainer by lazy {
        ProductDetailContainer(
            context,
            null,
            0,
            config,
            layer
        ).also { it.setOnBuyNowClick(LoadProductAction(this, it)) }
    }
    internal val scrollView by lazy { NestedScrollView(context) }
    private val verticalLayout by lazy { LinearLayout(context).also { it.orientation = LinearLayout.VERTICAL } }
    private val variantContainer by lazy { LinearLayout(context).also { it.orientation = LinearLayout.VERTICAL } }
    private val imageList by lazy { ImageListView(context, null, 0) }
    private val variantList by lazy {
        VariantListView(
            context,
            config,
            ModeChangeHandler(this)
        )
    }

    private val bottomSheet get() = binding.sheet
    internal var selectedProduct: ProductItem? = null
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    internal var onBuyNowClick: (ProductItem, Int, (BuyNowResult) -> Unit, (BuyNowError) -> Unit) ->
    Unit = { _, _, _, _ -> }
    internal var onProductSelected: (ProductItem) -> Unit = {}
    internal var onBuyNowSuccess: () -> Unit = {}
    /**
     * Holds one list per variant name and is replaced in init; updateVariantSelection and the
     * variant list both index into it, so group order matters.
     */
    private var variantGroups: List<List<ProductVariant>> = listOf(emptyList())
    /**
     * First set from screen height in setupViews, then replaced by the container's detail height,
     * which sizes the header and reduces the peek height.
     */
    private var headerHeight = 0
    /**
     * Read only in the hidden-state callback to choose which completion callback runs.
     */
    private var loadStatus = LoadStatus.Default
    /**
     * Kept so onDetachedFromWindow can stop a fade that is still running.
     */
    private var fadeAnimator: ObjectAnimator? = null

    private val endAlignedLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
        }
    }

    private val divider by lazy { FrameLayout(context).apply { setBackgroundColor(Color.parseColor("#EEEEEE")) } }

    /**
     * Starts GONE; setupViews adds it but never shows it.
     */
    internal val hiddenRow by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            visibility = View.GONE
        }
    }

    private val imageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.st_round_error)
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    private val titleView by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.START
            setTextColor(Color.parseColor("#212121"))
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }

    private val brandView by lazy {
        AppCompatTextView(context).apply {
            isSingleLine = true
            setTextColor(Color.parseColor("#616161"))
            text = layer.descriptionTitle.uppercase()
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }

    private val closeButton by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.st_dismiss)
            setOnClickListener { hide(LoadStatus.Default) }
        }
    }

    internal val descriptionView by lazy {
        AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 3
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.START
            setTextColor(Color.parseColor("#212121"))
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            configureTextView(this)
        }
    }

    init {
        // Falls back to the first item when none is available, and stays null when items is empty;
        // later code guards every use with null-safe calls.
        selectedProduct = items.firstOrNull { it.isAvailable } ?: items.firstOrNull()
        // Groups every distinct variant of all products by variant name
        variantGroups = items.flatMap { it.variants }.distinct().groupBy { it.name }.map { it.value }

        // Views are built before the sheet behavior, because setupBottomSheet reads headerHeight,
        // which setupViews assigns.
        setupViews()
        setupBottomSheet()
    }

    /**
     * Listeners are removed before end(), so ending the fade here does not notify them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        fadeAnimator?.removeAllListeners()
        fadeAnimator?.end()
        fadeAnimator?.cancel()
        binding.content.clearAnimation()
    }

    private fun setupViews() {
        // Also true for an empty list, so the container is disabled whenever nothing can be
        // bought.
        if (items.firstOrNull { it.isAvailable } == null) {
            detailContainer.setState(DetailState.Disabled)
        }

        // All sizes scale with screen width; on a 1080 px wide screen the close button is 71 px
        // square with 35 px end and top margins.
        val headerButtonEndMargin = (getScreenSize().width() * 0.033).toInt()
        val headerButtonWidthHeight = (getScreenSize().width() * 0.066).toInt()
        val dividerTopMargin = (getScreenSize().width() * 0.033).toInt()
        val horizontalMargin = (getScreenSize().width() * 0.0335).toInt()
        val itemMargin = (getScreenSize().width() * 0.033).toInt()
        val textSize = (getScreenSize().width() * 0.048).toInt()
        val imageListHeight = (getScreenSize().width() * 0.435).toInt()
        val imageListMargin = (getScreenSize().width() * 0.045).toInt()
        headerHeight = (getScreenSize().height() * 0.155).toInt()
        val bottomSheetCornerRadius = (getScreenSize().width() * 0.033).toFloat()
        val contentTopMargin = (getScreenSize().width() * 0.033).toInt()
        val smallStrokeWidth = (getScreenSize().width() * 0.0027).toInt()
        val largeCornerRadius = (getScreenSize().width() * 0.044).toFloat()
        val descMargin = (getScreenSize().width() * 0.027).toInt()
        val descMarginVertical = (getScreenSize().width() * 0.061).toInt()
        val descTextSize = (getScreenSize().width() * 0.038).toInt()
        val ivProductIconMarginStart = (getScreenSize().width() * 0.05).toInt()
        val ivProductIconSize = (getScreenSize().width() * 0.055).toInt()
        val dividerHeight = 1

        bottomSheet.background = createRoundedBackground(
            this,
            Color.WHITE,
            bottomSheetCornerRadius,
            bottomSheetCornerRadius,
            0f
        )

        hiddenRow.background = createStrokedBackground(
            this,
            Color.parseColor("#E0E0E0"),
            largeCornerRadius,
            Color.parseColor("#E0E0E0"),
            smallStrokeWidth
        )

        detailContainer.setProduct(selectedProduct)

        // Replaces the screen-based value above, so the header and the peek height follow the
        // container's own detail height.
        headerHeight = detailContainer.detailHeight().toInt()

        addView(binding.root, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        bottomSheet.addView(verticalLayout, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        binding.content.addView(detailContainer, ViewGroup.LayoutParams(MATCH_PARENT, headerHeight))
        verticalLayout.addView(endAlignedLayout, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        endAlignedLayout.addView(closeButton, FrameLayout.LayoutParams(headerButtonWidthHeight, headerButtonWidthHeight).apply {
            marginEnd = headerButtonEndMargin
            topMargin = headerButtonEndMargin
            marginStart = horizontalMargin
        })

        endAlignedLayout.addView(
            divider,
            FrameLayout.LayoutParams(MATCH_PARENT, dividerHeight).apply {
                gravity = Gravity.END
                topMargin = dividerTopMargin
            }
        )

        verticalLayout.addView(scrollView, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        scrollView.addView(variantContainer, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        variantContainer.addView(
            hiddenRow,
            FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = contentTopMargin
                marginStart = horizontalMargin
                marginEnd = horizontalMargin
            }
        )

        hiddenRow.addView(
            imageView,
            FrameLayout.LayoutParams(ivProductIconSize, ivProductIconSize).apply { marginStart = ivProductIconMarginStart }
        )

        hiddenRow.addView(
            descriptionView,
            FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                marginStart = descMargin
                marginEnd = descMargin
                topMargin = descMarginVertical
                bottomMargin = descMarginVertical
            }
        )

        variantContainer.addView(
            imageList,
            LinearLayout.LayoutParams(MATCH_PARENT, imageListHeight).apply {
                bottomMargin = imageListMargin
                topMargin = imageListMargin
            }
        )

        // Checked once at setup, so the divider and variant list are only added if the starting
        // product has variants.
        if (!selectedProduct?.variants.isNullOrEmpty()) {
            variantContainer.addView(View(variantContainer.context).apply { setBackgroundColor(Color.parseColor("#EEEEEE")) }, ViewGroup.LayoutParams(MATCH_PARENT, dividerHeight))
            variantContainer.addView(variantList, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { gravity = Gravity.CENTER })
        }

        // The brand and title rows exist only when the starting product has a description and the
        // layer allows it; later selections still set titleView text.
        if (!selectedProduct?.description.isNullOrBlank() && layer.isDescriptionVisible
        ) {
            variantContainer.addView(brandView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                marginStart = horizontalMargin
                marginEnd = horizontalMargin
                topMargin = itemMargin * 2
            })
            variantContainer.addView(titleView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                marginStart = horizontalMargin
                marginEnd = horizontalMargin
                topMargin = itemMargin
            })
        }

        imageList.setup(selectedProduct?.imageUrls ?: emptyList())
        // Brand and title use 85% of the base size; at 1080 px width the base is 51 px, giving
        // 43.35 px.
        brandView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSize * 0.85).toFloat())
        brandView.typeface = config.fontSettings.typeface
        titleView.typeface = config.fontSettings.typeface
        titleView.text = selectedProduct?.description
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSize * 0.85).toFloat())
        descriptionView.typeface = config.fontSettings.typeface
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descTextSize.toFloat())

        // Runs before variantList.setup so the list is built from groups whose isSelected flags
        // already match the starting product.
        updateVariantSelection(selectedProduct?.variants ?: emptyList())
        variantList.setup(variantGroups, selectedProduct?.variants ?: emptyList())

        binding.dismissArea.setOnClickListener { hide(LoadStatus.Default) }
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
            // Example: a 2400 px tall screen with a 300 px header gives 2160 - 300 = 1860 px.
            peekHeight =
                (getScreenSize().height() * 0.9).toInt() - headerHeight
            isHideable = true
            // The sheet starts collapsed at the peek height; the hidden callback only runs after a
            // later hide.
            state = BottomSheetBehavior.STATE_COLLAPSED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // On hiding, the view detaches itself and then runs exactly one of the two
                    // callbacks, depending on the status hide stored.
                    if (this@apply.state == BottomSheetBehavior.STATE_HIDDEN) {
                        (this@ProductDetailView.parent as? ViewGroup)?.removeView(this@ProductDetailView)
                        if (loadStatus == LoadStatus.WithSuccess) {
                            onBuyNowSuccess.invoke()
                        } else {
                            resume.invoke()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // no op
                }
            })
        }
    }

    /**
     * For each group, treats the given variants from earlier groups as fixed and marks a variant
     * as selected when some available product carries it along with all of those. Example: groups
     * [red, blue] and [S, M] with variants [red, M]: red and blue are judged against all products,
     * while S and M are judged only against products that have red.
     */
    private fun updateVariantSelection(
        items: List<ProductVariant>,
    ) {
        variantGroups.forEachIndexed { index, _ ->
            val selectedChildAttrs = items.filter {
                variantGroups.slice(0 until index).flatten().contains(it)
            }

            val filtered = this.items.filter { it.variants.containsAll(selectedChildAttrs) }
            val attrGroups = variantGroups.getOrNull(index)

            attrGroups?.forEach { attr ->
                attr.isSelected = filtered.any { it.variants.contains(attr) && it.isAvailable }
            }
        }
    }

    /**
     * A null pick is ignored, leaving the current product unchanged.
     */
    internal fun onVariantSelected(attribute: ProductVariant?) {
        if (attribute == null) return
        // Drops the old variant with the same name as the new pick, so only the other groups'
        // choices are used to narrow the result.
        val oldAttributes = selectedProduct?.variants?.map { it.copy() }?.toMutableList()
        oldAttributes?.removeAll { it.name == attribute.name }
        // Example: old variants [red, M] and a tap on blue give candidates with blue, narrowed to
        // those with M only if any exist; otherwise all blue candidates remain.
        var filtered = items.filter { it.variants.contains(attribute) && it.isAvailable }
        // Prefer products that keep the other previously selected variants
        oldAttributes?.forEach { oldAttribute ->
            val narrowed = filtered.filter { it.variants.contains(oldAttribute) }
            if (narrowed.isNotEmpty()) {
                filtered = narrowed
            }
        }
        // Becomes null when no available product has the picked variant; the views below then get
        // empty lists and a null product.
        selectedProduct = filtered.firstOrNull()
        updateVariantSelection(selectedProduct?.variants ?: emptyList())
        imageList.setup(selectedProduct?.imageUrls ?: emptyList())
        variantList.updateSelection(variantGroups, selectedProduct?.variants ?: emptyList())
        detailContainer.updateProduct(selectedProduct)
        titleView.text = selectedProduct?.description
    }

    /**
     * Runs the given changes inside a delayed AutoTransition rooted at the dismiss area and
     * limited to the sheet, lasting 600 ms, then calls endTransitions on the sheet.
     */
    internal fun animateTransition(animation: () -> Unit) {
        val transition = AutoTransition().apply {
            addTarget(binding.sheet)
            interpolator = FastOutSlowInInterpolator()
            duration = 600L
        }
        TransitionManager.beginDelayedTransition(binding.dismissArea, transition)
        animation.invoke()
        TransitionManager.endTransitions(binding.sheet)
    }

    /**
     * Hides the bottom sheet and fades out the content
     * @param loadStatus status that decides which callback runs once the sheet is hidden
     */
    internal fun hide(loadStatus: LoadStatus) {
        // Must be stored before the state change below, because the hidden callback reads it.
        this.loadStatus = loadStatus
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        // Fades the content to transparent over 300 ms alongside the sheet hiding; the animator is
        // kept for cleanup on detach.
        fadeAnimator = ObjectAnimator.ofFloat(binding.content, "alpha", 1f, 0f).apply {
            duration = 300L
            start()
        }
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
