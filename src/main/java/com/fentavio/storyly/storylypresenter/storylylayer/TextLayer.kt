/*
 * Draws a text layer inside a FrameLayout. bind takes the item's TextLayerData and picks a font.
 * render turns percentages of the safe frame into pixel sizes, places the layer and styles one
 * text view. playAnimation then either animates the whole layer at once, or hides that text view
 * and rebuilds its text as rows of per-line, per-word or per-letter views that are animated in
 * turn, with counter animations using rolling strips of digits. The calls must run in the order
 * bind, render, playAnimation, because each later step reads fields the earlier ones set
 * (storylyLayer, textSize, lineHeight, textWidth, textHeight); clear undoes the views and posts so
 * the layer can be rebound.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.fentavio.storyly.config.styling.TextDecoration
import com.fentavio.storyly.config.styling.TextBackgroundType
import com.fentavio.storyly.data.AnimatedBy
import com.fentavio.storyly.data.AnimationDirection
import com.fentavio.storyly.util.font.FontTextView
import com.fentavio.storyly.util.ui.RollingLetterView

import kotlin.math.ceil
import kotlin.math.floor

import shared.AccessibilitySupport
import shared.LayerAccessibilityDelegate
import shared.LayerConfig
import shared.LayerItem
import shared.SafeFrame
import shared.TextFont
import shared.TextLayerData
import shared.TextViewDefaults
import shared.createGradientDrawable
import shared.toStyledSpannable

internal class TextLayer(context: Context, private val config: LayerConfig) : StorylyLayer(context) {

    /**
     * Wrap-content holder for the text view, the retro overlay and, during piece-by-piece
     * animation, the row layout, so they all share one corner.
     */
    private val container by lazy {
        FrameLayout(context).apply {
            isClickable = false
        }
    }

    /**
     * Solid block in the text colour that the RETRO background puts behind the text, offset by
     * margin, so it shows as a hard shadow.
     */
    private val overlay by lazy {
        View(context).apply {
            isClickable = false
        }
    }

    /**
     * The single view showing the whole text; its lines and layout are later read by setupTexts to
     * split the text into pieces.
     */
    private val textView by lazy {
        FontTextView(context, null).apply {
            setTextIsSelectable(false)
            TextViewDefaults.setup(this)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
            }

            isClickable = false

            setBackgroundColor(Color.TRANSPARENT)
            setShadowLayer(0F, 0F, 0F, Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Indexed by alignmentIndex, so that index must be 0, 1 or 2; any other value throws when the
     * list is read.
     */
    private val textAlignments = listOf(
        View.TEXT_ALIGNMENT_GRAVITY,
        View.TEXT_ALIGNMENT_CENTER,
        View.TEXT_ALIGNMENT_VIEW_END,
    )

    private val horizontalGravities = listOf(
        Gravity.LEFT,
        Gravity.CENTER_HORIZONTAL,
        Gravity.RIGHT,
    )
    /**
     * Indexed by verticalIndex, with the same 0 to 2 range as the horizontal list.
     */
    private val verticalGravities = listOf(
        Gravity.TOP,
        Gravity.CENTER_VERTICAL,
        Gravity.BOTTOM,
    )

    /**
     * Pixel sizes worked out in render and reused by applyBackground and setupTexts, so they are
     * only valid after render.
     */
    private var textSize = 0f
    private lateinit var storylyLayer: TextLayerData
    private var margin = 0
    /**
     * Views for each animated piece in reading order, so a piece's index in this list drives its
     * stagger delay; null until setupTexts runs and again after clear.
     */
    var animatableTextViews: MutableList<View>? = null
    private var textHeight = 0
    private var textWidth = 0
    private var lineHeight = 0
    /**
     * Used to defer setupTexts; clear drops its pending messages so a cleared layer does not
     * rebuild its pieces.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        AccessibilitySupport.setDelegate(this, LayerAccessibilityDelegate())
    }

    override fun clear() {
        // Cancels a setupTexts still waiting in the queue before the views it would touch are
        // removed.
        mainHandler.removeCallbacksAndMessages(null)
        animatableTextViews?.forEach { view ->
            if (storylyLayerItem.animation?.type == "counter") {
                (view as? RollingLetterView)?.getTextView()?.clearAnimation()
            }
            view.clearAnimation()
        }
        removeAllViews()
        animatableTextViews = null
    }

    fun bind(storylyLayerItem: LayerItem) {
        // Non-text items are ignored, leaving storylyLayer unset; render and applyBackground read
        // it, so they need a bind that got past this check.
        storylyLayer = storylyLayerItem.layerState as? TextLayerData ?: return
        this.storylyLayerItem = storylyLayerItem

        textView.text = storylyLayer.text
        rotation = storylyLayerItem.rotation
        // The configured typeface is used unless the layer brings its own font
        val layerFont = storylyLayer.fontFamily
        // A layer font named "Inter" counts as no custom font, so the config's filter font can
        // take its place.
        val hasCustomFont = layerFont != null && layerFont.fontName != "Inter"
        val fontFamily = if (!hasCustomFont && config.getLayerItem().getFilter() != null) {
            TextFont(config.getLayerItem().getFilter())
        } else {
            storylyLayer.fontFamily
        }
        // When the layer has no font of its own, TextFont() is the fallback; onLayerLoad is passed
        // as the callback applyFont receives.
        textView.applyFont(fontFamily ?: TextFont()) { onLayerLoad() }
    }

    override fun render(safeFrame: SafeFrame) {
        val viewWidth = safeFrame.width
        val viewHeight = safeFrame.height

        // Font size and line height are percentages of the frame height: fontSize 5 on an 800px
        // frame gives floor(40) = 40px, and lineHeight 6 gives 48px.
        textSize = floor((storylyLayer.fontSize?.toFloat() ?: 0f) / 100 * viewHeight)
        lineHeight = ((storylyLayer.lineHeight?.toFloat() ?: 0f) / 100 * viewHeight).toInt()
        // With a 40px text size this is 5px, the offset the RETRO style uses between the text and
        // its overlay.
        margin = (textSize / 8).toInt()

        // The layer box is a percentage of the frame, rounded up: height 10.5 on 800px gives
        // ceil(84.0) = 84px.
        textHeight = ceil(viewHeight * (storylyLayerItem.height / 100)).toInt()
        textWidth = ceil(viewWidth * (storylyLayerItem.width / 100)).toInt()

        // Combines the vertical and horizontal choices; for example, indices 2 and 1 give BOTTOM
        // or CENTER_HORIZONTAL.
        val gravity = verticalGravities[storylyLayer.verticalIndex] or
                horizontalGravities[storylyLayer.alignmentIndex]
        addView(
            container,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                this.gravity = gravity
            }
        )

        container.addView(
            textView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                this.gravity = Gravity.BOTTOM or Gravity.RIGHT
            }
        )

        layoutParams = FrameLayout.LayoutParams(
            textWidth,
            textHeight
        ).apply {
            StorylyLayer.applyLayoutPosition(
                this,
                storylyLayerItem.position().x,
                storylyLayerItem.position().y,
                safeFrame.x,
                safeFrame.y
            )
        }

        textView.setTextColor(storylyLayer.textColor.color)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setLineHeight(lineHeight)
        textView.textAlignment = textAlignments[storylyLayer.alignmentIndex]
        textView.includeFontPadding = false

        // Decoration spans cover the whole text, and the combined value applies both spans.
        val spanToApply = SpannableString(storylyLayer.text)
        if (storylyLayer.textDecoration == TextDecoration.UNDERLINE ||
            storylyLayer.textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH
        ) {
            spanToApply.setSpan(UnderlineSpan(), 0, storylyLayer.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (storylyLayer.textDecoration == TextDecoration.STRIKE_THROUGH ||
            storylyLayer.textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH
        ) {
            spanToApply.setSpan(StrikethroughSpan(), 0, storylyLayer.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textView.text = spanToApply
        // When a line limit is set, overflow ends in an ellipsis; setupTexts later finds that
        // ellipsis to rebuild the cut line.
        storylyLayer.maxLines?.let { maxLines ->
            textView.maxLines = maxLines.toInt()
            textView.ellipsize = TextUtils.TruncateAt.END
        }

        // Elvis binds tighter than ==, so this is true when there is no animation, or animatedBy
        // is null or Box.
        val showBackground = storylyLayerItem.animation?.animatedBy
            ?: AnimatedBy.Box == AnimatedBy.Box

        // When pieces will be animated one by one, showBackground is false, so the RETRO overlay
        // is not added here but later for the row layout.
        applyBackground(textView, showBackground)
    }

    /**
     * Styles the text view or the row layout from setupTexts. Paddings come from the text size:
     * 40px gives 13px vertical and 20px horizontal.
     */
    fun applyBackground(view: View, showBackground: Boolean) {
        val padding = (textSize / 3).toInt()
        val horizontalPadding = (textSize / 2).toInt()
        when (storylyLayer.backgroundType) {
            TextBackgroundType.SHARP -> {
                view.setPadding(horizontalPadding, padding, horizontalPadding, padding)
                view.setBackgroundColor(storylyLayer.background.color)
            }
            TextBackgroundType.SOFT -> {
                // A third of the line height: 48px gives a 16px corner radius, while ROUND below
                // uses half, 24px.
                val radius = (lineHeight / 3).toFloat()
                val drawable = createGradientDrawable(storylyLayer.background.color, radius)
                view.apply {
                    setPadding(horizontalPadding, padding, horizontalPadding, padding)
                    background = drawable
                }
            }
            TextBackgroundType.ROUND -> {
                val radius = (lineHeight / 2).toFloat()
                val drawable = createGradientDrawable(storylyLayer.background.color, radius)
                view.apply {
                    setPadding(horizontalPadding, padding, horizontalPadding, padding)
                    background = drawable
                }
            }
            TextBackgroundType.RETRO -> {
                // Casts to FrameLayout.LayoutParams, so the view must already have been added to
                // container before this call.
                view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
                    leftMargin = margin
                    topMargin = margin
                }
                view.setPadding(padding, padding, padding, padding)
                overlay.setBackgroundColor(storylyLayer.textColor.color)
                view.setBackgroundColor(storylyLayer.background.color)
                // Adding the overlay only while it has no parent keeps repeated calls from
                // attaching it twice.
                if (showBackground && overlay.parent == null) {
                    // Measured within the layer box so the overlay can be sized to the text before
                    // layout has run.
                    view.measure(
                        View.MeasureSpec.makeMeasureSpec(textWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(textHeight, View.MeasureSpec.AT_MOST)
                    )

                    container.addView(
                        overlay, FrameLayout.LayoutParams(textView.measuredWidth, textView.measuredHeight)
                            .apply {
                                gravity = Gravity.TOP or Gravity.LEFT
                            }
                    )

                    // Puts the text above the overlay so only the offset edge of the overlay
                    // shows.
                    view.bringToFront()
                }
            }

            null -> {
                // Nothing to do
            }
        }
    }

    override fun playAnimation() {
        val showBackground = storylyLayerItem.animation?.animatedBy
            ?: AnimatedBy.Box == AnimatedBy.Box
        // Box-animated non-counter text is animated as one view; every other case needs the
        // per-piece views.
        if (showBackground && storylyLayerItem.animation?.type != "counter") {
            startTextAnimation(this, null)
        } else {
            // Hidden rather than removed, so its size and layout stay available to setupTexts and
            // to size the row layout.
            textView.visibility = View.INVISIBLE

            // Deferred to a later main-thread message so the line data is read from the text
            // view's layout after the current work.
            mainHandler.post {
                setupTexts(this)
            }
        }
    }

    /**
     * Rebuilds the hidden text as one horizontal row per line inside a vertical LinearLayout, then
     * styles it and starts the animations once that layout has been posted.
     */
    private fun setupTexts(layer: TextLayer) = layer.apply {
        val context = context
        val view = textView
        val listener = storylyLayerItem
        val textSizeValue = textSize
        val lineHeightValue = lineHeight

        animatableTextViews = arrayListOf<View>()

        val layerState = listener.layerState as? TextLayerData

        // Box without counter needs no pieces. Otherwise each line becomes one piece for Box, its
        // words for Word, and its characters for any other value.
        val lines: List<List<String>> = if (listener.animation?.type != "counter"
            && listener.animation?.animatedBy == AnimatedBy.Box
        ) {
            emptyList()
        } else {

            if (view.text.isNullOrEmpty()) {
                emptyList()
            } else {
                try {
                    buildList {
                        for (i in 0 until view.lineCount) {
                            val start = view.layout.getLineStart(i)
                            val end = view.layout.getLineEnd(i)
                            // Each line is cut from the full text by the layout's start and end
                            // offsets and trimmed.
                            var buffer: CharSequence = view.text.subSequence(start, end).trim()
                            // A truncated line is cut at its ellipsis start and ends in a literal
                            // "...", so the pieces show the same cut as the text view.
                            if (view.layout.getEllipsisCount(i) > 0) {
                                buffer = buffer
                                    .subSequence(0, view.layout.getEllipsisStart(i))
                                    .toString() + "..."
                            }
                            when (listener.animation?.animatedBy) {
                                AnimatedBy.Box -> add(listOf(buffer.toString()))
                                // The lookbehind split keeps each word's trailing space: "a b c"
                                // gives "a ", "b ", "c".
                                AnimatedBy.Word -> add(buffer.split("(?<=\\s)".toRegex()))
                                else -> add(splitCodePoints(buffer))
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while reading the layout leaves no pieces, so nothing is added
                    // or animated.
                    emptyList()
                }
            }
        }

        // Matches the row content to the text view's alignment: 1 centres, 2 goes to the end, and
        // anything else starts at the start.
        val gravity = when (layerState?.alignmentIndex) {
            1 -> Gravity.CENTER
            2 -> Gravity.END
            else -> Gravity.START
        }

        val linearLayoutContainer = LinearLayout(context)
        linearLayoutContainer.orientation = LinearLayout.VERTICAL
        linearLayoutContainer.setPadding(0, 0, 0, 0)

        for (word in lines) {
            val wordContainer = LinearLayout(context)
            wordContainer.orientation = LinearLayout.HORIZONTAL
            wordContainer.gravity = gravity
            wordContainer.setPadding(0, 0, 0, 0)

            word.forEachIndexed { index, character ->
                val formattedCharacter = character.toStyledSpannable(layerState)

                val charView = if (listener.animation?.type == "counter") {
                    val charView = RollingLetterView(context)
                    val letter = formattedCharacter.toString()
                    val direction = listener.animation?.direction
                    charView.isDigit = TextUtils.isDigitsOnly(letter)
                    // Digits roll through random digits before settling on the real one
                    val rollLetters = if (charView.isDigit) {
                        // A digit at index 2 gets 2 * 3 + 8 = 14 random digits plus the real one,
                        // 15 lines, so later pieces roll longer; Ascending puts the real digit
                        // last, otherwise first.
                        MutableList(index * 3 + 8) { (0..9).random().toString() }.apply {
                            if (direction == AnimationDirection.Ascending) {
                                add(letter)
                            } else {
                                add(0, letter)
                            }
                        }
                    } else {
                        listOf(letter)
                    }

                    // One value per line, so the view holds a vertical strip that the counter
                    // animation slides through.
                    charView.getTextView().text = TextUtils.join("\n", rollLetters).toStyledSpannable(layerState)
                    charView
                } else {
                    AppCompatTextView(context).apply {
                        text = formattedCharacter
                        // Plain pieces start invisible; their fade-in comes from the animation
                        // started later.
                        alpha = 0f
                        maxLines = 1
                    }
                }

                (if (listener.animation?.type == "counter") {
                    (charView as? RollingLetterView)?.getTextView()
                } else {
                    charView as? AppCompatTextView
                })?.apply {
                    TextViewDefaults.setup(this)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
                    }
                    setTextColor(layerState?.textColor?.color ?: Color.WHITE)
                    isClickable = false
                    typeface = view.typeface
                    setLineHeight(lineHeightValue)
                    includeFontPadding = false
                    textAlignment = view.textAlignment
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeValue)
                    setTextIsSelectable(false)
                    setBackgroundColor(Color.TRANSPARENT)
                    setShadowLayer(0F, 0F, 0F, Color.TRANSPARENT)
                    setPadding(0, 0, 0, 0)
                }
                animatableTextViews?.add(charView)
                // Every piece is one line tall, which is the window a rolling strip shows at a
                // time.
                wordContainer.addView(
                    charView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        view.lineHeight
                    )
                )
            }

            linearLayoutContainer.addView(
                wordContainer,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        // Given the hidden text view's height and, below, at least its width, so the rows fill the
        // same box.
        container.addView(
            linearLayoutContainer,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                textView.height
            ).apply {
                this.gravity = Gravity.BOTTOM or Gravity.RIGHT
            }
        )
        linearLayoutContainer.minimumWidth = textView.width
        // Called after the row layout is attached, which the RETRO cast in applyBackground needs;
        // passing true lets RETRO add its overlay here.
        applyBackground(linearLayoutContainer, true)
        // Stagger between pieces: 50ms for letters and 200ms otherwise, so the letter at index 4
        // starts after 200ms.
        val duration = if (storylyLayerItem.animation?.animatedBy == AnimatedBy.Letter) 50L else 200L
        linearLayoutContainer.post {
            animateRollingLetters(this, duration)
        }
    }

    /**
     * Counter pieces slide their digit strip into place and fade in; all other pieces go to
     * startTextAnimation with a delay that grows with their index.
     */
    private fun animateRollingLetters(layer: TextLayer, animationDelay: Long) {
        layer.animatableTextViews?.forEachIndexed { index, view ->
            if (layer.storylyLayerItem.animation?.type == "counter") {
                (view as? RollingLetterView)?.let { rollingView ->
                    val direction = layer.storylyLayerItem.animation?.direction
                    // Digits roll for 1500ms; other characters, which have one line, move for
                    // 600ms.
                    val duration = if (rollingView.isDigit) 1500L else 600L
                    // Measured with unspecified specs so lineCount covers every line of the strip.
                    rollingView.getTextView().measure(0, 0)
                    // Full strip height: 15 lines at 48px each gives 720px.
                    val rollHeight = rollingView.getTextView().lineHeight * rollingView.getTextView().lineCount
                    rollingView.addView(
                        rollingView.getTextView(),
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rollHeight)
                    )
                    // Ascending moves from 48 to 48 - 720 = -672, ending on the last line;
                    // otherwise it moves from -720 to 0, ending on the first line, which is where
                    // the real digit was placed.
                    val fromY = if (direction == AnimationDirection.Ascending) {
                        rollingView.getTextView().lineHeight.toFloat()
                    } else {
                        -rollHeight.toFloat()
                    }
                    val toY = if (direction == AnimationDirection.Ascending) {
                        rollingView.getTextView().lineHeight.toFloat() - rollHeight
                    } else {
                        0f
                    }
                    AnimatorSet().apply {
                        playTogether(
                            listOf(
                                RollingLetterView.createAnimator(
                                    rollingView.getTextView(),
                                    "translationY",
                                    listOf(fromY, toY),
                                    duration,
                                    DecelerateInterpolator()
                                ),
                                RollingLetterView.createAnimator(
                                    rollingView.getTextView(),
                                    "alpha",
                                    listOf(0f, rollingView.getTextView().alpha),
                                    duration / 2,
                                    DecelerateInterpolator()
                                )
                            )
                        )
                        start()
                    }
                }
            } else {
                layer.startTextAnimation(view, animationDelay * index)
            }
        }
    }

    /**
     * Splits text into code points so a surrogate pair, such as many emoji, stays one piece and is
     * never split across two views.
     */
    private fun splitCodePoints(text: CharSequence): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        while (i < text.length) {
            val next = i + Character.charCount(Character.codePointAt(text, i))
            result.add(text.subSequence(i, next).toString())
            i = next
        }
        return result
    }
}
