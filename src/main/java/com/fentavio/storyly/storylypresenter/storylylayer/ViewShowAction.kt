package com.fentavio.storyly.storylypresenter.storylylayer

import common.LayerView

/**
 * Stores the view and flag so showing can be deferred as a callback.
 */
class ViewShowAction(
    @JvmField val view: LayerView,
    @JvmField val state: LayerFlag,
) : () -> Unit {
    override fun invoke() {
        // The last argument is the default-parameter mask.
        LayerView.updateLayer(view, state, true, 2)
    }
}
