/*
 * Binds a chat empty-state view model to a pager animation view and two buttons. Setting the view
 * model registers it for change events and sets dirty bit 1, while invalidateAll sets bit 2.
 * executeBindings consumes the flags, hands the view model's pager animation model to the
 * animation view, and attaches the two click listeners only on a full invalidation. Clicks come
 * back through onCallbackClick, which picks the handler method by callback id and reads the view
 * model at click time.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView;

public class ChatEmptyStateBinding extends PagerAnimationBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 4 through 7 of the 8-slot bindings array so that mapBindings
     * places those views too; the constructor reads only slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 2. Bit 1
     * means the view model changed, and bit 2 means everything must be rebound.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener pagerClickListener;
    private final View.OnClickListener createGroupClickListener;

    static {
        sViewsWithIds.put(2131362686, 4);
        sViewsWithIds.put(2131363934, 5);
        sViewsWithIds.put(2131362687, 6);
        sViewsWithIds.put(2131363876, 7);
    }

    public ChatEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChatEmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands slots 1, 0, 3 and 2 to the base constructor, which exposes them as the four fields
        // tagged below; the 1 counts the one observed local field, the view model at index 0.
        super(bindingComponent, root, 1, (Dream11PagerAnimationView) bindings[1], (ConstraintLayout) bindings[0], (View) bindings[3], (View) bindings[2]);
        this.pagerAnimationView.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.createGroupButton.setTag((Object) null);
        this.startDmButton.setTag((Object) null);
        setRootTag(root);
        // The ids 1 and 2 are the cases onCallbackClick switches on: 1 reaches onStartDMClicked
        // and 2 reaches onCreateGroupClicked.
        this.pagerClickListener = new ClickCallback(this, 1);
        this.createGroupClickListener = new ClickCallback(this, 2);
        // Schedules the first full bind, which is what attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 2 alone already makes executeBindings redo both
            // the animation model and the listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isSet;
        // Only variable id 53 is accepted; any other id returns false, so the caller learns that
        // this binding has no such variable.
        if (53 == variableId) {
            isSet = true;
            setVm((ChatEmptyStateVM) variable);
        } else {
            isSet = false;
        }
        return isSet;
    }

    public void setVm(ChatEmptyStateVM Vm) {
        // Registers the view model as local field 0 and drops any earlier registration, so the
        // view model's change events arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVmChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks the view model dirty and returns true, which lets a rebind follow; any
     * other property id returns false and changes nothing.
     */
    private boolean onVmChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        PagerAnimationVM pagerAnimationVM;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatEmptyStateVM Vm = this.mVm;
        // If the view model is null while the flags are dirty, pagerAnimationVM stays null and the
        // animation view is handed null below.
        if ((dirtyFlags & 3) == 0 || Vm == null) {
            pagerAnimationVM = null;
        } else {
            pagerAnimationVM = Vm.getPagerAnimationVM();
        }
        if ((dirtyFlags & 3) != 0) {
            this.pagerAnimationView.setPagerAnimationVM(pagerAnimationVM);
        }
        // Only invalidateAll sets bit 2, so the listeners are attached on the first bind and again
        // after each full invalidation, not when the view model changes.
        if ((dirtyFlags & 2) != 0) {
            this.createGroupButton.setOnClickListener(this.createGroupClickListener);
            this.startDmButton.setOnClickListener(this.pagerClickListener);
        }
    }

    @Override
    public final void onCallbackClick(int sourceView, View callbackArg_0) {
        switch (sourceView) {
            case 1: {
                // The view model and its handler are read at click time; if either one is null,
                // the click is dropped.
                ChatEmptyStateVM Vm = this.mVm;
                boolean VmNotNull = false;
                if (Vm != null) {
                    VmNotNull = true;
                }
                if (VmNotNull) {
                    ChatEmptyStateVM.IChatEmptyStateHandler Handler = Vm.getHandler();
                    boolean HandlerNotNull = false;
                    if (Handler != null) {
                        HandlerNotNull = true;
                    }
                    if (HandlerNotNull) {
                        Handler.onStartDMClicked();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                ChatEmptyStateVM Vm = this.mVm;
                boolean VmNotNull = false;
                if (Vm != null) {
                    VmNotNull = true;
                }
                if (VmNotNull) {
                    ChatEmptyStateVM.IChatEmptyStateHandler Handler = Vm.getHandler();
                    boolean HandlerNotNull = false;
                    if (Handler != null) {
                        HandlerNotNull = true;
                    }
                    if (HandlerNotNull) {
                        Handler.onCreateGroupClicked();
                        return;
                    }
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
