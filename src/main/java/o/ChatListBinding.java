/*
 * Binds a ChatListViewModel to the chat list screen: the root layout, an included contact-sync
 * band, a recycler view and an action button. mDirtyFlags holds one bit per observed field for
 * local ids 0–4 (0x1–0x10), bit 0x20 for a new view model and bit 0x40 for a full invalidation.
 * The setters and field-change handlers set bits and request a rebind. executeBindings takes and
 * clears the bits, reads the view-model values for each dirty group, re-registers their
 * observables and applies them to the views. Clicks from the two callbacks come back through
 * onCallbackClick to the view model's actions.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.ui.DreamRecyclerView;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

public class ChatListBinding extends ChatListBindingBase implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener listener1;
    private final View.OnClickListener listener2;
    private long mDirtyFlags;

    static {
        // The binding array has seven slots. The contact-sync band layout is included at slot 3
        // under the root at slot 0.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[]{"layout_chat_list_contact_sync_band"}, new int[]{3}, new int[]{2131558775});

        // These views are found by id and placed in slots 4–6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline, 4);
        viewsWithIds.put(R.id.text_votes, 5);
        viewsWithIds.put(R.id.recycler_view, 6);
    }

    public ChatListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ChatListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 tells the base how many observable fields, local ids 0–4, this binding can
        // register.
        super(bindingComponent, root, 5, (ContactSyncBandBinding)bindings[3], (DreamRecyclerView)bindings[2], (D11TextView)bindings[1]);
        // The value is set to -1 at first and then replaced by invalidateAll with only 0x40.
        mDirtyFlags = -1;
        setContainedBinding(contactSyncBand);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        recyclerView.setTag(null);
        actionButton.setTag(null);
        // The view tags are cleared once mapBindings has located the views.
        setRootTag(root);
        // Callback id 1 belongs to the action button and id 2 to the band's listener. Both are
        // dispatched by onCallbackClick.
        listener1 = new ClickCallback(this, 1);
        listener2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every group mask in executeBindings includes 0x40, so this one bit makes all groups
            // rebind. The included band is invalidated separately.
            mDirtyFlags = 0x40;
        }
        contactSyncBand.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending while this binding has any dirty bit or the included band has
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contactSyncBand.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted. Any other id returns false and leaves this binding
        // unchanged.
        if (11 == variableId) {
            setViewModel((ChatListViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is part of every value mask, so a new view model rereads all observed
            // fields.
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The band receives the same lifecycle owner as this binding.
        contactSyncBand.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the bit, as 1 shifted left by the id. An id outside 0–4 returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeField0(fieldId);
            case 1:
                return onChangeField1(fieldId);
            case 2:
                return onChangeField2(fieldId);
            case 3:
                return onChangeField3(fieldId);
            case 4:
                return onChangeField4(fieldId);
        }
        return false;
    }

    private boolean onChangeField0(int fieldId) {
        // Only field id 0 marks the field dirty. Any other field id returns false and causes no
        // rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeField1(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeField2(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeField3(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeField4(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change made while binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatListViewModel viewModel = this.viewModel;
        ObservableList reasonItems = null;
        ObservableField<Boolean> footerVisible = null;
        ObservableBoolean isLoadingObservableField = null;
        boolean isLoading = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding reasons = null;
        ObservableField<Boolean> headerVisible = null;
        Boolean isHeaderVisible = null;
        Boolean isVisible = null;
        // 0x7e covers the four field bits from 0x2 to 0x10 together with 0x20 and 0x40.
        if ((dirtyFlags & 0x7e) != 0){
        if ((dirtyFlags & 0x70) != 0){
        if (viewModel != null) {
            reasons = viewModel.getReasons();
            reasonItems = viewModel.getReasonItems();
        }

        // Registering the list makes its changes arrive as local field 4, which sets bit 0x10.
        // With no view model, null is registered.
        updateRegistration(4, reasonItems);
    }
        if ((dirtyFlags & 0x62) != 0){

        if (viewModel != null) {
            isLoadingObservableField = viewModel.isLoading();
        }

        // For example, a change to the loading flag sets 0x2, so only the 0x62 groups run again:
        // here and the band visibility below.
        updateRegistration(1, isLoadingObservableField);
        if (isLoadingObservableField != null) {
            isLoading = isLoadingObservableField.get();
        }
    }
        if ((dirtyFlags & 0x64) != 0){

        if (viewModel != null) {
            headerVisible = viewModel.getHeaderVisible();
        }

        updateRegistration(2, headerVisible);
        if (headerVisible != null) {
            isHeaderVisible = headerVisible.get();
        }
    }
        if ((dirtyFlags & 0x68) != 0){

        if (viewModel != null) {
            footerVisible = viewModel.getFooterVisible();
        }

        updateRegistration(3, footerVisible);
        if (footerVisible != null) {
            isVisible = footerVisible.get();
        }
    }

        }
        // This block runs only on full invalidation. It attaches both click listeners and creates
        // the layout manager.
        if ((dirtyFlags & 0x40) != 0){
            contactSyncBand.setListener(listener2);
            recyclerView.setLayoutManager(LayoutManagers.createLayoutManager(0x1, false).getLayoutManager(recyclerView));
            actionButton.setOnClickListener(listener1);
        }
        if ((dirtyFlags & 0x62) != 0){
            // The band's visibility follows the loading flag, which stays false when there is no
            // view model.
            contactSyncBand.setIsVisible(isLoading);
        }
        if ((dirtyFlags & 0x64) != 0){
            // A null Boolean reaches the adapter when there is no view model or the field holds
            // null.
            ViewBindingAdapters.setVisibility(rootLayout, isHeaderVisible);
        }
        if ((dirtyFlags & 0x70) != 0){

            // The adapter is built from the item binding and the list, and is rebuilt when the
            // list bit 0x10 is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(recyclerView, reasons, reasonItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x68) != 0){
            ViewBindingAdapters.setVisibility(actionButton, isVisible);
        }
        // The included band runs its pending bindings after this binding's own views are set.
        executeBindingsOn(contactSyncBand);
    }


    @Override
    public final void onCallbackClick(int viewId, View view) {
        // Id 1 calls onSecondaryAction and id 2 calls onPrimaryAction. A null view model or null
        // actions makes the click do nothing.
        switch(viewId) {
            case 1: {
                ChatListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ChatListViewModel.Actions vmActions = viewModel.getActions();
                    if (vmActions != null) {
                        vmActions.onSecondaryAction();
                    }
                }
                break;
            }
            case 2: {
                ChatListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ChatListViewModel.Actions vmActions = viewModel.getActions();
                    if (vmActions != null) {
                        vmActions.onPrimaryAction();
                    }
                }
                break;
            }
        }

    }
}
