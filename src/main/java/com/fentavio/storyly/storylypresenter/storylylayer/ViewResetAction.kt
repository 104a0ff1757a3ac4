package com.fentavio.storyly.storylypresenter.storylylayer

import common.LayerView

/**
 * Binds a view and state so the update can run later as a plain function.
 */
class ViewResetAction(
    @JvmField val view: LayerView,
    @JvmField val state: LayerState,
) : () -> Unit {
    override fun invoke() {
        // The last argument is the default-parameter mask.
        LayerView.updateLayer(view, state, null, 6)
    }
}
