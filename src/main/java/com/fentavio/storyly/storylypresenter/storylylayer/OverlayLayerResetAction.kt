/*
 * A no-argument callback that has the container apply changes to its overlay layer, passing only
 * the layer.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import core.LayerContainerView

internal class OverlayLayerResetAction(private val tabView: LayerContainerView, private val target: OverlayLayer) : () -> Unit {
    override fun invoke() {
        tabView.applyChanges(target)
    }
}
