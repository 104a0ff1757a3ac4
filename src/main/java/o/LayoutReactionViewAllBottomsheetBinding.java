package o;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11.chat.ui.CustomTabLayout;
import com.app.dream11.ui.databinding.RxObservableField;
import com.app.dream11Pro.BR;
import com.garmeza.design.textview.D11TextView;

/**
 * The sheet of all a message's reactions (layout layout_reaction_view_all_bottomsheet; the app
 * inflates it as fragment_chat_reaction_view_all): the title follows the sheet's count text, the
 * close icon runs its cancel, and the tabs show only when the sheet has tabs. Bit 1 is the count
 * text field, bit 2 the sheet's view model, bit 4 a full rebind.
 */
public class LayoutReactionViewAllBottomsheetBinding extends ReactionViewAllBottomSheetBinding {
    private long dirtyFlags = -1L;

    public LayoutReactionViewAllBottomsheetBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, null));
    }

    private LayoutReactionViewAllBottomsheetBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (ImageView) bindings[1], (CoordinatorLayout) bindings[5],
                (CustomTabLayout) bindings[4], (D11TextView) bindings[2], (View) bindings[3]);
        ((View) bindings[0]).setTag(null);
        closeIcon.setTag(null);
        titleText.setTag(null);
        divider.setTag(null);
        tabLayout.setTag(null);
        coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bottomSheetVM != variableId) {
            return false;
        }
        setViewModel((ReactionViewAllBottomSheetVM) variable);
        return true;
    }

    public void setViewModel(ReactionViewAllBottomSheetVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.bottomSheetVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ReactionViewAllBottomSheetVM vm = mViewModel;
        if ((flags & 7L) != 0) {
            RxObservableField<String> countText = vm != null ? vm.getCountText() : null;
            // Watching the field starts its count stream, so a new count retitles the sheet.
            updateRegistration(0, countText);
            TextViewBindingAdapter.setText(titleText, countText != null ? countText.get() : null);
        }
        if ((flags & 6L) != 0) {
            ViewBindingAdapters.bindAction(closeIcon, vm != null ? vm.getOnCancelClick() : null);
            ViewBindingAdapters.setVisibility(tabLayout, vm != null && vm.getShowTabs());
        }
    }
}
