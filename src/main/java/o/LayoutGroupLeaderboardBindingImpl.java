/*
 * Binds a GroupLeaderboardVM to a container whose background follows one observable field, a
 * recycler view whose visibility follows another, and a header view and arrow icon that both call
 * startMultiTour on the model when clicked. Dirty bits: 1 background field, 2 band-visibility
 * field, 4 view model, 8 full rebind. The model itself is not registered for observation, so only
 * replacing it through setViewModel or setting one of its two observable fields triggers a rebind.
 * executeBindings clears the mask under the lock and updates only the views whose masks match.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.ui.DreamRecyclerView;

public class LayoutGroupLeaderboardBindingImpl extends binding.GroupLeaderboardBinding implements ClickCallback.Listener {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    public LayoutGroupLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, cast in order by the private constructor: index 0 a ConstraintLayout, 1 a
        // DreamRecyclerView, 2 a plain View, 3 an ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private LayoutGroupLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount 2 reserves observer slots 0 (background field) and 1 (band-visibility
        // field).
        super(bindingComponent, root, 2, (View) bindings[2], (ConstraintLayout) bindings[0],
                (DreamRecyclerView) bindings[1], (ImageView) bindings[3]);
        this.headerView.setTag(null);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell the two listeners apart in onCallbackClick.
        this.firstClickListener = new ClickCallback(this, 1);
        this.secondClickListener = new ClickCallback(this, 2);
        // Requests the first full rebind, which attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone selects every apply block, because 13 and 14 both include it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 26 is handled; other ids return false.
        if (26 == variableId) {
            setViewModel((GroupLeaderboardVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(GroupLeaderboardVM viewModel) {
        // Stored before bit 4 is set, so the next executeBindings reads the new model; the old
        // model's fields stay registered in slots 0 and 1 until that pass re-registers them.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBackgroundChanged(fieldId);
            case 1:
                return onBandVisibilityChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the whole-value change an ObservableField reports on set; other ids are
     * ignored.
     */
    private boolean onBackgroundChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onBandVisibilityChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable drawableJavaLangObjectNull = null;
        Boolean bool = null;
        GroupLeaderboardVM viewModel = this.mViewModel;
        // With none of the four bits set, no value is read and no apply block runs, so the null
        // drawable and Boolean are never used.
        long j = dirtyFlags & 15;
        if (j != 0) {
            // 13 = 8|4|1: the background is re-read on full rebind, on a new model or on a
            // background field change, and slot 0 is re-registered to the current model's field.
            if ((dirtyFlags & 13) != 0) {
                ObservableField<Drawable> background;
                if (viewModel != null) {
                    background = viewModel.getGroupLeaderBoardBackground();
                } else {
                    background = null;
                }
                updateRegistration(0, background);
                // A missing model, field or value leaves null, which is passed on to
                // setBackground.
                drawableJavaLangObjectNull = background != null ? background.get() : null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<Boolean> showBand;
                if (viewModel != null) {
                    showBand = viewModel.getLeaderboardEntryPointBandVisibility();
                } else {
                    showBand = null;
                }
                updateRegistration(1, showBand);
                // bool stays null when the model or field is missing, and setVisibility receives
                // that null unchanged.
                if (showBand != null) {
                    bool = showBand.get();
                }
            }
        }
        // Listeners are attached only on full rebind since they never change; the model is read at
        // click time in onCallbackClick.
        if ((dirtyFlags & 8) != 0) {
            this.headerView.setOnClickListener(this.firstClickListener);
            this.arrowIcon.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            ViewBindingAdapter.setBackground(this.container, drawableJavaLangObjectNull);
        }
        if ((dirtyFlags & 14) != 0) {
            ViewBindingAdapters.setVisibility(this.recyclerView, bool);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        GroupLeaderboardVM viewModelJavaLangObjectNull;
        // Source ids 1 and 2 take separate branches but make the same call, so header and arrow
        // clicks behave alike; any other id, or a null model, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                viewModelJavaLangObjectNull = this.mViewModel;
                if (viewModelJavaLangObjectNull != null) {
                    viewModelJavaLangObjectNull.startMultiTour();
                }
            }
        } else {
            viewModelJavaLangObjectNull = this.mViewModel;
            if (viewModelJavaLangObjectNull != null) {
                viewModelJavaLangObjectNull.startMultiTour();
            }
        }
    }
}
