/*
 * Creates custom story group views for a React Native bridge and reports their lifecycle through
 * one listener keyed by event name. Each created view is kept in creation order, and its position
 * in the list is the index sent in update events. addViewAt uses the same index to attach child
 * views.
 */
package o

import android.content.Context
import android.view.View
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.config.styling.group.StoryGroupView
import com.fentavio.storyly.reactnative.STStoryGroupView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

class StoryGroupViewFactory(
    private val context: Context,
    private val storyGroupListItemLayoutRes: Int,
    private val storyGroupListItemLayoutStyle: Int
) : ViewFactory() {
    /**
     * Views are never removed from this list, so their indices stay the same for the factory's
     * lifetime.
     */
    private val storyGroupViews = mutableListOf<STStoryGroupView>()
    private var listener: ((String, WritableMap?) -> Unit)? = null

    fun setListener(listener: ((String, WritableMap?) -> Unit)?) {
        this.listener = listener
    }

    override fun createView(): StoryGroupView {
        val storyGroupView = STStoryGroupView(context, storyGroupListItemLayoutRes, storyGroupListItemLayoutStyle)
        storyGroupView.onViewUpdate = ::onUpdateView

        storyGroupViews.add(storyGroupView)

        // A creation event carries no payload, and the listener can count calls to learn the new
        // view's index.
        listener?.invoke("onCreateCustomView", null)

        return storyGroupView
    }

    fun addViewAt(view: View?, index: Int) {
        // An index outside the list, or a null view group, makes this call do nothing.
        val viewGroup = storyGroupViews.getOrNull(index)?.valueOf()
        viewGroup?.addView(view)
    }

    private fun onUpdateView(view: STStoryGroupView, storyGroup: StoryGroup?) {
        // indexOf gives -1 for a view that this factory did not create.
        val index = storyGroupViews.indexOf(view)
        listener?.invoke(
            "onUpdateCustomView",
            Arguments.createMap().apply {
                putInt("index", index)
                putMap("storyGroup", storyGroup?.toWritable())
            }
        )
    }
}
