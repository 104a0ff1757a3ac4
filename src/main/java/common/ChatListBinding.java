/*
 * Abstract base for the chat list screen's data binding. It holds final references to a floating
 * action button, an included error-state binding, a swipe-to-refresh container and a paginating
 * recycler view, plus a bindable view model that a subclass assigns and binds.
 */
package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import o.ChatWindowErrorStateBinding;

public abstract class ChatListBinding extends ViewDataBinding {

    public final FloatingActionButton createGroupFab;

    public final ChatWindowErrorStateBinding errorLayout;

    public final CustomSwipeToRefresh swipeRefresh;

    public final PaginationRecyclerView recyclerView;

    /**
     * Declared here but written only by subclasses: ChatListFragmentBinding sets it in
     * setViewModel and reads it in executeBindings.
     */
    @Bindable
    protected ChatListVM viewModel;

    protected ChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton createGroupFab, ChatWindowErrorStateBinding errorLayout,
        CustomSwipeToRefresh swipeRefresh, PaginationRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createGroupFab = createGroupFab;
        this.errorLayout = errorLayout;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }
}
