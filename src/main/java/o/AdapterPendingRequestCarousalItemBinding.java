package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.RequestCenterItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * One pending chat request in the chat list's request carousel (layout
 * adapter_pending_request_carousal_item, which app.RequestCarouselViewModel binds with variable
 * 41, the request's RequestCenterItemVM): the group's picture and name, its last message and when
 * it came; a tap on the card opens the request, the accept and reject icons answer it. Bits: 1 the
 * VM or any of its properties, 2 a full rebind.
 */
public class AdapterPendingRequestCarousalItemBinding extends RequestCenterItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;

    public AdapterPendingRequestCarousalItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterPendingRequestCarousalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 the card, 1 the picture, 2 the name, 3 the last message, 4 its time, 5 the accept
        // icon, 6 the reject icon. One observed local field: the VM.
        super(bindingComponent, root, 1, (CircularImageView) bindings[1], (FrameLayout) bindings[0],
                (ImageView) bindings[5], (ImageView) bindings[6], (D11TextView) bindings[2],
                (D11TextView) bindings[3], (D11TextView) bindings[4]);
        this.container.setTag(null);
        this.avatar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.statusIcon.setTag(null);
        this.badgeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (41 != variableId) {
            return false;
        }
        setViewModel((RequestCenterItemVM) variable);
        return true;
    }

    public void setViewModel(RequestCenterItemVM viewModel) {
        // Registration 0 follows the VM: its group change (a full change) and its last message
        // (properties 43 and 44) rebind the card.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public RequestCenterItemVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 3) == 0) {
            return;
        }
        final RequestCenterItemVM vm = this.viewModel;
        ImageLoader.load(vm != null ? vm.getCoverPic() : null, this.avatar);
        TextViewBindingAdapter.setText(this.titleText, vm != null ? vm.getGroupName() : null);
        TextViewBindingAdapter.setText(this.subtitleText, vm != null ? vm.getLastMessageText() : null);
        TextViewBindingAdapter.setText(this.timeText, vm != null ? vm.getLastMessageTime() : null);
        if (vm == null) {
            this.container.setOnClickListener(null);
            this.statusIcon.setOnClickListener(null);
            this.badgeIcon.setOnClickListener(null);
            return;
        }
        this.avatar.setContentDescription(vm.getProfileContentDescription());
        this.container.setContentDescription(vm.getCardContentDescription());
        this.container.setOnClickListener(v -> vm.getRequestClick().invoke());
        this.statusIcon.setOnClickListener(v -> vm.getRequestAcceptClick().invoke());
        this.badgeIcon.setOnClickListener(v -> vm.getRequestRejectClick().invoke());
    }
}
