// Stand-in: the stories SDK's UI helpers (not in this source; the SDK is not served), as its product
// views call them: the screen's size, a rounded background, the image request options and the
// image listener that reports an image's proportion.
package common

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.fentavio.storyly.util.ui.CardContainerView

object ScreenUtil {
    /** The screen's bounds in pixels. */
    @JvmStatic
    fun getScreenSize(): Rect {
        val metrics = Resources.getSystem().displayMetrics
        return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }
}

/**
 * A rounded rectangle of the colour with a stroke of the width; the last argument is the shape
 * (0 rectangle, 1 rounded rectangle, 2 oval).
 */
fun createBackground(view: View, strokeColor: Int, radius: Float, color: Int, strokeWidth: Int, shape: Int): Drawable =
    GradientDrawable().apply {
        this.shape = if (shape == 2) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
        if (shape == 1) cornerRadius = radius
        setColor(color)
        setStroke(strokeWidth, strokeColor)
    }

object LoadOptions {
    @JvmField
    val DEFAULT: RequestOptions = RequestOptions().centerCrop()
}

/** Tells the callback an image's height to width proportion when it is ready, null when it failed. */
class ImageRequestListener(private val onLoaded: (Float?) -> Unit) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onLoaded(null)
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        val width = resource.intrinsicWidth
        onLoaded(if (width > 0 && resource.intrinsicHeight > 0) resource.intrinsicHeight.toFloat() / width else null)
        return false
    }
}

/** A product variant: its name and value; selected when a product that has it can be chosen. */
data class ProductVariant(val name: String, val value: String) {
    var isSelected: Boolean = false
}
