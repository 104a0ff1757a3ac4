package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

/**
 * Base of the contact-sync reasons list: its included sync band, the reasons list, the action
 * button and the view model.
 */
public abstract class ChatListBindingBase extends ViewDataBinding {

    public final ContactSyncBandBinding contactSyncBand;

    public final DreamRecyclerView recyclerView;

    public final D11TextView actionButton;

    @Bindable
    protected ChatListViewModel viewModel;

    protected ChatListBindingBase(Object bindingComponent, View root, int localFieldCount,
            ContactSyncBandBinding contactSyncBand, DreamRecyclerView recyclerView, D11TextView actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.contactSyncBand = contactSyncBand;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }
}
