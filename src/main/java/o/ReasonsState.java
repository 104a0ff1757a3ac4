/*
 * Data-binding state for a list of profile rows: observable visible, loading and refreshing flags,
 * an observable list of FollowItem, and the binding that picks each row's layout. A
 * ReasonsListener and a DreamRecyclerView.ScrollListener are held for the bound view, and this
 * class never calls either of them itself. Only setProfiles and setVisible change state here. The
 * getters hand out the observable objects themselves, so callers can read and set them directly.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.ui.DreamRecyclerView;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class ReasonsState {

    private final ReasonsListener listener;

    private final DreamRecyclerView.ScrollListener scrollListener;

    private androidx.databinding.ObservableField<Boolean> visible;

    private androidx.databinding.ObservableField<Boolean> loading;

    private androidx.databinding.ObservableList<FollowItem> profiles;

    private final ItemBinding<FollowItem> itemBinding;

    private final androidx.databinding.ObservableBoolean refreshing;

    public interface ReasonsListener {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    public ReasonsState(ReasonsListener reasonsListener, DreamRecyclerView.ScrollListener scrollListener, boolean shouldShowReasons) {
        Intrinsics.checkNotNullParameter(reasonsListener, "mHandler");
        Intrinsics.checkNotNullParameter(scrollListener, "scrollListener");
        this.listener = reasonsListener;
        this.scrollListener = scrollListener;
        // Both visible and loading start false, so nothing is shown or marked as loading until
        // something sets them.
        Boolean valueOf = Boolean.valueOf(false);
        this.visible = new androidx.databinding.ObservableField<>(valueOf);
        this.loading = new androidx.databinding.ObservableField<>(valueOf);
        this.profiles = (androidx.databinding.ObservableList) new androidx.databinding.ObservableArrayList();
        // This binding is only checked, not kept.
        ItemBinding<FollowItem> profileBinding = shouldShowReasons ? ItemBinding.of(53, 2131558494) : ItemBinding.of(53, 2131558493);
        Intrinsics.checkNotNullExpressionValue(profileBinding, "if (shouldShowReasonsOnR\u2026ecommended_profile)\n    }");
        // shouldShowReasons chooses between two row layouts bound through the same variable; this
        // choice is the one the rows actually use.
        ItemBinding<FollowItem> peopleBinding = shouldShowReasons ? ItemBinding.of(53, 2131558465) : ItemBinding.of(53, 2131558466);
        Intrinsics.checkNotNullExpressionValue(peopleBinding, "if (shouldShowReasonsOnR\u2026ple_without_reason)\n    }");
        this.itemBinding = peopleBinding;
        this.refreshing = new androidx.databinding.ObservableBoolean(false);
    }

    public final ReasonsListener getListener() {
        return this.listener;
    }

    public final DreamRecyclerView.ScrollListener getScrollListener() {
        return this.scrollListener;
    }

    public final androidx.databinding.ObservableField<Boolean> getVisible() {
        return this.visible;
    }

    public final androidx.databinding.ObservableField<Boolean> getLoading() {
        return this.loading;
    }

    public final androidx.databinding.ObservableList<FollowItem> getProfiles() {
        return this.profiles;
    }

    public final ItemBinding<FollowItem> getItemBinding() {
        return this.itemBinding;
    }

    public final androidx.databinding.ObservableBoolean getRefreshing() {
        return this.refreshing;
    }

    public final void setProfiles(ArrayList<FollowItem> profileList) {
        Intrinsics.checkNotNullParameter(profileList, "profileList");
        // Clearing and refilling the same list instance keeps the views bound to it attached and
        // notified; an empty input leaves the list empty.
        this.profiles.clear();
        this.profiles.addAll(profileList);
    }

    public final void setVisible(boolean visible) {
        // Writes into the existing field rather than replacing it, so observers obtained through
        // getVisible still see the change.
        this.visible.set(Boolean.valueOf(visible));
    }
}
