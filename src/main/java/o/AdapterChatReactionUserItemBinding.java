/*
 * Binds one user in the reactions list from the row's ChatReactionUserItemVM. It loads the
 * picture, sets the team-name and name texts and the reaction image, sets the visibility of the
 * name, the reaction and both buttons, then attaches click handlers. The views and the viewModel
 * field are handed to the superclass constructor and read back through its fields. setViewModel
 * sets bit 1 and invalidateAll sets bit 2. executeBindings copies and clears them under the lock
 * and touches no view unless one was set. No observables are registered, so changes inside the VM
 * appear only after setViewModel or invalidateAll.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.reaction.ChatReactionUserItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

/**
 * One user who reacted, in the reactions list (layout item_chat_reaction_user_item, which
 * ChatReactionListingVM binds with variable 92): the user's picture, team name and name, the
 * reaction they gave, and the message and tap-to-remove buttons, each shown as the row's
 * ChatReactionUserItemVM says; a tap on the picture, a button or the row goes to its handler.
 * Bits: 1 the row's VM, 2 a full rebind.
 */
public class AdapterChatReactionUserItemBinding extends ViewTreeFullyDrawnReporterOwner {
    /**
     * With no included layouts and no id-mapped views, all seven slots are resolved from layout
     * tags alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 2.
     */
    private long dirtyFlags = -1;

    public AdapterChatReactionUserItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterChatReactionUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 the row, 1 the picture, 2 the team name, 3 the name, 4 the reaction, 5 the message
        // button, 6 the tap-to-remove button.
        super(bindingComponent, root, 0, (CircularImageView) bindings[1], (D11Button) bindings[5],
                (D11Button) bindings[6], (ImageView) bindings[4], (D11TextView) bindings[2],
                (D11TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Each mapped view's tag is cleared after the superclass has stored it.
        this.avatarView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionView.setTag(null);
        this.timeButton.setTag(null);
        this.profileButton.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first pass bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 lies inside the mask 3 that executeBindings checks, so assigning is enough to
            // force a full pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 92 is accepted; other ids return false.
        if (92 != variableId) {
            return false;
        }
        setViewModel((ChatReactionUserItemVM) variable);
        return true;
    }

    public void setViewModel(ChatReactionUserItemVM viewModel) {
        // The VM is not registered for change notifications, so only bit 1 marks it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    public ChatReactionUserItemVM getViewModel() {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ChatReactionUserItemVM vm = this.viewModel;
        // 3 is 1|2. If neither a new VM nor a full rebind is pending, the pass returns without
        // changing any view.
        if ((dirtyFlags & 3) == 0) {
            return;
        }
        ImageLoader.load(vm != null ? vm.getProfilePicUrl() : null, this.avatarView);
        TextViewBindingAdapter.setText(this.titleText, vm != null ? vm.getTeamNameText() : null);
        TextViewBindingAdapter.setText(this.subtitleText, vm != null ? vm.getName() : null);
        // With no VM each visibility argument is false, since the && short-circuits before calling
        // the VM.
        BindingAdaptersKt.setVisibilityBinding(this.subtitleText, vm != null && vm.getNameVisibility());
        Integer reaction = vm != null ? vm.getReactionDrawable() : null;
        // The reaction is a nullable resource id. A null id clears the image so the previous
        // reaction does not stay shown.
        if (reaction != null) {
            this.captionView.setImageResource(reaction);
        } else {
            this.captionView.setImageDrawable(null);
        }
        BindingAdaptersKt.setVisibilityBinding(this.captionView, vm != null && vm.getReactionVisibility());
        BindingAdaptersKt.setVisibilityBinding(this.timeButton, vm != null && vm.getMessageCTAVisibility());
        BindingAdaptersKt.setVisibilityBinding(this.profileButton, vm != null && vm.getTapToRemoveVisibility());
        // With no VM, all three listeners are removed. The early return also keeps the lambdas
        // below, which call the VM unchecked, from being set.
        if (vm == null) {
            this.avatarView.setOnClickListener(null);
            this.timeButton.setOnClickListener(null);
            this.profileButton.setOnClickListener(null);
            return;
        }
        // Each lambda captures the local final vm, so a click reaches the VM bound in this pass.
        // Its handler is fetched at click time.
        this.avatarView.setOnClickListener(v -> vm.getProfileClick().invoke());
        this.timeButton.setOnClickListener(v -> vm.getMessageButtonClickHandler().invoke());
        this.profileButton.setOnClickListener(v -> vm.getTapToRemoveClick().invoke());
    }
}
