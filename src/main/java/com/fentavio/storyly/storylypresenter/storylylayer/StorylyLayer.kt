package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import shared.LayerItem
import shared.SafeFrame

/**
 * A layer of a story (a text, an image ...): bound to its item, drawn into the story's safe frame,
 * animated in; it tells [onLoad] when its content (a font, an image) is ready.
 */
internal abstract class StorylyLayer(context: Context) : FrameLayout(context) {
    lateinit var storylyLayerItem: LayerItem
    var onLoad: (() -> Unit)? = null
    var isLoaded: Boolean = false
        private set

    abstract fun render(safeFrame: SafeFrame)

    abstract fun clear()

    /** Shows the layer: it fades in. */
    open fun playAnimation() = startTextAnimation(this, null)

    fun onLayerLoad() {
        isLoaded = true
        onLoad?.invoke()
    }

    /** Fades the view in after [delay] ms (none: at once). */
    fun startTextAnimation(view: View, delay: Long?) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setStartDelay(delay ?: 0L).setDuration(FADE_DURATION).start()
    }

    companion object {
        const val FADE_DURATION = 300L

        /** Places the layer at its position, given in the safe frame, on the story. */
        fun applyLayoutPosition(params: LayoutParams, x: Float, y: Float, frameX: Float, frameY: Float) {
            params.leftMargin = (frameX + x).toInt()
            params.topMargin = (frameY + y).toInt()
        }
    }
}

/** A text layer is reset by clearing its views. */
internal fun core.LayerContainerView.applyChanges(target: TextLayer) = target.clear()
