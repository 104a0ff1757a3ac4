/*
 * Callback that sets a layer view enabled, then runs the function returned by invoking the view.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import common.LayerView

class ViewEnableAction(
    @JvmField val view: LayerView,
) : () -> Unit {
    override fun invoke() {
        view.isLayerEnabled = true
        view.invoke().invoke()
    }
}
