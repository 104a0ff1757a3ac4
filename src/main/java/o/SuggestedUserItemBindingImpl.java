/*
 * Binds a suggested-user view model to a row with an avatar, a team code title, a team name
 * subtitle, a display name and a status view. Nothing is observed: only setViewModel and
 * invalidateAll mark the row dirty, and executeBindings then rebinds every field from the view
 * model as one batch. A row tap reports an item selection and the status view's callback reports
 * an action click, both through the view model's item-selected listener, which is read at tap
 * time.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public class SuggestedUserItemBindingImpl extends SuggestedUserItemBinding implements InvokeCallback.Listener, OnClickCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No included layouts; two view ids are mapped to slots 6 and 7 so mapBindings can locate
     * them, but the constructor keeps no reference to either.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new view model and bit 2 a full rebind; bits 4 to 32 are only set on the local
     * copy during a pass to record branch choices.
     */
    private long dirtyFlags;
    private final kotlin.jvm.functions.Function0<kotlin.Unit> actionCallback;
    private final OnClickListener clickListener;
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(com.instabug.all.R.id.divider, 6);
        viewsWithIds.put(com.app.dream11Pro.R.id.subtitle_view, 7);
    }

    public SuggestedUserItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    private SuggestedUserItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Zero registration slots, consistent with onFieldChange always returning false.
        super(dataBindingComponent, view, 0, (CircularImageView) objArr[1], (D11TextView) objArr[4], (D11TextView) objArr[3], (D11TextView) objArr[2], (D11TextView) objArr[5]);
        this.dirtyFlags = -1;
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.nameView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(view);
        // Each callback carries an id, 2 for the action callback and 1 for the row click listener;
        // neither handler inspects it.
        this.actionCallback = new InvokeCallback(this, 2);
        this.clickListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone triggers the listener wiring and, through mask 3, the full field rebind.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Variable id 53 is the only one accepted.
        if (53 == i) {
            setViewModel((SuggestedUserVM) obj);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * No registration is made, so later changes inside the view model do not refresh the row; only
     * a new setViewModel call or invalidateAll does.
     */
    public void setViewModel(SuggestedUserVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock so a change during binding is kept for the next
            // pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SuggestedUserVM viewModel = this.viewModel;
        UserType userType = null;
        int titleVisibility = 0;
        String messageActionName;
        String displayName;
        String teamCode;
        String teamName;
        String profilePicUrl;
        boolean isNotPage;
        // Mask 3 covers a new view model or a full rebind; with a null view model all strings stay
        // null and userType stays null.
        if ((j & 3) != 0) {
            if (viewModel != null) {
                profilePicUrl = viewModel.getProfilePicUrl();
                teamCode = viewModel.getTeamCode();
                messageActionName = viewModel.getMessageActionName();
                userType = viewModel.getUserType();
                displayName = viewModel.getDisplayName();
                teamName = viewModel.getTeamName();
            } else {
                teamName = null;
                profilePicUrl = null;
                teamCode = null;
                messageActionName = null;
                displayName = null;
            }
            // A null userType counts as not a page, so it does not by itself hide the title.
            isNotPage = userType != UserType.PAGE;
            if ((j & 3) != 0) {
                if (isNotPage) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
        } else {
            messageActionName = null;
            teamCode = null;
            teamName = null;
            profilePicUrl = null;
            displayName = null;
            isNotPage = false;
        }
        // The title is shown only for users that are neither pages nor celebrities.
        boolean showTitle = (j & 32) != 0 && userType != UserType.CELEBRITY;
        // Worked cases: PAGE gives bit 16 and a hidden (GONE) title; CELEBRITY gives bit 32 but
        // still GONE; any other type, including null from a missing view model, keeps the title
        // visible even if its text is null.
        if ((j & 3) != 0) {
            if (!isNotPage) {
                showTitle = false;
            }
            if ((j & 3) != 0) {
                if (showTitle) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            if (!showTitle) {
                titleVisibility = View.GONE;
            }
        }
        if ((j & 3) != 0) {
            ImageLoader.loadImageWithTags(this.avatarView, profilePicUrl, AppCompatResources.getDrawable(this.avatarView.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.avatarView.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            TextViewBindingAdapter.setText(this.titleView, teamCode);
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, teamName);
            TextViewBindingAdapter.setText(this.nameView, displayName);
            // The name view gets the celebrity tick decision from the user type and message action
            // name, with a dimension from resources as the size argument.
            BindingAdaptersKt.setCelebrityTick(this.nameView, userType, messageActionName, Float.valueOf(this.nameView.getResources().getDimension(2131165349)));
        }
        if ((j & 2) != 0) {
            // Wired only on a full rebind; both handlers read the current view model at tap time,
            // so replacing the view model needs no rewiring.
            this.rootLayout.setOnClickListener(this.clickListener);
            BindingAdaptersKt.setOnClick(this.statusView, this.actionCallback);
        }
    }

    @Override
    public final kotlin.Unit getStatus() {
        // Calls onActionClick only when the view model and its listener are both non-null, and
        // returns null for the Unit result either way.
        SuggestedUserVM viewModel = this.viewModel;
        boolean z = true;
        if (viewModel != null) {
            z = false;
        }
        if (!z) {
            NavItemSelectedListener messageHandler = viewModel.getItemSelectedListener();
            if (messageHandler != null) {
                messageHandler.onActionClick(viewModel);
            }
        }
        return null;
    }

    @Override
    public final void onClick(int i, View view) {
        // Calls onItemSelected only when the view model and its listener are both non-null;
        // otherwise the tap is ignored.
        SuggestedUserVM viewModel = this.viewModel;
        boolean z = true;
        if (viewModel != null) {
            z = false;
        }
        if (!z) {
            NavItemSelectedListener messageHandler = viewModel.getItemSelectedListener();
            if (messageHandler != null) {
                messageHandler.onItemSelected(viewModel);
            }
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // With no observed fields, no field change is ever handled here.
        return false;
    }
}
