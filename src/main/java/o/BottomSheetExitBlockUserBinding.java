/*
 * Binds a three-choice sheet to its view model. The constructor takes the four id'd views from a
 * five-entry array and marks a full rebind, and a new view model sets bit 1 and asks for a rebind.
 * executeBindings takes and clears the dirty bits under the lock, then sets the description text
 * and, only on a full rebind, the three click listeners. Each listener reads the view model
 * current at tap time, so swapping the view model needs no new listeners, and a tap before any
 * view model is set does nothing.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11Pro.BR;
import com.app.dream11Pro.R;

/**
 * The exit-or-block sheet of a group invite (layout bottom_sheet_exit_block_user; the app's
 * fragment_chat_bottom_sheet_exit_or_block_user) bound to its ExitOrBlockUserVM (variable
 * viewModel): the description, and the three choices whose taps run the view model's actions.
 * Bits: 1 the view model, 2 a full rebind.
 */
public class BottomSheetExitBlockUserBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The numbers are indexes into the array that mapBindings returns; the views take entries
        // 1 to 4 of its five, which the constructor casts in the same order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_exit_or_block_description, 1);
        sViewsWithIds.put(R.id.btn_exit_and_block, 2);
        sViewsWithIds.put(R.id.btn_exit, 3);
        sViewsWithIds.put(R.id.btn_cancel_exit, 4);
    }

    public final TextView description;
    public final View exitAndBlockButton;
    public final View exitButton;
    public final View cancelButton;

    @Bindable
    protected ExitOrBlockUserVM viewModel;

    private final View.OnClickListener exitAndBlockListener = v -> {
        ExitOrBlockUserVM vm = this.viewModel;
        if (vm != null) {
            vm.getExitAndBlockClicked().invoke();
        }
    };
    private final View.OnClickListener exitListener = v -> {
        ExitOrBlockUserVM vm = this.viewModel;
        if (vm != null) {
            vm.getExitClicked().invoke();
        }
    };
    private final View.OnClickListener cancelListener = v -> {
        ExitOrBlockUserVM vm = this.viewModel;
        if (vm != null) {
            vm.getCancelClicked().invoke();
        }
    };

    /**
     * Starts with every bit set so nothing counts as bound until the constructor's invalidateAll
     * narrows it to bit 2.
     */
    private long mDirtyFlags = -1;

    public BottomSheetExitBlockUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BottomSheetExitBlockUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.description = (TextView) bindings[1];
        this.exitAndBlockButton = (View) bindings[2];
        this.exitButton = (View) bindings[3];
        this.cancelButton = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops bit 1, which loses nothing: the text test in
            // executeBindings masks with 3, so bit 2 alone redoes the text as well as the
            // listeners.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false, telling the caller this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((ExitOrBlockUserVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ExitOrBlockUserVM viewModel) {
        this.viewModel = viewModel;
        // ORed under the same lock that executeBindings reads and clears under, so a rebind either
        // picks up this bit or leaves it for the next pass.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ExitOrBlockUserVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExitOrBlockUserVM viewModel = this.viewModel;
        // Mask 3 means a new view model (1) or a full rebind (2) refreshes the text; with no view
        // model the text is cleared to null.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.description, viewModel != null ? viewModel.getDescription() : null);
        }
        // The listeners read the view model at tap time, so they are set once.
        if ((dirtyFlags & 2) != 0) {
            this.exitAndBlockButton.setOnClickListener(exitAndBlockListener);
            this.exitButton.setOnClickListener(exitListener);
            this.cancelButton.setOnClickListener(cancelListener);
        }
    }
}
