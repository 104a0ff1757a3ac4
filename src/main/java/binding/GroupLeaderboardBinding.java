/*
 * Holds the views of a group leaderboard layout and the bindable view model for it; a concrete
 * subclass must supply setViewModel, which is where that model reaches these views.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.ui.DreamRecyclerView;

public abstract class GroupLeaderboardBinding extends o.LayoutGroupLeaderboardBinding {
    public final View headerView;
    @Bindable
    protected GroupLeaderboardVM mViewModel;
    public final ConstraintLayout container;
    public final DreamRecyclerView recyclerView;
    public final ImageView arrowIcon;

    /**
     * The first three arguments go to the parent unchanged; the four views are stored in final
     * fields, so they stay the same for the whole life of the binding.
     */
    protected GroupLeaderboardBinding(Object obj, View view, int i, View headerView, ConstraintLayout container, DreamRecyclerView recyclerView, ImageView arrowIcon) {
        super(obj, view, i);
        this.headerView = headerView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.arrowIcon = arrowIcon;
    }

    public abstract void setViewModel(GroupLeaderboardVM groupLeaderboardVM);
}
