// Stand-in: the stories SDK's product-list types and drawing helpers (not in this source; the SDK
// is not served), as its product list view calls them: the display font and price format, a
// product, the list's look, and the background and colour helpers.
package common

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.text.LineBreaker
import android.text.Layout
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** The font the product views draw text in, and the locale prices are written for. */
class DisplayConfig(private val font: Font = Font(Typeface.DEFAULT), val locale: Locale = Locale.getDefault()) {
    fun font(): Font = font

    fun formatPrice(amount: Float, currency: String): String =
        NumberFormat.getCurrencyInstance(locale).apply { this.currency = Currency.getInstance(currency) }.format(amount)

    class Font(private val typeface: Typeface) {
        fun typeface(): Typeface = typeface
    }
}

/** A product as the list and the detail sheet show it; a sales price counts only below the price. */
data class ProductItem(
    val title: String,
    val urls: List<String>?,
    val price: Float,
    val salesPrice: Float?,
    val currency: String,
    val variants: List<ProductVariant> = emptyList(),
    val description: String? = null,
    val isAvailable: Boolean = true,
) {
    val imageUrls: List<String>? get() = urls

    fun productTitle(): String = title

    fun imageUrls(): List<String>? = urls

    fun hasSalesPrice(): Boolean = salesPrice != null && salesPrice < price

    fun priceText(config: DisplayConfig): String = config.formatPrice(price, currency)

    fun salesPriceText(config: DisplayConfig): String? =
        if (hasSalesPrice()) config.formatPrice(salesPrice!!, currency) else null
}

/** How a product list layer looks: its colours, button text and which lines it shows. */
data class ProductListEntity(
    val backgroundImage: Int,
    val borderColor: Int,
    val titleColor: Int,
    val priceTextColor: Int,
    val buttonText: String?,
    val buttonTextColor: Int,
    val buttonBackgroundColor: Int,
    val showTitle: Boolean = true,
    val showSubtitle: Boolean = true,
    val showPrice: Boolean = true,
)

object TextViewHelper {
    /** Plain line breaks without hyphens, so a clipped title ends on a whole word. */
    @JvmStatic
    fun setUp(textView: TextView) {
        textView.breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
        textView.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
    }
}

object DrawableHelper {
    /** A rounded rectangle filled with [color] and stroked with [strokeColor]. */
    @JvmStatic
    fun createBackground(view: View, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int): Drawable =
        createBorderedBackground(view, color, radius, strokeColor, strokeWidth, 1)

    /** As [createBackground], of [shape]: 0 rectangle, 1 rounded rectangle, 2 oval. */
    @JvmStatic
    fun createBorderedBackground(view: View, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int, shape: Int): Drawable =
        GradientDrawable().apply {
            this.shape = if (shape == 2) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
            if (shape == 1) cornerRadius = radius
            setColor(color)
            setStroke(strokeWidth, strokeColor)
        }
}

object ColorHelper {
    /** The colour at [alpha] (0 to 1) of its full opacity. */
    @JvmStatic
    fun adjustColor(color: Int, alpha: Float): Int = ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())
}
