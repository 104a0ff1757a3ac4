/*
 * Renders one product entry as a rounded card with an optional square image on the start side, a
 * title, a pill-shaped label at the bottom end, and a vertical column holding a subtitle and a
 * struck-through price. The child views are created lazily once and reused. bind attaches them to
 * this layout, positions them with RelativeLayout rules and sizes everything as fractions of the
 * supplied width, while clearViews detaches them again. Because bind adds children
 * unconditionally, clearViews has to run between two binds of the same instance, since re-adding a
 * child that still has a parent fails.
 */
package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import common.ColorHelper
import common.DisplayConfig
import common.DrawableHelper
import common.ProductItem
import common.ProductListEntity
import common.TextViewHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Built only in code with a DisplayConfig, which supplies the font and is handed to the item's
 * price-text lookups; the lint suppression covers the absent standard view constructors.
 */
@SuppressLint("ViewConstructor")
@Suppress("MagicNumber")
internal class ProductListView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    val config: DisplayConfig
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Any first access runs this block and so centers the card's gravity, including bind reading
     * frameContainer.id for its rules when no image is shown.
     */
    private val frameContainer by lazy {
        FrameLayout(context).apply {
            // FrameLayout has no gravity of its own, so this sets the gravity of the enclosing layout
            this@ProductListView.gravity = Gravity.CENTER
            id = View.generateViewId()
        }
    }

    private val imageView by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Added to the frame after imageView, so its transparent, bordered background is drawn over
     * the image as a rounded outline.
     */
    private val separator by lazy {
        View(context)
    }

    /**
     * Wraps to at most two lines and ends with an ellipsis when longer; bind fixes its height
     * rather than letting the text measure it.
     */
    private val titleView by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 2
            minLines = 1
            includeFontPadding = false
            setHorizontallyScrolling(false)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START

            TextViewHelper.setUp(this)
        }
    }

    /**
     * Vertical column for subtitle and priceView, with its children pushed to the end edge and
     * centered within the column's own height.
     */
    private val contentLayout by lazy {
        LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
            setVerticalGravity(Gravity.CENTER_VERTICAL)
        }
    }

    /**
     * The strike-through flag is set once here, so any text bind places in this view is shown
     * crossed out.
     */
    private val priceView by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            gravity = Gravity.END
            setLineSpacing(0F, 0F)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setHorizontallyScrolling(false)
        }
    }

    private val subtitle by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }

    /**
     * Not clickable and without a state animator, so it does not consume touches and works as a
     * styled label.
     */
    private val button by lazy {
        AppCompatButton(context).apply {
            id = View.generateViewId()
            isAllCaps = false
            isClickable = false
            stateListAnimator = null
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        }
    }

    /**
     * Returns without touching any view when the item is null. Otherwise it derives every
     * dimension from width, attaches and constrains the children, then fills text, fonts, colors
     * and visibility from the item and the entity. Views are added on every call, so a reused
     * instance needs clearViews first.
     */
    @Suppress("LongMethod", "ComplexMethod")
    fun bind(width: Int, storylyListItem: ProductItem?, entity: ProductListEntity) {
        if (storylyListItem == null) {
            return
        }

        // Variable Field
        val margin = (0.09f * width).toInt()
        // All sizes scale with width; for width 200 this gives margin 18, image 164, column margin
        // 27, button height 68, title height 72, title font 35 and image corner radius 25.
        val contentImageSize = (0.82f * width).toInt()
        val contentLayoutChildMargin = (0.135f * width).toInt()
        val buttonHeight = (0.34f * width).toInt()
        val titleViewHeight = (0.36f * width).toInt()
        val titleFontSize = (0.175f * width).toInt()
        val imageCornerRadius = width * 0.125f
        val storylyProductListItemCornerRadius = width * 0.18f
        // For width 200 the image outline is 3 px (2 percent of the 164 px image) and the card
        // border is 2 px.
        val separatorBorderWidth = (contentImageSize * 0.02f).toInt()
        val separatorBorderWidthScaleInPx = (0.011f * width).toInt()
        val buttonBorderWidth = (0.024 * width).toInt()
        val buttonFontSize = (0.165f * width).toDouble()
        // Derived from the integer title size, so width 200 yields line spacing 32, price text
        // 27.2 px and title text 29.75 px.
        val lineSpacing = (titleFontSize * 0.925).toInt()
        val priceSubTitleFontSize = (lineSpacing * 0.85).toFloat()
        val titleFontSizeCalculated = (titleFontSize * 0.85).toFloat()
        val rowWrapContentLPHeight: Int = RelativeLayout.LayoutParams.WRAP_CONTENT
        val rowWrapContentLPWidth: Int = RelativeLayout.LayoutParams.WRAP_CONTENT
        val columnWrapContentLW: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        val columnWrapContentLH: Int = ViewGroup.LayoutParams.WRAP_CONTENT

        // subtitle later shows title when it is non-null and falls back to subtitleText, while
        // priceView shows subtitleText.
        val title: String? = storylyListItem.salesPriceText(config)
        val subtitleText: String? = storylyListItem.priceText(config)
        val buttonTitle: String? = storylyListItem.imageUrls()
            ?.let { it.firstOrNull() }

        // The image block appears only when imageUrls() has a non-empty first entry; a null list,
        // an empty list or an empty first URL leaves it out and moves the title to the start edge.
        val hasContent = !buttonTitle.isNullOrEmpty()

        // Background
        background = DrawableHelper.createBackground(
            this,
            entity.backgroundImage,
            storylyProductListItemCornerRadius,
            entity.borderColor,
            separatorBorderWidthScaleInPx
        )

        // FrameContainer
        if (hasContent) {
            // Square image block centered vertically and pinned to the start edge, inset by
            // margin.
            addView(
                frameContainer,
                RelativeLayout.LayoutParams(contentImageSize, contentImageSize).apply {
                    marginStart = margin
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                }
            )

            frameContainer.addView(
                imageView,
                RelativeLayout.LayoutParams(contentImageSize, contentImageSize)
            )

            frameContainer.addView(
                separator,
                RelativeLayout.LayoutParams(contentImageSize, contentImageSize)
            )
            // Transparent fill with a light grey border whose corner radius equals the rounding
            // applied to the loaded image, so the outline follows the picture's edge.
            separator.background = DrawableHelper.createBorderedBackground(
                this,
                Color.TRANSPARENT,
                imageCornerRadius,
                Color.parseColor("#EEEEEE"),
                separatorBorderWidth,
                1
            )

            val imageUrl = storylyListItem.imageUrls()?.let {
                it.firstOrNull()
            }
            // Rounded corners are requested only for a positive radius; with width 200 the image
            // is center-cropped and then rounded by 25 px.
            val requestOptions = if (imageCornerRadius > 0) {
                RequestOptions().transform(CenterCrop(), RoundedCorners(imageCornerRadius.toInt()))
            } else {
                RequestOptions().transform(CenterCrop())
            }
            // DATA writes the retrieved source data to the disk cache before decoding, so later
            // loads redo the crop and rounding from it.
            Glide.with(this).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .apply(requestOptions)
                .into(imageView)
        }

        // TitleView
        addView(
            titleView,
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                titleViewHeight
            ).apply {
                // With an image the title starts after it; without one it sits in the top start
                // corner, inset by margin.
                if (hasContent) {
                    addRule(RelativeLayout.END_OF, frameContainer.id)
                } else {
                    marginStart = margin
                    topMargin = margin
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                }
                addRule(RelativeLayout.ALIGN_TOP, frameContainer.id)
                addRule(RelativeLayout.ALIGN_PARENT_END)
                // Set after the branch, so both cases end with the same start inset; with a start
                // constraint plus ALIGN_PARENT_END, the wrap-content width is bounded by the span
                // between them.
                marginStart = margin
                marginEnd = margin
            }
        )

        // Button
        addView(
            button,
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                buttonHeight
            ).apply {
                // Pinned to the bottom end corner, inset by margin from the bottom and the end.
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.ALIGN_PARENT_END)
                bottomMargin = margin
                marginEnd = margin
            }
        )

        // ContentLayout
        addView(
            contentLayout,
            RelativeLayout.LayoutParams(
                rowWrapContentLPWidth,
                rowWrapContentLPHeight
            ).apply {
                // Without button text the column takes the bottom end corner itself; otherwise it
                // sits between the image block and the button, matched to the button's top and
                // bottom so its centered text lines up with the label.
                if (entity.buttonText.isNullOrEmpty()) {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    bottomMargin = contentLayoutChildMargin
                } else {
                    addRule(RelativeLayout.ALIGN_TOP, button.id)
                    addRule(RelativeLayout.END_OF, frameContainer.id)
                    addRule(RelativeLayout.START_OF, button.id)
                    addRule(RelativeLayout.ALIGN_BOTTOM, button.id)
                }
                marginStart = contentLayoutChildMargin
                marginEnd = contentLayoutChildMargin
            }
        )

        // subtitle is added before priceView, so when both are present the price appears below it.
        contentLayout.apply {
            if (entity.showSubtitle) {
                addView(subtitle, ViewGroup.LayoutParams(columnWrapContentLW, columnWrapContentLH))
            }
            // priceView is added only when the item reports a sales price and the entity enables
            // prices.
            if (storylyListItem.hasSalesPrice() && entity.showPrice) {
                addView(priceView, ViewGroup.LayoutParams(columnWrapContentLW, columnWrapContentLH))
            }
        }

        // Title
        titleView.apply {
            typeface = config.font().typeface()
            text = storylyListItem.productTitle()
            setTextColor(entity.titleColor)
            setLineHeight(titleFontSize)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                titleFontSizeCalculated
            )
            // Hidden when the product title is empty or the entity turns titles off; GONE also
            // frees the space it would take.
            visibility = if (storylyListItem.productTitle().isEmpty() || !entity.showTitle) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Button
        button.apply {
            // Attached on every bind but hidden without text, matching the case in which
            // contentLayout takes the bottom end corner.
            visibility = if (entity.buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
            val padding = (0.09f * width).toInt()
            setPadding(padding, 0, padding, 0)
            typeface = config.font().typeface()
            text = entity.buttonText
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                (buttonFontSize * 0.85).toFloat()
            )
            setTextColor(entity.buttonTextColor)
            // Capped at 1.25 times width, e.g. 250 px for width 200, with longer text cut by the
            // single-line ellipsis.
            maxWidth = (1.25 * width).toInt()
            gravity = Gravity.CENTER
            // A corner radius of half the button height rounds the ends fully, e.g. 34 for a 68 px
            // button; the border color is buttonTextColor adjusted by 0.1 through ColorHelper.
            background = DrawableHelper.createBackground(
                this,
                entity.buttonBackgroundColor,
                (buttonHeight / 2).toFloat(),
                ColorHelper.adjustColor(entity.buttonTextColor, 0.1f),
                buttonBorderWidth
            )
        }

        subtitle.apply {
            typeface = config.font().typeface()
            // Prefers title, the item's sales-price text, and uses the plain price text when it is
            // null.
            text = title ?: subtitleText
            setLineHeight(titleFontSize)
            setTextColor(entity.titleColor)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                (
                    titleFontSizeCalculated
                    )
            )
        }

        // Uses the smaller price font and line spacing, and shows the same price text that
        // subtitle falls back to.
        priceView.apply {
            typeface = config.font().typeface()
            text = subtitleText
            setLineHeight(lineSpacing)
            setTextColor(entity.priceTextColor)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                priceSubTitleFontSize
            )
        }
    }

    /**
     * Undoes bind so it can run again: cancels the image request on imageView, then detaches every
     * child from this card, the column and the image frame. The lazily held views themselves are
     * kept for the next bind.
     */
    fun clearViews() {
        Glide.with(this).clear(imageView)
        // Removing the containers from the card does not detach their own children, so
        // contentLayout and frameContainer are emptied separately below.
        removeAllViews()
        contentLayout.removeAllViews()
        frameContainer.removeAllViews()
    }
}
