package com.app.dream11.social.ui.customviews

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A bottom sheet's behaviour that the user can't drag: touches and nested scrolls don't move it. */
class NoDraggBehaviourBottomSheet<V : View> : BottomSheetBehavior<V>() {

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean = false

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = false

    companion object {
        /** The behaviour set on the view's layout params, which must be this one. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): NoDraggBehaviourBottomSheet<V> =
            (view.layoutParams as CoordinatorLayout.LayoutParams).behavior as NoDraggBehaviourBottomSheet<V>
    }
}
