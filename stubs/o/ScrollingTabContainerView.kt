// Stand-in: the stories SDK's tab of layers (not in this source; the SDK is not served), as its
// layer updater reads it: a tab view whose layer group holds the layer views.
package o

import android.content.Context
import android.widget.FrameLayout

class ScrollingTabContainerView {
    class TabView(context: Context) : FrameLayout(context) {
        /** The group the tab's layer views are added to. */
        @JvmField
        val Instrument: FrameLayout = FrameLayout(context)
    }
}
