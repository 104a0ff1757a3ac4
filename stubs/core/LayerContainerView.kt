// Stand-in: the stories SDK's container of a story's layers (not in this source; the SDK is not
// served), as its layer actions call it: it selects, deselects and resets the layers it is given.
package core

import com.fentavio.storyly.storylypresenter.storylylayer.OptionLayer
import com.fentavio.storyly.storylypresenter.storylylayer.OverlayLayer
import com.fentavio.storyly.storylypresenter.storylylayer.StaticLayer
import com.fentavio.storyly.storylypresenter.storylylayer.StoryLayerState
import com.fentavio.storyly.storylypresenter.storylylayer.ToggleLayer

class LayerContainerView {
    var markedSelected: Boolean = false
    var updateCount: Int = 0
        private set

    fun onUpdate() {
        updateCount++
    }

    fun applyChanges(target: OptionLayer, position: Int, selected: Boolean) {
        target.selectedPosition = position
        target.isSelected = selected
    }

    fun applyChanges(target: OptionLayer, selected: Boolean) {
        if (!selected) target.selectedPosition = -1
        target.isSelected = selected
    }

    fun applyChanges(target: ToggleLayer, selected: Boolean) {
        target.isSelected = selected
    }

    fun applyChanges(target: OverlayLayer) = reset(target)

    fun applyChanges(target: StaticLayer) = reset(target)

    private fun reset(target: StoryLayerState) {
        target.selectedPosition = -1
        target.isSelected = false
        target.resetCount++
    }
}
