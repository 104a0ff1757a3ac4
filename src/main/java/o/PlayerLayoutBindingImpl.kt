/*
 * Binds a layout that has no variables or expressions. It maps 17 view slots, hands the root
 * FrameLayout in slot 0 to the base class and does no other binding work. executeBindings only
 * clears the dirty flag, so hasPendingBindings is true only between invalidateAll and the next
 * binding pass.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

open class PlayerLayoutBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ActivityResultLauncherKt(bindingComponent, root, 0, bindings[0] as FrameLayout) {

    private var mDirtyFlags = -1L
    /**
     * sViewsWithIds fills slots 1 to 16; slot 0 is the root layout passed to the base.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds)) {
    }

    init {
        rootLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): kotlin.Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Returns true for every id without storing the object.
     */
    override fun setVariable(variableId: Int, `object`: Any?): kotlin.Boolean {
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1
        }
        requestRebind()
    }

    public override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0
        }
    }

    /**
     * No observable is registered, so no field change requests a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): kotlin.Boolean {
        return false
    }

    companion object {
        private val sIncludes:ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps each view id to its slot between 1 and 16.
         */
        private val sViewsWithIds = SparseIntArray().also { it.put(2131362470, 13) }.also { it.put(com.app.dream11Pro.R.id.player_seek_bar, 8) }.also { it.put(com.app.dream11Pro.R.id.liveVideoTv, 10) }.also { it.put(2131362544, 7) }.also { it.put(2131362125, 15) }.also { it.put(2131362543, 6) }.also { it.put(com.app.dream11Pro.R.id.forwardRewindCustomBtn, 4) }.also { it.put(2131363042, 11) }.also { it.put(com.app.dream11Pro.R.id.goLiveButton, 9) }.also { it.put(com.app.dream11Pro.R.id.tv_current_time, 5) }.also { it.put(2131363194, 16) }.also { it.put(2131363166, 12) }.also { it.put(com.app.dream11Pro.R.id.backwardRewindCustomBtn, 1) }.also { it.put(2131362199, 2) }.also { it.put(2131362701, 14) }.also { it.put(2131362695, 3) }
    }
}
