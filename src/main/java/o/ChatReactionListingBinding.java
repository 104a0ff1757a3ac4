package o;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionListingVM;
import com.app.dream11.core.ui.PaginationRecyclerView;

/**
 * Base binding of the reaction listing page: its paged list of users and its loading bar; the
 * subclass binds the view model to them.
 */
public abstract class ChatReactionListingBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final PaginationRecyclerView recyclerView;
    @Bindable
    protected ChatReactionListingVM viewModel;

    protected ChatReactionListingBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, PaginationRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ChatReactionListingVM viewModel);
}
