package com.garmeza.react.bridge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import com.facebook.react.uimanager.PixelUtil
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The shimmering placeholder React shows while content loads: its children are drawn under
 * Facebook's shimmer, made from [shimmer]'s settings, and clipped to [shape]'s rounded corners.
 * The managers change the settings, then call [refresh] to apply them.
 */
class NativeShimmerView(context: Context) : ShimmerFrameLayout(context) {

    /** The shimmer's settings: whether it runs, its direction, tilt and colours. */
    class Settings {
        var isAutoStart = true
        var direction = 0 // left to right
        var tilt = 0f
        var highlightColor = Color.WHITE
        var baseColor = Color.LTGRAY
    }

    /** Corner radii as React's border radius props give them: index 0 all corners, 1-4 one each. */
    class Shape {
        val cornerRadii = FloatArray(CORNERS)

        fun setRadius(index: Int, radius: Int) {
            val pixels = PixelUtil.toPixelFromDIP(radius.toFloat())
            if (index == 0) cornerRadii.fill(pixels) else cornerRadii[index - 1] = pixels
        }
    }

    val shimmer = Settings()
    val shape = Shape()
    private val clip = Path()

    init {
        refresh()
    }

    fun refresh() {
        setShimmer(
            Shimmer.ColorHighlightBuilder()
                .setBaseColor(shimmer.baseColor)
                .setHighlightColor(shimmer.highlightColor)
                .setDirection(shimmer.direction)
                .setTilt(shimmer.tilt)
                .setAutoStart(shimmer.isAutoStart)
                .build()
        )
        if (shimmer.isAutoStart) startShimmer() else stopShimmer()
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (shape.cornerRadii.all { it == 0f }) {
            super.dispatchDraw(canvas)
            return
        }
        val radii = FloatArray(CORNERS * 2) { shape.cornerRadii[it / 2] }
        clip.reset()
        clip.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clip)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    private companion object {
        const val CORNERS = 4
    }
}
