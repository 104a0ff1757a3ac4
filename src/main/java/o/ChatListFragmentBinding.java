/*
 * Binds a ChatListVM to the chat list layout. The constructor maps seven view slots, two of which
 * come from included layouts. setViewModel, or any change to a registered observable, sets bits in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits, rereads only
 * the affected view-model values and re-registers observers on the fields it reads. It then pushes
 * the results into the FAB, the swipe-refresh container, the recycler view, the error container
 * and both included bindings. Retry clicks from the included error layout come back through
 * onCallbackClick to whichever view model is current.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.ChatListBinding;

public class ChatListFragmentBinding extends ChatListBinding implements ClickCallback.Listener {

    /**
     * Describes which slots are filled by included layouts; it is built in the static block at the
     * end of the class.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout errorContainer;
    /**
     * The included shimmer binding from slot 5 has no public field, but it is invalidated, rebound
     * and given the lifecycle owner alongside the error layout.
     */
    private final ChatListShimmerBinding shimmerLayout;
    /**
     * Created once in the constructor with source id 1 and attached only on full rebinds as the
     * error layout's retry listener, so clicks arrive at onCallbackClick.
     */
    private final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 view model, 0x2 loading state, 0x4 error flag, 0x8 error state, 0x10 pagination
     * enabled, 0x20 add-group button, 0x40 swipe-refresh flag, 0x80 full rebind. The initial -1 is
     * narrowed to 0x80 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ChatListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a seven-slot array, using sIncludes for the
        // included layouts; the private constructor then casts each slot by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChatListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices are fixed: 4 FAB, 6 error-state binding, 1 swipe-refresh, 3 recycler view;
        // slot 0 is the root frame and slot 2 the error container.
        super(bindingComponent, root, 7, (FloatingActionButton) bindings[4], (ChatWindowErrorStateBinding) bindings[6], (CustomSwipeToRefresh) bindings[1], (PaginationRecyclerView) bindings[3]);
        this.createGroupFab.setTag("CreateGroup");
        // Makes the included error-state binding a child of this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.errorLayout);
        this.shimmerLayout = (ChatListShimmerBinding) bindings[5];
        setContainedBinding(this.shimmerLayout);
        ((FrameLayout) bindings[0]).setTag(null);
        this.errorContainer = (FrameLayout) bindings[2];
        this.errorContainer.setTag(null);
        this.swipeRefresh.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough because every mask tested in executeBindings contains it; the
            // included bindings are invalidated separately below.
            dirtyFlags = 128L;
        }
        this.shimmerLayout.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or either included binding still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.shimmerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted and cast to ChatListVM; any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((ChatListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChatListVM viewModel) {
        // Moves local field 0's observer to the new view model and drops the one on the previous
        // instance; passing null leaves nothing observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner as this binding.
        this.shimmerLayout.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids match the first argument of updateRegistration: 0 view model, 1 loading, 2
     * error flag, 3 error state, 4 pagination, 5 add-group button, 6 swipe-refresh. Returning true
     * makes the base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange(fieldId);
            case 1 :
                return onLoadingStateChange(fieldId);
            case 2 :
                return onErrorFlagChanged(fieldId);
            case 3 :
                return onErrorStateChanged(fieldId);
            case 4 :
                return onPaginationEnabledChange(fieldId);
            case 5 :
                return onAddGroupButtonChange(fieldId);
            case 6 :
                return onShowSwipeToRefreshChange(fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(int fieldId) {
        // Only property id 0, a whole-object change, is handled here and in the handlers below;
        // any other property id returns false and triggers no rebind.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingStateChange(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onErrorFlagChanged(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onErrorStateChanged(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPaginationEnabledChange(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAddGroupButtonChange(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShowSwipeToRefreshChange(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means changes that arrive while views are
        // updated set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelAddGroupButtonToBeShownGet = null;
        ObservableField<java.lang.Boolean> viewModelLoadingStateToBeShown = null;
        java.lang.Boolean viewModelLoadingStateToBeShownGet = null;
        PaginationRecyclerView.PaginationListener viewModelPaginationListener = null;
        ObservableField<java.lang.Boolean> viewModelAddGroupButtonToBeShown = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelPullToRefresh = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelChatListFABClicked = null;
        boolean viewModelLoadingStateToBeShownGetViewVISIBLEViewGONE = false;
        ObservableBoolean viewModelShowSwipeToRefresh = null;
        ObservableBoolean viewModelPaginationEnabled = null;
        boolean viewModelShowSwipeToRefreshGet = false;
        ObservableField<java.lang.Boolean> viewModelErrorStateToBeShown = null;
        boolean viewModelErrorStateToBeShownGetViewVISIBLEViewGONE = false;
        boolean viewModelPaginationEnabledGet = false;
        java.lang.Boolean viewModelErrorStateToBeShownGet = null;

        // Read once so every block uses the same instance. When it is null, all locals keep their
        // null or false defaults, and those defaults are pushed to the views.
        ChatListVM viewModel = this.viewModel;
        // 0x83 combines loading 0x2, view model 0x1 and full rebind 0x80. For example, a lone
        // loading change sets 0x2, which passes only this test and its apply step; masks 0x89,
        // 0x91, 0x81, 0xa1 and 0xc1 all fail.
        if ((dirtyFlags & 0x83L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loadingStateToBeShown
                    viewModelLoadingStateToBeShown = viewModel.isLoadingStateToBeShown();
                }
                // Re-registering on every pass follows whichever ObservableField the view model
                // now returns; a null field clears local field 1.
                updateRegistration(1, viewModelLoadingStateToBeShown);


                // safeUnbox turns a null Boolean into false, so a missing view model or field
                // makes the negated flag true.
                if (viewModelLoadingStateToBeShown != null) {
                    // read viewModel.loadingStateToBeShown.get()
                    viewModelLoadingStateToBeShownGet = viewModelLoadingStateToBeShown.get();
                }
                // read !viewModel.loadingStateToBeShown.get()
                viewModelLoadingStateToBeShownGetViewVISIBLEViewGONE = !ViewDataBinding.safeUnbox(viewModelLoadingStateToBeShownGet);
        }
        if ((dirtyFlags & 0x89L) != 0) {


                if (viewModel != null) {
                    // read viewModel.errorStateToBeShown
                    viewModelErrorStateToBeShown = viewModel.isErrorStateToBeShown();
                }
                updateRegistration(3, viewModelErrorStateToBeShown);


                if (viewModelErrorStateToBeShown != null) {
                    // read viewModel.errorStateToBeShown.get()
                    viewModelErrorStateToBeShownGet = viewModelErrorStateToBeShown.get();
                }
                // read !viewModel.errorStateToBeShown.get()
                viewModelErrorStateToBeShownGetViewVISIBLEViewGONE = !ViewDataBinding.safeUnbox(viewModelErrorStateToBeShownGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {


                if (viewModel != null) {
                    // read viewModel.paginationEnabled
                    viewModelPaginationEnabled = viewModel.isPaginationEnabled();
                }
                updateRegistration(4, viewModelPaginationEnabled);


                if (viewModelPaginationEnabled != null) {
                    // read viewModel.paginationEnabled.get()
                    viewModelPaginationEnabledGet = viewModelPaginationEnabled.get();
                }
        }
        // These three values come from plain getters with no observer, so they are reread only
        // when the view model is swapped or everything is invalidated.
        if ((dirtyFlags & 0x81L) != 0) {


                if (viewModel != null) {
                    // read viewModel.paginationListener
                    viewModelPaginationListener = viewModel.getPaginationListener();
                    // read viewModel.pullToRefresh
                    viewModelPullToRefresh = viewModel.getPullToRefresh();
                    // read viewModel.chatListFABClicked
                    viewModelChatListFABClicked = viewModel.getChatListFABClicked();
                }
        }
        if ((dirtyFlags & 0xa1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.addGroupButtonToBeShown
                    viewModelAddGroupButtonToBeShown = viewModel.isAddGroupButtonToBeShown();
                }
                updateRegistration(5, viewModelAddGroupButtonToBeShown);


                if (viewModelAddGroupButtonToBeShown != null) {
                    // read viewModel.addGroupButtonToBeShown.get()
                    viewModelAddGroupButtonToBeShownGet = viewModelAddGroupButtonToBeShown.get();
                }
        }
        if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showSwipeToRefresh
                    viewModelShowSwipeToRefresh = viewModel.getShowSwipeToRefresh();
                }
                updateRegistration(6, viewModelShowSwipeToRefresh);


                if (viewModelShowSwipeToRefresh != null) {
                    // read viewModel.showSwipeToRefresh.get()
                    viewModelShowSwipeToRefreshGet = viewModelShowSwipeToRefresh.get();
                }
        }
        // Apply steps reuse the read masks, so each view is written only when its input was
        // recomputed in this pass.
        if ((dirtyFlags & 0xa1L) != 0) {

            ViewBindingAdapters.setVisibility(this.createGroupFab, viewModelAddGroupButtonToBeShownGet);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            BindingAdaptersKt.setOnClick(this.createGroupFab, viewModelChatListFABClicked);
            BindingAdaptersKt.setOnRefresh(this.swipeRefresh, viewModelPullToRefresh);
            PaginationRecyclerView.setPaginationListener(this.recyclerView, viewModelPaginationListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            ViewBindingAdapters.setVisibility(this.errorLayout.getRoot(), viewModelErrorStateToBeShownGet);
            // The recycler view receives the negation of the error flag, so it and the error
            // layout's root always get opposite values.
            ViewBindingAdapters.setVisibility(this.recyclerView, Boolean.valueOf(viewModelErrorStateToBeShownGetViewVISIBLEViewGONE));
        }
        // Only a full rebind reattaches the retry listener, because clickListener is fixed at
        // construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.errorLayout.setRetryClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The shimmer gets the raw loading Boolean, possibly null, while the error container
            // gets its negation from the same read.
            this.shimmerLayout.setLoading(viewModelLoadingStateToBeShownGet);
            ViewBindingAdapters.setVisibility(this.errorContainer, Boolean.valueOf(viewModelLoadingStateToBeShownGetViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdaptersKt.setRefreshing(this.swipeRefresh, viewModelShowSwipeToRefreshGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            PaginationRecyclerView.setPagination(this.recyclerView, viewModelPaginationEnabledGet);
        }
        executeBindingsOn(this.shimmerLayout);
        executeBindingsOn(this.errorLayout);
    }

    // retry click from the included error layout
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // Reads the current view model at click time; with none set the click is dropped, and
        // sourceId is not checked.
        ChatListVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.onRetryClick()
            viewModel.onRetryClick();
        }
    }

    static {
        // Seven slots in total: the root (slot 0) includes the shimmer layout into slot 5, and the
        // error container (slot 2) includes the error-state layout into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_chat_list_shimmer"}, new int[] {5}, new int[] {2131558778});
        sIncludes.setIncludes(2, new String[] {"layout_chat_window_error_state"}, new int[] {6}, new int[] {2131558785});
        sViewsWithIds = null;
    }
}
