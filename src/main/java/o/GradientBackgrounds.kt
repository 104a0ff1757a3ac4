/*
 * Builds a rounded, optionally stroked GradientDrawable for a View from the
 * st_default_interactive_bg resource. The uniform-radius overload passes the same radius to all
 * four corners of the per-corner overload.
 */
package o

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.app.dream11Pro.R

internal fun View.gradientBackground(
    color: Int = Color.TRANSPARENT,
    cornerRadius: Float,
    strokeColor: Int? = null,
    strokeWidth: Int = 0
) = gradientBackground(
    color,
    cornerTopLeft = cornerRadius,
    cornerTopRight = cornerRadius,
    cornerBottomRight = cornerRadius,
    cornerBottomLeft = cornerRadius,
    strokeColor = strokeColor,
    strokeWidth = strokeWidth
)

internal fun View.gradientBackground(
    color: Int = Color.TRANSPARENT,
    cornerTopLeft: Float,
    cornerTopRight: Float,
    cornerBottomRight: Float,
    cornerBottomLeft: Float,
    strokeColor: Int? = null,
    strokeWidth: Int = 0
): GradientDrawable {
    // The cast throws if that resource does not inflate to a GradientDrawable.
    val shape = AppCompatResources.getDrawable(
        context,
        R.drawable.st_default_interactive_bg
    ) as GradientDrawable

    // mutate gives this drawable its own state, so changing its color and corners does not change
    // other drawables loaded from the same resource.
    val gradientDrawable = shape.mutate() as GradientDrawable
    gradientDrawable.setColor(color)

    // A stroke is set only when strokeColor is non-null; strokeWidth alone has no effect.
    strokeColor?.also {
        gradientDrawable.setStroke(strokeWidth, it)
    }

    // Each corner takes an x and a y radius, in the order top-left, top-right, bottom-right,
    // bottom-left, so every value appears twice.
    gradientDrawable.cornerRadii = floatArrayOf(
        cornerTopLeft,
        cornerTopLeft,
        cornerTopRight,
        cornerTopRight,
        cornerBottomRight,
        cornerBottomRight,
        cornerBottomLeft,
        cornerBottomLeft,
    )

    return gradientDrawable
}
