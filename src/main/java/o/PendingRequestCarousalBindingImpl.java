/*
 * Binds a PendingRequestCarousalVM to the carousal component through three observed slots: the
 * view model itself and its two ObservableField<Boolean> values. Each change sets a bit in
 * mDirtyFlags. executeBindings then reads the view model, re-registers the observables and calls
 * PendingRequestCarousalAdapters only for the groups whose bits are set. The carousal data group
 * depends on bits 0x1, 0x2 and 0x8, and the chat-list-filled group on 0x2, 0x4 and 0x8, so a
 * change to one observable field does not re-run the other adapter.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PendingRequestCarousalBindingImpl extends PendingRequestCarousalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only mapped view is the root itself, passed in bindings[0]; hence
     * mapBindings is asked for 1 slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public PendingRequestCarousalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            mapBindings( bindingComponent, root, 1, sIncludes, sViewsWithIds ));
    }

    /**
     * The 3 observed local fields match the slots used by updateRegistration: 0 for
     * refreshPendingCarousalRequestData, 1 for the view model, and 2 for chatListFilled.
     */
    private PendingRequestCarousalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root,
            3
            , (com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent) bindings[0]
            );
        this.pendingRequestCarousal.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    /**
     * 0x8 is the bit not tied to any variable. It appears in both masks, 0xb and 0xe, so it forces
     * both adapter groups to run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized( this ) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized( this ) {
            if ( mDirtyFlags != 0 ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 53, routing it to setViewModel and returning true. Any other id leaves the
     * binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if ( 53 == variableId ) {
            setViewModel( (com.app.dream11.chat.chatlist.PendingRequestCarousalVM) variable );
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model in slot 1, replacing any earlier registration there, before
     * storing it. It then marks bit 0x2, which is in both masks, notifies property 53 and
     * schedules a rebind.
     */
    public void setViewModel(com.app.dream11.chat.chatlist.PendingRequestCarousalVM ViewModel) {
        updateRegistration( 1, ViewModel );
        this.viewModel = ViewModel;
        synchronized( this ) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged( 53 );
        super.requestRebind();
    }

    /**
     * Maps the slot that fired to its dirty bit. Only fieldId 0 sets the bit, and returning true
     * reports that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshPendingCarousalRequestData(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
            case 2 :
                return onChangeChatListFilled(fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshPendingCarousalRequestData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatListFilled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives while binding
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PendingRequestCarousalData pendingRequestCarousalData = null;
        androidx.databinding.ObservableField<java.lang.Boolean> refreshPendingCarousalRequestData = null;
        com.app.dream11.chat.chatlist.PendingRequestCarousalVM viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> chatListFilled = null;
        RequestCountRefreshListener requestCountRefreshListener = null;
        java.lang.Boolean refreshPendingCarousalRequestDataBooleanValue = null;
        java.lang.Boolean chatListFilledBooleanValue = null;

        // 0xf covers all four bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // For example, if only chatListFilled changed, dirtyFlags is 0x4. Then 0x4 & 0xb is 0,
            // so this block is skipped, while 0x4 & 0xe is nonzero, so the chatListFilled block
            // runs.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pendingRequestCarousalData
                    pendingRequestCarousalData = viewModel.getPendingRequestCarousalData();
                    // read viewModel.requestCountRefreshListener
                    requestCountRefreshListener = viewModel.getRequestCountRefreshListener();
                    // read viewModel.refreshPendingCarousalRequestData
                    refreshPendingCarousalRequestData = viewModel.getRefreshPendingCarousalRequestData();
                }
                // Called even when the field is null, so slot 0 follows the view model's current
                // observable and drops any earlier one.
                updateRegistration(0, refreshPendingCarousalRequestData);


                if (refreshPendingCarousalRequestData != null) {
                    // read viewModel.refreshPendingCarousalRequestData.get()
                    refreshPendingCarousalRequestDataBooleanValue = refreshPendingCarousalRequestData.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.chatListFilled
                        chatListFilled = viewModel.getChatListFilled();
                    }
                    updateRegistration(2, chatListFilled);


                    if (chatListFilled != null) {
                        // read viewModel.chatListFilled.get()
                        chatListFilledBooleanValue = chatListFilled.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model, or a null field, null is passed here; the same holds for the
            // values in the carousal data call below.
            PendingRequestCarousalAdapters.setChatListFilled(this.pendingRequestCarousal, chatListFilledBooleanValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            PendingRequestCarousalAdapters.setCarousalData(this.pendingRequestCarousal, pendingRequestCarousalData, refreshPendingCarousalRequestDataBooleanValue, requestCountRefreshListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshPendingCarousalRequestData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): chatListFilled
        flag 3 (0x8L): null
    flag mapping end*/
}
