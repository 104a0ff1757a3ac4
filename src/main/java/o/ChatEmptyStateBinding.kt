/*
 * Binds a ChatEmptyStateVM to its views: it shows the view model's pager animation state in the
 * animation view and forwards taps on two views to the view model's handler. Setters and
 * observable changes set bits in mDirtyFlags, and requestRebind schedules executeBindings.
 * executeBindings clears those bits and applies only the parts they mark. Clicks and animation
 * have a target only after setViewModel or setVariable has supplied a view model.
 */
package o

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView

/**
 * Slots from mapBindings go to the base in the order 3, 1, 0, 2, and the base gets one local field
 * slot, which setViewModel uses to register the view model.
 */
open class ChatEmptyStateBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ChatEmptyStateBindingBase(bindingComponent, root, 1, (bindings[3] as ConstraintLayout), (bindings[1] as Dream11PagerAnimationView), (bindings[0] as ConstraintLayout), (bindings[2] as ConstraintLayout)), ClickHandler.Listener {

    /**
     * Bit 1 marks a new or changed view model and bit 2 marks a full rebind that also attaches the
     * click listeners; invalidateAll in init replaces the starting -1.
     */
    private var mDirtyFlags = -1L
    private val mCallback5: View.OnClickListener
    private val mCallback4: View.OnClickListener
    /**
     * Asks mapBindings for 8 view slots; sViewsWithIds fills slots 4 to 7.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)) {
    }

    init {
        mboundView1.setTag(null)
        emptyStateBacoAnimationView.setTag(null)
        mboundView3.setTag(null)
        mboundView4.setTag(null)
        setRootTag(root)
        // The number is the id onClick switches on: 2 leads to onCreateGroupClicked and 1 to
        // onStartDMClicked. Both listeners are created before invalidateAll so that the first
        // binding pass can attach them.
        mCallback5 = ClickHandler(this, 2)
        mCallback4 = ClickHandler(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): kotlin.Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, `object`: Any?): kotlin.Boolean {
        var variableSet = true
        // 15 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // left unset and reported as false.
        if (15 == variableId) {
            setViewModel(`object` as ChatEmptyStateVM?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    fun setViewModel(viewModel: ChatEmptyStateVM?) {
        // Registers the view model as local field 0, so its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): kotlin.Boolean {
        when (localFieldId) {
            0 -> return onViewModelChange(fieldId)
        }
        return false
    }
    private fun onViewModelChange(fieldId: Int): Boolean {
        // Only fieldId 0 marks the view model dirty; any other property id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var flag = 0L
        var pagingViewModel: PagerAnimationVM? = null
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a bit set during binding waits
            // for the next pass instead of being lost.
            flag = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewmodel1 = viewModel
        // Example: after invalidateAll the flag is 2, and 2 and 3 = 2, so the pager state is bound
        // as well; after setViewModel alone the flag is 1, so the pager state is rebound but the
        // listeners are not set again.
        val viewModelFlags = flag and 3L
        if (viewModelFlags != 0L && viewmodel1 != null) {
            pagingViewModel = viewmodel1.pagerAnimationVM
        }
        // The listeners never change, so they are set only on a full rebind.
        if ((flag and 2L) != 0L) {
            mboundView1.setOnClickListener(mCallback5)
            mboundView4.setOnClickListener(mCallback4)
        }
        if (viewModelFlags != 0L) {
            // A null view model passes null pager state to the view.
            this.emptyStateBacoAnimationView.setPagerAnimationVM(pagingViewModel)
        }
    }

    /**
     * The view model and its handler are read at tap time, so a tap before either is set does
     * nothing.
     */
    final override fun onClick(resId: Int, view: View?) {
        when (resId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val handler = viewModel.handler
                    if (handler != null) {
                        handler.onStartDMClicked()
                    }
                    return
                }
                return
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val handler = viewModel.handler
                    if (handler != null) {
                        handler.onCreateGroupClicked()
                    }
                    return
                }
                return
            }
            else -> return
        }
    }

    companion object {
        private val sIncludes:ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps view ids to slots 4 to 7 of the 8-slot array; no included layouts are declared.
         */
        private val sViewsWithIds = SparseIntArray().also { it.put(2131362688, 5) }.also { it.put(2131362686, 4) }.also { it.put(2131362687, 6) }.also { it.put(com.alralin.commons.R.id.guideline, 7) }
    }
}
