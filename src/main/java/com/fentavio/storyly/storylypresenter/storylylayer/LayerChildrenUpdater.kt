package com.fentavio.storyly.storylypresenter.storylylayer

import androidx.core.view.children
import kotlin.jvm.internal.Lambda
import o.ScrollingTabContainerView

class LayerChildrenUpdater(val tabView: ScrollingTabContainerView.TabView) : Lambda<Unit>(0),
    Function0<Unit> {
    /**
     * Children that are not StorylyLayerView instances are skipped by the safe cast rather than
     * failing, so mixed containers are fine.
     */
    override fun invoke(): Unit {
        // Refresh every layer view held by the tab view's container
        tabView.Instrument.children.forEach {
            ((it as? StorylyLayerView)?.update())
        }

        // The same shared Instrument value is returned on every call.
        return Unit
    }
}
