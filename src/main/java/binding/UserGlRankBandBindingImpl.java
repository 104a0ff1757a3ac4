/*
 * Binds a UserGlRankVm to the rank band views. setViewModel and invalidateAll set dirty bits and
 * request a rebind. executeBindings, run later by the data binding framework, snapshots and clears
 * those bits, reads each model value once, and pushes the values into the icons, texts,
 * visibilities and the root click handler. The dirty field is only touched under the instance
 * lock, so a setter on one thread and a rebind on another agree on it. With a null model, every
 * adapter gets null, zero or false.
 */
package binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.CommonBindingAdapters;
import o.ImageBindingAdapters;

public class UserGlRankBandBindingImpl extends UserGlRankBandBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The root ConstraintLayout from slot 0 of the mapped array; it is not exposed as a field, and
     * only the band click handler is bound to it.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Registers one view resource id so that mapBindings places that view in slot 8 of its
     * nine-slot array.
     */
    private static final SparseIntArray sViewsWithIds;

    // Bit 1: view model changed, bit 2: everything invalidated.
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131364065, 8);
    }


    /**
     * Casts the mapped views into the parent's fields, clears the tags the layout used to locate
     * bound views, tags the root with this binding, and ends with invalidateAll so the first pass
     * pushes every value.
     */
    private UserGlRankBandBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[4], (ImageView) objArr[1], (ImageView) objArr[6], (D11TextView) objArr[3], (D11TextView) objArr[2], (D11TextView) objArr[5], (D11TextView) objArr[7]);
        // Sets every bit, but invalidateAll below overwrites it with 2 before any rebind can read
        // it.
        this.mDirtyFlags = -1;
        this.leftIcon.setTag((Object) null);
        this.centerIcon.setTag((Object) null);
        this.rightIcon.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.valueText.setTag((Object) null);
        this.glPotAmountText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public UserGlRankBandBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: bit 2 alone already makes executeBindings re-read
            // everything.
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
        // 53 is the id that setViewModel also notifies under. Any other id is left unhandled, and
        // false tells the caller so.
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
        String glPotDesc;
        Function0<Unit> onBandClicked;
        String sportIcon;
        Drawable rankArrow;
        String tourName;
        String glPotAmount;
        String rank;
        boolean showIncentivisation;
        int bandIcon;
        long dirtyFlags;
        boolean showWinningsPot = false;
        // Reading and clearing under one lock means a setViewModel that arrives during this pass
        // sets fresh bits and triggers its own later rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserGlRankVm userGlRankVm = this.mViewModel;
        // Bit 1 or bit 2 each mean a full re-read. When neither is set, or the model is null, the
        // locals keep empty defaults.
        if ((dirtyFlags & 3) == 0 || userGlRankVm == null) {
            showIncentivisation = false;
            bandIcon = 0;
            rankArrow = null;
            glPotDesc = null;
            onBandClicked = null;
            sportIcon = null;
            tourName = null;
            glPotAmount = null;
            rank = null;
        } else {
            glPotDesc = userGlRankVm.getGlPotDesc();
            showWinningsPot = userGlRankVm.getShowWinningsPot();
            Integer glBandIcon = userGlRankVm.getGlBandIcon();
            tourName = userGlRankVm.getTourName();
            showIncentivisation = userGlRankVm.getShowIncentivisation();
            onBandClicked = userGlRankVm.getOnEntryPointBandClicked();
            sportIcon = userGlRankVm.getSportIcon();
            rankArrow = userGlRankVm.getRankArrow();
            glPotAmount = userGlRankVm.getGlPotAmount();
            rank = userGlRankVm.getRank();
            // Bit 8 means the pot status visibility has to be read.
            if ((dirtyFlags & 3) != 0) {
                // Example: dirtyFlags 1 with showIncentivisation true becomes 9, which lets the
                // next check read the pot status; with false it becomes 5.
                dirtyFlags = showIncentivisation ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            bandIcon = ViewDataBinding.safeUnbox(glBandIcon);
        }
        boolean potStatusVisible = false;
        // The pot status is read only when bit 8 is set, so a model that hides incentivisation is
        // never asked for it.
        if ((8 & dirtyFlags) != 0 && userGlRankVm != null) {
            potStatusVisible = userGlRankVm.getPotStatusVisibility();
        }
        if ((dirtyFlags & 3) != 0) {
            if (!showIncentivisation) {
                potStatusVisible = false;
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIcon, rankArrow);
            ImageBindingAdapters.loadImage(this.centerIcon, sportIcon, null, null, false, null, null, null);
            CommonBindingAdapters.setImageResource(this.rightIcon, bandIcon);
            CommonBindingAdapters.setVisible(this.rightIcon, Boolean.valueOf(showWinningsPot));
            CommonBindingAdapters.setOnClick(this.rootLayout, onBandClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, rank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, tourName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, glPotDesc);
            // valueText is shown only when both showIncentivisation and the pot status are true,
            // while glPotAmountText follows showIncentivisation alone. For example, true and false
            // show the amount but hide the description.
            CommonBindingAdapters.setVisible(this.valueText, Boolean.valueOf(potStatusVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.glPotAmountText, glPotAmount);
            CommonBindingAdapters.setVisible(this.glPotAmountText, Boolean.valueOf(showIncentivisation));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Always returns false: the parent was built with zero observed fields, so changes arrive
        // only through setViewModel or invalidateAll.
        return false;
    }
}
