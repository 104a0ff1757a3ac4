package shared

import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.fentavio.storyly.config.styling.TextBackgroundType
import com.fentavio.storyly.config.styling.TextDecoration
import com.fentavio.storyly.data.AnimatedBy
import com.fentavio.storyly.data.AnimationDirection
import common.TextViewHelper
import o.TextSpanStyler
import o.TextStyle

/** The frame of a story that layers are placed in, in pixels. */
class SafeFrame(val x: Float, val y: Float, val width: Float, val height: Float)

/** A colour of a layer. */
class LayerColor(val color: Int)

/** A layer's font: by name, or a typeface the host app gives (the config's). */
class TextFont(val fontName: String? = null, val typeface: Typeface? = null) {
    constructor(typeface: Typeface?) : this(null, typeface)
}

/** How a layer animates in: its type ("counter" ...), by what it is split, and which way it rolls. */
class LayerAnimation(val type: String?, val animatedBy: AnimatedBy?, val direction: AnimationDirection?)

/**
 * A layer of a story: what it holds ([layerState]), its size and position in percent of the safe
 * frame, its rotation and animation.
 */
class LayerItem(
    val layerState: Any?,
    val width: Float,
    val height: Float,
    private val x: Float = 0f,
    private val y: Float = 0f,
    val rotation: Float = 0f,
    val animation: LayerAnimation? = null,
) {
    fun position(): PointF = PointF(x, y)
}

/** A text layer: its text, font and size (percent of the frame's height), alignment, colours and decoration. */
class TextLayerData(
    val text: String,
    val textColor: LayerColor,
    val background: LayerColor,
    val fontFamily: TextFont? = null,
    val fontSize: Int? = null,
    val lineHeight: Int? = null,
    val verticalIndex: Int = 1,
    val alignmentIndex: Int = 1,
    val textDecoration: TextDecoration? = null,
    val maxLines: Int? = null,
    val backgroundType: TextBackgroundType? = null,
)

/** The layers' settings from the host app: the font that stands in for the stories' default one. */
class LayerConfig(private val typeface: Typeface? = null) {
    fun getLayerItem(): Font = Font(typeface)

    class Font(private val filter: Typeface?) {
        fun getFilter(): Typeface? = filter
    }
}

object TextViewDefaults {
    fun setup(textView: TextView) = TextViewHelper.setUp(textView)
}

object AccessibilitySupport {
    fun setDelegate(view: View, delegate: AccessibilityDelegateCompat) = ViewCompat.setAccessibilityDelegate(view, delegate)
}

/** A layer reads as text to accessibility services, not as a button. */
class LayerAccessibilityDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = TextView::class.java.name
        info.isClickable = false
    }
}

/** A rectangle of [color] with corners of [radius]. */
fun createGradientDrawable(color: Int, radius: Float): Drawable = GradientDrawable().apply {
    setColor(color)
    cornerRadius = radius
}

/** The text with the layer's decoration (underline, strike-through) over all of it. */
fun String.toStyledSpannable(layer: TextLayerData?): SpannableString =
    TextSpanStyler.applyStyle(this, TextStyle(layer?.textDecoration))
