package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Base of a suggested user's row (layout item_suggested_user; SuggestedUserItemBindingImpl binds
 * it): the avatar, the user's name, team name and team code, and the status (action) button.
 */
public abstract class SuggestedUserItemBinding extends ViewDataBinding {
    public final CircularImageView avatarView;
    public final D11TextView titleView;
    public final D11TextView subtitleView;
    public final D11TextView nameView;
    public final D11TextView statusView;
    @Bindable
    protected SuggestedUserVM viewModel;

    protected SuggestedUserItemBinding(Object bindingComponent, View root, int localFieldCount, CircularImageView avatarView, D11TextView titleView, D11TextView subtitleView, D11TextView nameView, D11TextView statusView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.nameView = nameView;
        this.statusView = statusView;
    }

    public SuggestedUserVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(SuggestedUserVM viewModel);
}
