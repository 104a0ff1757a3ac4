/*
 * Binds one LeaderboardItem to a card showing an avatar, a rank image, text, a tracked layout and
 * a follow control. mDirtyFlags uses 0x1 for the observed status field, 0x2 for a new item and 0x4
 * for a full invalidation. executeBindings reads the status on any bit but reads the other item
 * values only under 0x6, so a status-only change just reloads the avatar. A card click goes to
 * onClick, which forwards the item to its own click listener.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.performance.D11ConstraintLayoutTracker;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.social.profilerecommendation.FollowUnFollowComponent;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

public class LeaderboardItemBinding extends LeaderboardBindingBase implements OnClickCallback.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView cardView;
    private final D11ConstraintLayoutTracker contentLayout;
    private final FollowUnFollowComponent followComponent;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // No layouts are included here. Two views are found by id and placed in slots 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.text_votes, 8);
    }

    public LeaderboardItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills nine slots. The private constructor reads slots 0–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LeaderboardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base that one observable field, local id 0, can be registered.
        super(bindingComponent, root, 1, (ImageView)bindings[4], (CircularImageView)bindings[2], (D11TextView)bindings[5], (D11TextView)bindings[3]);
        mDirtyFlags = -1;
        rankImage.setTag(null);
        avatarImage.setTag(null);
        cardView = (CardView)bindings[0];
        cardView.setTag(null);
        contentLayout = (D11ConstraintLayoutTracker)bindings[1];
        contentLayout.setTag(null);
        followComponent = (FollowUnFollowComponent)bindings[6];
        followComponent.setTag(null);
        nameText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        clickListener = new OnClickCallback(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single 0x4 bit satisfies every mask in executeBindings and is the only bit that
            // attaches the click listener.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 53 is accepted. Any other id returns false.
        if (53 == variableId) {
            setItem((LeaderboardItem)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(LeaderboardItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField0(fieldId);
        }
        return false;
    }

    private boolean onChangeField0(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemSelected = false;
        String loadInstanceId = null;
        String name = null;
        String subtitle = null;
        ObservableField<String> status = null;
        String status1 = null;
        shared.FollowUnFollowData ratingConfig = null;
        String imageUrl = null;
        UserType userType = null;
        String teamName = null;
        String bindUserType = null;
        String title = null;
        String info = null;

        LeaderboardItem item = this.item;
        // This block runs on any bit, so a status-only change (0x1) still rereads these five item
        // values.
        if ((dirtyFlags & 0x7) != 0){
            if (item != null) {
                loadInstanceId = item.getLoadInstanceId();
                itemSelected = item.isSelected();
                name = item.getName();
                subtitle = item.getSubtitle();
                status = item.getStatus();
            }

            // Registering the status makes its changes come back as local field 0 and set 0x1. A
            // null item registers null.
            updateRegistration(0, status);
            if (status != null) {
                status1 = status.get();
            }
            // These values are read only when the item was set or everything was invalidated. On a
            // 0x1-only pass they stay null, but they are not applied either.
            if ((dirtyFlags & 0x6) != 0 && item != null) {
                ratingConfig = item.getRatingConfig();
                info = item.getInfo();
                imageUrl = item.getImageUrl();
                bindUserType = item.getPlaceholder();
                userType = item.getUserType();
                teamName = item.getTeamName();
                title = item.getDescription();
            }
        }
        if ((dirtyFlags & 0x6) != 0){
            BindingAdaptersKt.setOfficialTick(this.rankImage, userType, bindUserType);
            D11ConstraintLayoutTracker.loadInstanceIdAdapter(this.contentLayout, loadInstanceId);
            D11ConstraintLayoutTracker.eventNameAdapter(this.contentLayout, name);
            D11ConstraintLayoutTracker.enableTrackerAdapter(this.contentLayout, itemSelected);
            BindingAdaptersKt.setPerformanceDescription(this.contentLayout, imageUrl);
            D11ConstraintLayoutTracker.sourceAdapter(this.contentLayout, subtitle);
            FollowUnFollowBinding.setFollowUnFollowData(followComponent, ratingConfig);
            // nameText shows the item's description and subtitleText shows its team name.
            TextViewBindingAdapter.setText(this.nameText, title);
            TextViewBindingAdapter.setText(this.subtitleText, teamName);
            if (getBuildSdkInt() >= 4) {
                this.avatarImage.setContentDescription(info);
            }
        }
        if ((dirtyFlags & 0x7) != 0){
            // This runs on any bit. The status value goes in as the second argument, and the same
            // default drawable is passed twice.
            ImageLoader.loadImageWithTags(this.avatarImage,
                    status1,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.leaderboard_default_image),
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.leaderboard_default_image),
                    itemSelected,
                    loadInstanceId,
                    name,
                    subtitle
            );
        }
        if ((dirtyFlags & 0x4) != 0){
            // The card's listener is attached only on full invalidation, not on each item change.
            this.cardView.setOnClickListener(this.clickListener);
        }
    }



    @Override
    public final void onClick(final int n, final View view) {
        final LeaderboardItem item = this.item;
        int n2 = 0;
        // A null item or an item without a click listener makes the click do nothing.
        if ((item != null ? 1 : 0) != 0) {
            final OnItemClickListener clickListener = item.getClickListener();
            if (clickListener != null) {
                n2 = 1;
            }
            if (n2 != 0) {
                clickListener.onItemClick(item);
            }
        }
    }

}
