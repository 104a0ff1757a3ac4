package common

import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import o.PriceFormatter
import o.CartSummary
import java.util.Locale

/** Why a cart update failed, as the host app words it. */
class CartItemState(private val message: String?) {
    fun message(): String? = message
}

/** The stories presenter's look: the font its texts are drawn in and how prices are written. */
class PresenterConfig(
    val typography: Typography = Typography(Typeface.DEFAULT),
    val formatting: Formatting = Formatting(),
) {
    fun typography(): Typography = typography

    val fontSettings: Typography get() = typography

    class Typography(val typeface: Typeface) {
        fun typeface(): Typeface = typeface
    }

    /** No formatter: prices are not shown. */
    class Formatting(val formatter: PriceFormatter? = null)
}

/** The cart sheet's look is the presenter's. */
typealias CartConfig = PresenterConfig

/**
 * The stories presenter's product layer: the cart's checkout and total texts, the product sheet's
 * purchase button text, and its description title and whether descriptions show.
 */
class StorylyPresenter(
    val checkoutButtonText: String? = null,
    val totalText: String? = null,
    val purchaseButtonText: String = "Add to cart",
    val descriptionTitle: String = "",
    val isDescriptionVisible: Boolean = true,
)

typealias ProductLayer = StorylyPresenter

/** What buying a product answers: the cart it is now in. */
class BuyNowResult(val cart: CartSummary?)

/** Why buying a product failed, as the host app words it. */
class BuyNowError(val message: String?)

/** The language the stories' own texts are written in. */
class LocalizationManager(val locale: Locale = Locale.getDefault())

object ScreenSize {
    /** The screen's bounds in pixels. */
    @JvmStatic
    fun current(): Rect = ScreenUtil.getScreenSize()
}

object TextStyles {
    /** The stories' default text setup. */
    @JvmStatic
    fun applyDefaults(textView: TextView) = TextViewHelper.setUp(textView)
}

object Backgrounds {
    /** A rounded rectangle filled with [color] and stroked with [strokeColor]. */
    @JvmStatic
    fun stroked(view: View, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int): Drawable =
        DrawableHelper.createBackground(view, color, radius, strokeColor, strokeWidth)

    /** A rectangle of [color] with the given top-left, top-right and bottom corner radii. */
    @JvmStatic
    fun rounded(view: View, color: Int, topLeft: Float, topRight: Float, bottom: Float): Drawable =
        GradientDrawable().apply {
            setColor(color)
            cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottom, bottom, bottom, bottom)
        }
}

/** A rounded rectangle of [color], stroked with [strokeColor], with a whole-pixel radius. */
fun createBackground(view: View, color: Int, radius: Int, strokeColor: Int, strokeWidth: Int): Drawable =
    DrawableHelper.createBackground(view, color, radius.toFloat(), strokeColor, strokeWidth)

/** The views of layout st_cart_sheet: the dimmed overlay and, over it, the sheet that slides up. */
class CartSheetBinding private constructor(val root: CoordinatorLayout) {
    val container: CoordinatorLayout get() = root
    val overlay: FrameLayout = root.requireViewById(R.id.st_cart_overlay)
    val sheet: FrameLayout = root.requireViewById(R.id.st_cart_sheet)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CartSheetBinding =
            CartSheetBinding(inflater.inflate(R.layout.st_cart_sheet, null, false) as CoordinatorLayout)
    }
}

/** The views of layout st_product_detail: the area that dismisses, the sheet, and the header band. */
class ProductDetailViewBinding private constructor(val root: CoordinatorLayout) {
    val dismissArea: FrameLayout = root.requireViewById(R.id.st_product_dismiss_area)
    val sheet: FrameLayout = root.requireViewById(R.id.st_product_sheet)
    val content: FrameLayout = root.requireViewById(R.id.st_product_content)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ProductDetailViewBinding =
            ProductDetailViewBinding(inflater.inflate(R.layout.st_product_detail, null, false) as CoordinatorLayout)
    }
}
