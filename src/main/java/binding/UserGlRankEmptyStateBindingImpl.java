/*
 * Binds the empty-state row of the rank list. Its only binding is the model's empty-state click
 * action, attached to the root layout. setViewModel sets a dirty bit and requests a rebind, and
 * executeBindings later reads the action once and hands it to bindAction.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.ViewBindingAdapters;

public class UserGlRankEmptyStateBindingImpl extends UserGlRankEmptyStateBinding {

    /**
     * Registers one resource id, which mapBindings resolves into slot 1; no field here reads that
     * slot.
     */
    private static final SparseIntArray sViewsWithIds;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 of the mapped array, and the only view this binding writes to.
     */
    private final ConstraintLayout rootLayout;

    // Bit 1: view model changed, bit 2: everything invalidated.
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363851, 1);
    }


    private UserGlRankEmptyStateBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // No view arguments go to the parent; the root is the only view kept here.
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public UserGlRankEmptyStateBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Two slots: the root and the view registered by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 2 forces a full re-read, so the click action is rebound even when the model is
            // unchanged.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Any id other than 53 is left unhandled and reported with false.
        if (53 != i) {
            return false;
        }
        setViewModel((UserGlRankVm) obj);
        return true;
    }

    public void setViewModel(UserGlRankVm userGlRankVm) {
        this.mViewModel = userGlRankVm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        Function0<Unit> onEmptyStateClicked;
        // The bits are taken and zeroed under the lock so a concurrent setViewModel schedules its
        // own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserGlRankVm userGlRankVm = this.mViewModel;
        // With no dirty bits or a null model, the action stays null.
        if (!((dirtyFlags & 3) == 0 || userGlRankVm == null)) {
            onEmptyStateClicked = userGlRankVm.getOnEmptyStateClicked();
        } else {
            onEmptyStateClicked = null;
        }
        // bindAction is called only when bit 1 or 2 was set; with a null model it receives null.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.bindAction(this.rootLayout, onEmptyStateClicked);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields, so field changes never require a rebind.
        return false;
    }
}
