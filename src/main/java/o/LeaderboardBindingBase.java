package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Base of a leaderboard row's binding (layout item_leaderboard; LeaderboardItemBinding binds it):
 * the user's type badge (rankImage), avatar, name and team name; its variable (53) is the row's
 * LeaderboardItem.
 */
public abstract class LeaderboardBindingBase extends ViewDataBinding {
    public final ImageView rankImage;
    public final CircularImageView avatarImage;
    public final D11TextView nameText;
    public final D11TextView subtitleText;
    @Bindable
    protected LeaderboardItem item;

    protected LeaderboardBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView rankImage, CircularImageView avatarImage, D11TextView nameText, D11TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rankImage = rankImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    public LeaderboardItem getItem() {
        return item;
    }

    public abstract void setItem(LeaderboardItem item);
}
