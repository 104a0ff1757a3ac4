/*
 * Binds a UserGlRankVm to the rank card views. It works like the band binding and also sets the
 * root layout's background from the model. Setters mark dirty bits under the instance lock and
 * request a rebind. executeBindings then takes a snapshot of those bits, pulls every value from
 * the model in one pass, derives the pot status visibility, and applies everything through the
 * binding adapters. A null model or a clean state leaves the locals at null, zero or false.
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

public class UserGlRankCardBindingImpl extends UserGlRankCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The root ConstraintLayout from slot 0; it carries both the background drawable and the click
     * handler, and it has no public field.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Holds one resource id that mapBindings resolves into slot 8 of the nine-slot array it
     * builds.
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
     * Slots 1 to 7 become the parent's view fields and slot 0 the root. Tags are cleared after
     * mapping, and invalidateAll makes sure the first executeBindings writes every view.
     */
    private UserGlRankCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[4], (ImageView) objArr[1], (ImageView) objArr[6], (D11TextView) objArr[3], (D11TextView) objArr[2], (D11TextView) objArr[5], (D11TextView) objArr[7]);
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

    public UserGlRankCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Nine slots: 0 for the root, 1 to 7 for the bound views, and 8 for the view registered by
        // id in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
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
            // True while any bit remains; executeBindings zeroes the field before it reads the
            // model, so this turns false as soon as a pass starts.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable id 53 is accepted. A value of another type under that id makes the cast in
        // the next call throw ClassCastException.
        if (53 != i) {
            return false;
        }
        setViewModel((UserGlRankVm) obj);
        return true;
    }

    public void setViewModel(UserGlRankVm userGlRankVm) {
        // The model reference is written outside the lock and only the bit update is synchronized;
        // the property change notice and the rebind request come after both.
        this.mViewModel = userGlRankVm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String rank;
        Function0<Unit> onBandClicked;
        String sportIcon;
        Drawable rankArrow;
        Drawable backgroundShape;
        String tourName;
        String glPotAmount;
        String glPotDesc;
        boolean showIncentivisation;
        boolean showWinningsPot;
        int bandIcon;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserGlRankVm userGlRankVm = this.mViewModel;
        // Starts false so that it stays hidden unless bit 8 below leads to a real read from the
        // model.
        boolean potStatusVisible = false;
        if ((dirtyFlags & 3) == 0 || userGlRankVm == null) {
            rank = null;
            onBandClicked = null;
            sportIcon = null;
            rankArrow = null;
            backgroundShape = null;
            tourName = null;
            glPotAmount = null;
            glPotDesc = null;
            bandIcon = 0;
            showWinningsPot = false;
            showIncentivisation = false;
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
            // Read from the model here, unlike in the band binding, and applied to the root layout
            // below.
            backgroundShape = userGlRankVm.getBackgroundShape();
            // Bit 8 means the pot status visibility has to be read.
            if ((dirtyFlags & 3) != 0) {
                // Example: a full invalidation (flags 2) with showIncentivisation false becomes 6,
                // so getPotStatusVisibility is skipped and the description stays hidden.
                dirtyFlags = showIncentivisation ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            // safeUnbox turns a null band icon into resource 0 instead of throwing.
            bandIcon = ViewDataBinding.safeUnbox(glBandIcon);
        }
        if ((8 & dirtyFlags) != 0 && userGlRankVm != null) {
            potStatusVisible = userGlRankVm.getPotStatusVisibility();
        }
        if ((dirtyFlags & 3) != 0) {
            // The pot status can only be true if incentivisation is also shown, whatever value the
            // model returned.
            if (!showIncentivisation) {
                potStatusVisible = false;
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIcon, rankArrow);
            ImageBindingAdapters.loadImage(this.centerIcon, sportIcon, null, null, false, null, null, null);
            CommonBindingAdapters.setImageResource(this.rightIcon, bandIcon);
            CommonBindingAdapters.setVisible(this.rightIcon, Boolean.valueOf(showWinningsPot));
            // A null model passes a null background here, with no fallback applied by this method.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, backgroundShape);
            CommonBindingAdapters.setOnClick(this.rootLayout, onBandClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, rank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, tourName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, glPotDesc);
            CommonBindingAdapters.setVisible(this.valueText, Boolean.valueOf(potStatusVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.glPotAmountText, glPotAmount);
            // The amount text follows showIncentivisation alone, while valueText above also needs
            // the pot status.
            CommonBindingAdapters.setVisible(this.glPotAmountText, Boolean.valueOf(showIncentivisation));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because the parent was constructed with zero observed fields.
        return false;
    }
}
