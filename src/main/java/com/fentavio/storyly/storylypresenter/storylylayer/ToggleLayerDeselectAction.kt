/*
 * A no-argument callback that has the container apply its toggle layer as deselected.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import core.LayerContainerView

internal class ToggleLayerDeselectAction(private val tabView: LayerContainerView, private val target: ToggleLayer) : () -> Unit {
    override fun invoke() {
        tabView.applyChanges(target, selected = false)
    }
}
