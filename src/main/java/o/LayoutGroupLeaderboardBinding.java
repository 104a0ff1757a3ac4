package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;

/**
 * A group's leaderboard band (layout layout_group_leaderboard) as the group chat window's binding
 * holds it; binding.GroupLeaderboardBinding is its views.
 */
public abstract class LayoutGroupLeaderboardBinding extends ViewDataBinding {
    protected LayoutGroupLeaderboardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(GroupLeaderboardVM groupLeaderboardVM);

    public void setGroupLeaderboardVM(GroupLeaderboardVM groupLeaderboardVM) {
        setViewModel(groupLeaderboardVM);
    }
}
