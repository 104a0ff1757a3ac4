/*
 * A no-argument callback that has the container apply changes to its static layer, passing only
 * the layer.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import core.LayerContainerView

internal class StaticLayerResetAction(private val tabView: LayerContainerView, private val target: StaticLayer) : () -> Unit {
    override fun invoke() {
        tabView.applyChanges(target)
    }
}
