package binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

/**
 * Base binding of the group leaderboard's empty-state row; the subclass binds the view model's
 * click to its root.
 */
public abstract class UserGlRankEmptyStateBinding extends ViewDataBinding {
    @Bindable
    protected UserGlRankVm mViewModel;

    protected UserGlRankEmptyStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
