/*
 * A callback that sets the container's markedSelected flag first, then calls onUpdate so the
 * update sees the flag.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import core.LayerContainerView

internal class TabMarkSelectedAction(private val tabView: LayerContainerView) : () -> Unit {
    override fun invoke() {
        tabView.markedSelected = true
        tabView.onUpdate()
    }
}
