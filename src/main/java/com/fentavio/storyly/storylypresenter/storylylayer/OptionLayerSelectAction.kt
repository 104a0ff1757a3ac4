/*
 * A callback that takes a position and has the container apply its option layer as selected at
 * that position.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import core.LayerContainerView

internal class OptionLayerSelectAction(private val tabView: LayerContainerView, private val target: OptionLayer) : (Int) -> Unit {
    override fun invoke(position: Int) {
        tabView.applyChanges(target, position, true)
    }
}
