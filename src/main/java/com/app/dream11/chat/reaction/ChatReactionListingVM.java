/*
 * Holds the observable state for a paginated list of users who reacted: the user item VMs, how
 * each one binds to its row layout, the loading and error flags, and the pagination footer state.
 * The pagination listener is only kept so its getter can hand it out; this class never calls it.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.chat.ui.PaginationVM;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.app.dream11.ui.databinding.RxObservableField;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import common.R;

public final class ChatReactionListingVM extends BaseObservable {
    private final PaginationRecyclerView.PaginationListener paginationListener;
    private final ObservableArrayList<ChatReactionUserItemVM> userList;
    private ItemBinding<ChatReactionUserItemVM> itemBinding;
    private final RxObservableField<Boolean> hasError;
    private final RxObservableField<Boolean> isLoading;
    private PaginationVM paginationVM;
    private final ObservableBoolean isPaginationEnabled;

    public ChatReactionListingVM(final PaginationRecyclerView.PaginationListener paginationListener) {
        this.paginationListener = paginationListener;
        this.userList = new ObservableArrayList<>();
        // ItemBinding.of pairs a binding variable id with the row layout, so each
        // ChatReactionUserItemVM added to userList is bound into its own
        // item_chat_reaction_user_item row.
        ItemBinding<ChatReactionUserItemVM> of = ItemBinding.of(92,
                R.layout.item_chat_reaction_user_item
        );
        this.itemBinding = of;
        this.hasError = new RxObservableField<>(false);
        // A new listing starts as loading and without error, so bound views see that state before
        // any data is set.
        this.isLoading = new RxObservableField<>(true);
        this.paginationVM = new PaginationVM();
        // Pagination starts off until something enables it through isPaginationEnabled().
        this.isPaginationEnabled = new ObservableBoolean(false);
    }

    public final PaginationRecyclerView.PaginationListener getPaginationListener() {
        return this.paginationListener;
    }

    public final ObservableArrayList<ChatReactionUserItemVM> getUserList() {
        return this.userList;
    }

    public final ItemBinding<ChatReactionUserItemVM> getItemBinding() {
        return this.itemBinding;
    }

    public final void setItemBinding(ItemBinding<ChatReactionUserItemVM> itemBinding) {
        this.itemBinding = itemBinding;
    }

    public final RxObservableField<Boolean> getHasError() {
        return this.hasError;
    }

    public final RxObservableField<Boolean> isLoading() {
        return this.isLoading;
    }

    public final PaginationVM getPaginationVM() {
        return this.paginationVM;
    }

    public final void setPaginationVM(PaginationVM paginationVM) {
        this.paginationVM = paginationVM;
    }

    public final ObservableBoolean isPaginationEnabled() {
        return this.isPaginationEnabled;
    }
}
