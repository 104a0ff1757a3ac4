package com.fentavio.storyly.storylypresenter.storylylayer

import androidx.core.view.children
import kotlin.jvm.internal.Lambda
import o.ScrollingTabContainerView
import o.isFullScreen
import o.setRelativeVelocity

class LayerChildrenUpdater(val tabView: ScrollingTabContainerView.TabView) : Lambda<isFullScreen>(0),
    setRelativeVelocity<isFullScreen> {
    /**
     * Children that are not StorylyLayerView instances are skipped by the safe cast rather than
     * failing, so mixed containers are fine.
     */
    override fun invoke(): isFullScreen {
        // Refresh every layer view held by the tab view's container
        tabView.Instrument.children.forEach {
            ((it as? StorylyLayerView)?.update())
        }

        // The same shared Instrument value is returned on every call.
        return isFullScreen.Instrument
    }
}
