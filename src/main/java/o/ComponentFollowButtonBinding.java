/*
 * Binds one follow button to a page view model through a dirty-bit cycle. Setters and field-change
 * callbacks set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings
 * later takes and clears those bits in one locked step before it touches the view. The status
 * field is registered again on each relevant pass, so the button follows the current page's field.
 * The tap listener reads pageVM at tap time, so it is attached only on a full rebind and still
 * reaches a page set later.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.social.SocialHelper;
import com.app.dream11Pro.R;

import shared.FollowUnFollowPageVM;

/**
 * A follow button (layout component_follow_button; the app's layout_follow_unfollow) bound to its
 * FollowUnFollowPageVM (variable 11): the button is selected while the user follows the other
 * (FOLLOWING, BOTH) and a tap goes to the page. Bits: 1 the status field, 2 the page, 4 a full
 * rebind.
 */
public class ComponentFollowButtonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the button's id to bindings slot 1; slot 0 holds the root, which is why mapBindings is
     * asked for 2 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_follow_unfollow, 1);
    }

    public final Button followButton;

    @Bindable
    protected FollowUnFollowPageVM pageVM;

    /**
     * Reads the page when tapped rather than when attached, and ignores a tap while no page is
     * set.
     */
    private final View.OnClickListener tapListener = v -> {
        FollowUnFollowPageVM page = this.pageVM;
        if (page != null) {
            page.onClick();
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit 4.
     */
    private long mDirtyFlags = -1;

    public ComponentFollowButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ComponentFollowButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the status field, under local id 0.
        super(bindingComponent, root, 1);
        this.followButton = (Button) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed: 4 falls inside both the 7 and the 4 masks, so the next
            // pass redoes the selection and the listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable 11 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (11 == variableId) {
            setPageVM((FollowUnFollowPageVM) variable);
            return true;
        }
        return false;
    }

    public void setPageVM(FollowUnFollowPageVM pageVM) {
        this.pageVM = pageVM;
        synchronized (this) {
            // Bit 2 lies in mask 7, so the next pass reads the status from the new page; the
            // listener needs no bit because it looks up pageVM on each tap.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public FollowUnFollowPageVM getPageVM() {
        return pageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the status registered in executeBindings, is watched; its change
        // sets bit 1, which redoes just the selection.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock means a change that arrives during this
            // pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowUnFollowPageVM page = this.pageVM;
        if ((dirtyFlags & 7) != 0) {
            ObservableField<SocialHelper.ConnectionStatus> status = page != null ? page.getStatus() : null;
            // Swaps the observed field to this page's status, or stops observing when the page or
            // its field is null.
            updateRegistration(0, status);
            SocialHelper.ConnectionStatus value = status != null ? status.get() : null;
            // Example: FOLLOWING or BOTH selects the button; NOT_FOLLOWING or a null status clears
            // the selection.
            this.followButton.setSelected(value == SocialHelper.ConnectionStatus.FOLLOWING
                    || value == SocialHelper.ConnectionStatus.BOTH);
        }
        if ((dirtyFlags & 4) != 0) {
            this.followButton.setOnClickListener(tapListener);
        }
    }
}
