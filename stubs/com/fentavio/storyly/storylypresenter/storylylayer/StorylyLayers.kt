// Stand-in: the stories SDK's layer models and layer view base (not in this source; the SDK is not
// served), as its layer actions name them. A layer is a view with a selection and a reset count;
// a layer view redraws itself on update.
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.widget.FrameLayout

/** A story layer: which of its options is selected (-1: none) and how often it was reset. */
open class StoryLayerState {
    var selectedPosition: Int = -1
    var isSelected: Boolean = false
    var resetCount: Int = 0
}

class OptionLayer : StoryLayerState()

class OverlayLayer : StoryLayerState()

class StaticLayer : StoryLayerState()

class ToggleLayer : StoryLayerState()

/** The shown/hidden state a layer view is updated to. */
class LayerFlag(val name: String)

/** The state a layer view is reset to. */
class LayerState(val name: String)

/** A layer's view: [update] redraws it and counts the redraws. */
open class StorylyLayerView(context: Context) : FrameLayout(context) {
    var updateCount: Int = 0
        private set

    fun update() {
        updateCount++
        invalidate()
    }
}
