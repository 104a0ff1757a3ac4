/*
 * Binds a ToolbarActionBar to a title, a subtitle and three clickable views. setToolbarActionBar
 * stores the object and sets bit 1, and executeBindings then formats the title from the object's
 * name. Bit 2, set by invalidateAll, also sets the fixed subtitle and the click listeners. Each
 * click is routed by id through onClick to the object's listener, which is read at tap time.
 * Changes inside the object are not observed, so only a new set call refreshes the title.
 */
package o

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.garmeza.design.textview.D11TextView
import o.OnClickCallback as ClickHandler

/**
 * Passes slots 2, 1, 5, 3 and 4 to the base with zero local field slots, because nothing is
 * registered for observation.
 */
open class ToolbarActionBarBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : LayoutGenericHeroBottomSheetBinding(bindingComponent, root, 0, (bindings[2] as D11TextView), (bindings[1] as D11TextView), (bindings[5] as D11TextView), (bindings[3] as D11TextView), (bindings[4] as D11TextView)), ClickHandler.Listener {

    private var mDirtyFlags = -1L
    private val mCallback2: View.OnClickListener
    private val mCallback3: View.OnClickListener
    private val mCallback1: View.OnClickListener
    /**
     * Asks mapBindings for 6 slots with no extra view-id map.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)) {
    }

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        cmvLeagueSubtitle.setTag(null)
        cmvLeagueTitle.setTag(null)
        btnCancelPayment.setTag(null)
        cancelButton.setTag(null)
        actionButton.setTag(null)
        setRootTag(root)
        // Ids 1, 2 and 3 are attached to cancelButton, actionButton and btnCancelPayment in
        // executeBindings. The listeners are created before invalidateAll so that the first
        // binding pass can attach them.
        mCallback2 = ClickHandler(this, 2)
        mCallback3 = ClickHandler(this, 3)
        mCallback1 = ClickHandler(this, 1)
        invalidateAll()
    }

    /**
     * Sets only bit 2; the title check in executeBindings tests flag and 3, so the title is still
     * built on a full rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }
    override fun hasPendingBindings(): kotlin.Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, `object`: Any?): kotlin.Boolean {
        var variableSet = true
        // 87 matches the id that setToolbarActionBar sends to notifyPropertyChanged; any other id
        // returns false.
        when (variableId) {
            87 -> setToolbarActionBar(`object` as ToolbarActionBar?)
            else -> variableSet = false
        }
        return variableSet
    }

    fun setToolbarActionBar(toolbarActionBar: ToolbarActionBar?) {
        // No updateRegistration is made here, so edits to the object's fields after this call do
        // not refresh the views.
        this.toolbarActionBar = toolbarActionBar
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(87)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var flag = 0L
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps any bit set during binding for
            // the next pass.
            flag = mDirtyFlags
            mDirtyFlags = 0
        }
        val toolbaractionbar = toolbarActionBar
        var toolbarName: String? = null
        var mboundview1: String? = null
        // Example: a flag of 1 after a set gives 1 and 3 = 1, so only the title is rebuilt; a flag
        // of 2 from invalidateAll rebuilds the title and also runs the block below.
        val titleFlags = flag and 3L
        if (titleFlags != 0L) {
            if (toolbaractionbar != null) {
                toolbarName = toolbaractionbar.name
            }
            // Runs even when the object is null, passing a null name as the format argument.
            mboundview1 = cmvLeagueTitle.resources.getString(2131886223, toolbarName)
        }
        // The subtitle text and the listeners do not depend on the object, so they are applied
        // only on a full rebind.
        if ((flag and 2L) != 0L) {
            TextViewBindingAdapter.setText(cmvLeagueSubtitle, cmvLeagueSubtitle.resources.getString(2131886224))
            btnCancelPayment.setOnClickListener(mCallback3)
            cancelButton.setOnClickListener(mCallback1)
            actionButton.setOnClickListener(mCallback2)
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(cmvLeagueTitle, mboundview1)
        }
    }

    /**
     * Each branch reads the object and its listener at tap time and does nothing if either is
     * null. Id 1 calls onCancel with cancelData, id 2 passes getCommonViewModel to onPrimaryClick,
     * and id 3 calls onAction.
     */
    final override fun onClick(resId: Int, view: View?) {
        when (resId) {
            1 -> {
                val toolbaractionbar = toolbarActionBar
                if (toolbaractionbar != null) {
                    val toolbaractionbarListener = toolbaractionbar.listener
                    if (toolbaractionbarListener != null) {
                        toolbaractionbarListener.onCancel(toolbaractionbar.cancelData)
                    }
                    return
                }
                return
            }
            2 -> {
                val toolbaractionbar = toolbarActionBar
                if (toolbaractionbar != null) {
                    val toolbaractionbarListener = toolbaractionbar.listener
                    if (toolbaractionbarListener != null) {
                        toolbaractionbarListener.onPrimaryClick(
                            toolbaractionbar.getCommonViewModel()
                        )
                    }
                    return
                }
                return
            }
            3 -> {
                val toolbaractionbar = toolbarActionBar
                if (toolbaractionbar != null) {
                    val toolbaractionbarListener = toolbaractionbar.listener
                    if (toolbaractionbarListener != null) {
                        toolbaractionbarListener.onAction()
                    }
                    return
                }
                return
            }
            else -> return
        }
    }

    /**
     * Always false, because no observable is registered.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): kotlin.Boolean {
        return false
    }

    companion object {
        private val sIncludes:ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds:SparseIntArray? = null
    }
}
