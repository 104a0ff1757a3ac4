/*
 * Tracks a story list recycler view's visibility; its main-thread handler and check runnable are
 * created on first use.
 */
package o

import android.os.Handler
import android.os.Looper
import com.fentavio.storyly.storylylist.StorylyListRecyclerView
import kotlin.properties.Delegates

interface StoryListVisibility {

    class VisibilityTracker {

        var recyclerView: StorylyListRecyclerView? = null

        var onVisibilityChanged: (() -> Boolean)? = null

        var onShown: (() -> Unit)? = null

        /**
         * onShown fires only when the value changes from false to true. Setting true again, or
         * setting false, does nothing.
         */
        internal var isVisibleToUser: Boolean by Delegates.observable(initialValue = false) { _, old, new ->
            if (old.not() && new) {
                onShown?.invoke()
            }
        }

        val runnable: Runnable by lazy { VisibilityCheckRunnable(this) }

        val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    }
}
