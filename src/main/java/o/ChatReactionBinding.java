/*
 * Binds a ChatReactionListingVM to a layout with a recycler view, a progress bar and an error
 * group. setViewModel, and changes to the three observable fields it reads, set bits in
 * dirtyFlags. executeBindings takes those bits and rereads and re-registers only the affected
 * values. It then shows the error group opposite the list, passes the loading flag to the progress
 * bar, and gives the recycler view its pagination flag and listener.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionListingVM;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.app.dream11Pro.R;

public class ChatReactionBinding extends ChatReactionListingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The error icon, title and subtitle are mapped by resource id into slots 4 to 6, though this
     * class keeps no field for them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_error, 4);
        sViewsWithIds.put(R.id.tv_error_title, 5);
        sViewsWithIds.put(R.id.tv_error_subtitle, 6);
    }

    /**
     * Slot 2 of the mapped array; its visibility follows hasError.
     */
    private final Group errorGroup;

    /**
     * Bits: 0x1 pagination enabled, 0x2 hasError, 0x4 view model, 0x8 loading, 0x10 full rebind.
     */
    private long dirtyFlags = -1L;

    public ChatReactionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChatReactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 4 is the number of observed fields (ids 0 to 3), not the seven view slots; slot 3
        // is the progress bar and slot 1 the recycler view.
        super(bindingComponent, root, 4, (ProgressBar) bindings[3], (PaginationRecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.errorGroup = (Group) bindings[2];
        this.errorGroup.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16L is bit 0x10, which every mask in executeBindings contains, so the next pass
            // recomputes everything.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 92 is accepted and cast to ChatReactionListingVM; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (92 == variableId) {
            setViewModel((ChatReactionListingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChatReactionListingVM viewModel) {
        // The view model is observed as local field 2, so its change handler sets bit 0x4 rather
        // than 0x1.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * Ids match the updateRegistration calls: 0 pagination, 1 hasError, 2 view model, 3 loading.
     * Other ids return false; each handler reacts only to property id 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPaginationEnabledChange(fieldId);
            case 1 :
                return onHasErrorChange(fieldId);
            case 2 :
                return onViewModelChange(fieldId);
            case 3 :
                return onLoadingChange(fieldId);
        }
        return false;
    }
    private boolean onPaginationEnabledChange(int fieldId) {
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
    private boolean onHasErrorChange(int fieldId) {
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
    private boolean onViewModelChange(int fieldId) {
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
    private boolean onLoadingChange(int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null view model, pagination stays false, hasError and loading stay null, and the
        // negated error flag becomes true through safeUnbox.
        ChatReactionListingVM viewModel = this.viewModel;
        ObservableField<java.lang.Boolean> viewModelHasError = null;
        PaginationRecyclerView.PaginationListener viewModelPaginationListener = null;
        boolean viewModelPaginationEnabledGet = false;
        ObservableBoolean viewModelPaginationEnabled = null;
        ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelHasErrorGet = null;
        boolean viewModelHasErrorGetViewVISIBLEViewGONE = false;
        java.lang.Boolean viewModelIsLoadingGet = null;

        // 0x15 is pagination 0x1 plus view model 0x4 plus full rebind 0x10. A lone hasError change
        // sets 0x2, which passes only the 0x16 tests, so only the error group and list visibility
        // are touched.
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPaginationEnabled
                    viewModelPaginationEnabled = viewModel.isPaginationEnabled();
                }
                updateRegistration(0, viewModelPaginationEnabled);


                if (viewModelPaginationEnabled != null) {
                    // read viewModel.isPaginationEnabled.get()
                    viewModelPaginationEnabledGet = viewModelPaginationEnabled.get();
                }
        }
        // 0x16 pairs the hasError bit 0x2 with 0x4 and 0x10; re-registration follows whichever
        // field the view model currently returns.
        if ((dirtyFlags & 0x16L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasError
                    viewModelHasError = viewModel.getHasError();
                }
                updateRegistration(1, viewModelHasError);


                if (viewModelHasError != null) {
                    // read viewModel.hasError.get()
                    viewModelHasErrorGet = viewModelHasError.get();
                }
                // read !viewModel.hasError.get()
                viewModelHasErrorGetViewVISIBLEViewGONE = !ViewDataBinding.safeUnbox(viewModelHasErrorGet);
        }
        // 0x1c pairs the loading bit 0x8 with 0x4 and 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(3, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
        }
        // The listener is read without observation, so only a view-model swap or full rebind
        // refreshes it.
        if ((dirtyFlags & 0x14L) != 0) {


                if (viewModel != null) {
                    // read viewModel.paginationListener
                    viewModelPaginationListener = viewModel.getPaginationListener();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            ViewBindingAdapters.setVisibility(this.errorGroup, viewModelHasErrorGet);
            // The list gets the opposite of the error flag, so the list and error group are never
            // given the same value.
            ViewBindingAdapters.setVisibility(this.recyclerView, Boolean.valueOf(viewModelHasErrorGetViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The loading Boolean is passed on as is and may be null.
            ViewBindingAdapters.setVisibility(this.progressBar, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            PaginationRecyclerView.setPagination(this.recyclerView, viewModelPaginationEnabledGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            PaginationRecyclerView.setPaginationListener(this.recyclerView, viewModelPaginationListener);
        }
    }
}
