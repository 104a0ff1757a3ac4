package com.fentavio.storyly.storylypresenter.storylylayer

import common.LayerView

/**
 * Same shape as the show action, but passes false to the update.
 */
class ViewHideAction(
    @JvmField val view: LayerView,
    @JvmField val state: LayerFlag,
) : () -> Unit {
    override fun invoke() {
        // The last argument is the default-parameter mask.
        LayerView.updateLayer(view, state, false, 2)
    }
}
