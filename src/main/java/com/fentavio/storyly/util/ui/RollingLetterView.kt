/*
 * Holds one letter's text view inside a frame that clips its children, and builds float animators
 * over a list of keyframe values that can move such a view.
 */
package com.fentavio.storyly.util.ui

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/** One letter of a counter: its text (a digit's roll of digits) scrolls through a clipped frame. */
class RollingLetterView(context: Context) : FrameLayout(context) {
    var isDigit: Boolean = false
    private val letterText by lazy { AppCompatTextView(context) }

    init {
        // Clipping stops a child that has moved past the frame's bounds from being drawn outside
        // them.
        clipChildren = true
    }

    fun getTextView(): AppCompatTextView = letterText

    companion object {
        /**
         * The values become keyframes spread over the whole duration: for example, [0, -40, -80]
         * takes the property from 0 through -40 to -80.
         */
        fun createAnimator(
            target: View,
            property: String,
            values: List<Float>,
            duration: Long,
            interpolator: TimeInterpolator,
        ): ObjectAnimator = ObjectAnimator.ofFloat(target, property, *values.toFloatArray()).also {
            it.duration = duration
            it.interpolator = interpolator
        }
    }
}
