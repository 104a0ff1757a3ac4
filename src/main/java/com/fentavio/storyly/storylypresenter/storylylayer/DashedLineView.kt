/*
 * Draws a vertical dashed line down the view's left edge, from the top to its measured height. The
 * paint is built lazily on the first draw from strokeWidth and strokeColor, so both must be set
 * before the view is first drawn; changes after that are not picked up.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.view.View

internal class DashedLineView : View {

    private val linePath: Path = Path()
    var strokeWidth = 0f
    var strokeColor = Color.BLACK

    /**
     * Each dash is four stroke widths and each gap is 0.8 of a dash. For example, strokeWidth 2
     * gives dashes of 8 and gaps of 6.4.
     */
    private val dashLength by lazy {
        strokeWidth * 4
    }

    private val dashPaint by lazy {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        paint.pathEffect = DashPathEffect(
            floatArrayOf(
                dashLength,
                dashLength * 0.8f
            ), 0f
        )
        paint
    }

    constructor(context: Context) : super(context)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        linePath.moveTo(0f, 0f)
        linePath.lineTo(0f, measuredHeight.toFloat())
        canvas.drawPath(linePath, dashPaint)
    }
}
