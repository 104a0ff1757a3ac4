/*
 * Binds the view-all row. The model's view-all text goes into the button, and its click action
 * goes onto the root layout. Setters mark dirty bits under the instance lock and request a rebind,
 * and executeBindings later reads both values once and applies them.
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
import com.garmeza.design.textview.D11TextView;

public class UserGlRankViewAllBindingImpl extends UserGlRankViewAllBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every view in this layout is a bound view, so mapBindings needs only two slots:
     * the root and the button.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    // Bit 1: view model changed, bit 2: everything invalidated.
    private long mDirtyFlags;


    public UserGlRankViewAllBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private UserGlRankViewAllBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 becomes viewAllButton and slot 0 the root. Clearing both tags and then calling
        // invalidateAll readies the first full pass.
        super(dataBindingComponent, view, 0, (D11TextView) objArr[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.viewAllButton.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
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
        if (53 != i) {
            return false;
        }
        setViewModel((UserGlRankVm) obj);
        return true;
    }

    public void setViewModel(UserGlRankVm userGlRankVm) {
        // The model is stored before the bits are set, so the rebind this requests always reads
        // the new reference.
        this.mViewModel = userGlRankVm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String viewAllText;
        long dirtyFlags;
        Function0<Unit> onViewAllClicked;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserGlRankVm userGlRankVm = this.mViewModel;
        // With a null model, both the action and the text become null.
        if ((dirtyFlags & 3) == 0 || userGlRankVm == null) {
            onViewAllClicked = null;
            viewAllText = null;
        } else {
            onViewAllClicked = userGlRankVm.getOnViewAllClicked();
            viewAllText = userGlRankVm.getViewAllText();
        }
        // Bit 1 or 2 triggers both updates together. The click action goes on the root layout, not
        // on the button, so the whole row receives it.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.bindAction(this.rootLayout, onViewAllClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewAllButton, viewAllText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because the parent was built with zero observed fields; only setViewModel
        // or invalidateAll cause a rebind.
        return false;
    }
}
