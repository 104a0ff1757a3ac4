/*
 * Draws an outline behind its RelativeLayout children. The outline is a rectangle with
 * quarter-circle corners of radius cornerRadiusX, plus a half-circle notch of radius cornerRadiusY
 * cut inward at the vertical middle of each side edge. onDraw rebuilds one reused Path on every
 * draw, strokes it, and then fills it. The paints are created lazily on the first draw, so
 * fillColor, strokeColor and strokeWidth must be set before then. Later changes to strokeWidth
 * move only the geometry, not the paint.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.RelativeLayout

internal class RoundedBorderLayout(context: Context) : RelativeLayout(context) {

    var fillColor: Int = Color.BLACK
    var strokeColor: Int = Color.BLACK
    private val outlinePath: Path = Path()
    var cornerRadiusX: Float = 0f
    var cornerRadiusY: Float = 0f
    var strokeWidth: Float = 0f

    init {
        // A ViewGroup skips onDraw by default. Clearing this flag makes the outline actually draw.
        setWillNotDraw(false)
    }

    private val fillPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
        }
    }

    private val strokePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@RoundedBorderLayout.strokeWidth
            strokeCap = Paint.Cap.ROUND
            isDither = true
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        // The path is inset by half the stroke width so that the stroke, which is centered on the
        // path, stays inside the view. For example, strokeWidth 4 puts the path's edges at 2 and
        // at width minus 2.
        val x0 = strokeWidth / 2
        val y0 = strokeWidth / 2

        val mutablePath = outlinePath
        // The Path is reused across draws. Resetting it keeps each draw's segments from being
        // added to the previous ones.
        mutablePath.reset()

        // Start from top left
        mutablePath.moveTo(0f + cornerRadiusX + x0, 0f + y0)

        // go to top right
        mutablePath.lineTo(width - cornerRadiusX - x0, 0f + y0)

        // go to right top corner
        var arcRect =
            RectF(width - (cornerRadiusX * 2) - x0, y0, width - x0, (cornerRadiusX * 2) + y0)
        // Each corner arc uses a square box twice cornerRadiusX on a side. Starting at 270 (top)
        // and sweeping 90 traces the top-right quarter clockwise.
        mutablePath.arcTo(arcRect, 270f, 90f)

        // go to right center cutout
        mutablePath.lineTo(width - x0, (height / 2) - cornerRadiusY)
        arcRect = RectF(
            width - cornerRadiusY - x0,
            (height / 2) - cornerRadiusY,
            width + cornerRadiusY - x0,
            (height / 2) + cornerRadiusY
        )
        // This box is centered on the right edge at half the height. Sweeping -180 from 270 runs
        // counter-clockwise through 180, the point left of the center, so the curve bends into the
        // view and forms the notch.
        mutablePath.arcTo(arcRect, 270f, -180f)

        // go to right bottom corner
        mutablePath.lineTo(width - x0, height - cornerRadiusX - y0)
        arcRect = RectF(
            width - (cornerRadiusX * 2) - x0,
            height - (cornerRadiusX * 2) - y0,
            width - x0,
            height - y0
        )
        mutablePath.arcTo(arcRect, 0f, 90f)

        // go to left bottom corner
        mutablePath.lineTo(0f + cornerRadiusX + x0, height - y0)
        arcRect = RectF(
            0f + x0,
            height - (cornerRadiusX * 2) - y0,
            0f + (cornerRadiusX * 2) + x0,
            height - y0
        )
        mutablePath.arcTo(arcRect, 90f, 90f)

        // go to left center corner bottom part
        mutablePath.lineTo(0f + x0, height / 2 + cornerRadiusY)
        arcRect = RectF(
            0f - cornerRadiusY + x0,
            (height / 2) - cornerRadiusY,
            0f + cornerRadiusY + x0,
            (height / 2) + cornerRadiusY
        )
        // This is the mirror of the right notch. Starting at 90 (bottom) and sweeping -180 passes
        // 0, the point right of the box centered on the left edge, so this curve also bends
        // inward.
        mutablePath.arcTo(arcRect, 90f, -180f)

        // go to left top corner
        mutablePath.lineTo(0f + x0, 0f + cornerRadiusX + y0)
        arcRect = RectF(0f + x0, 0f + y0, 0f + (cornerRadiusX * 2) + x0, 0f + (cornerRadiusX * 2) + y0)
        mutablePath.arcTo(arcRect, 180f, 90f)
        // The stroke is drawn first and the fill on top of it. The fill therefore covers the
        // stroke's inner half, leaving only the outer half visible.
        canvas?.drawPath(outlinePath, strokePaint)
        canvas?.drawPath(outlinePath, fillPaint)
    }
}
