/*
 * Binds one reaction of a chat bubble's reaction row to its ChatReactionItemVM: the icon shows the
 * reaction's drawable, the root's background is the selected drawable when the reaction is the
 * user's own, and taps and long presses on the root go to the vm's handler. Changes arrive through
 * setVm or through the observed reaction field and self-reaction flag, and each sets a bit in
 * mDirtyFlags; executeBindings then reads and clears the bits and redraws only the parts whose
 * bits are set. Bits: 1 reaction, 2 vm, 4 self reaction, 8 full rebind, which also attaches the
 * listeners.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.reaction.ChatReactionItemVM;
import com.app.dream11.chat.reaction.IReactionListener;

import common.LongClickCallback;
import common.ReactionItemData;

public class AdapterChatBubbleReactionItemBinding extends createOnBackAnimationCallback implements ClickCallback.Listener, LongClickCallback.ReactionLongClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor with source id 1 and attached to the root on a full rebind; a
     * tap reaches onCallbackClick.
     */
    private final View.OnClickListener mClickListener;
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 8.
     */
    private long mDirtyFlags = -1;
    private final View.OnLongClickListener mLongClickListener;
    private final FrameLayout mboundView0;
    private final ImageView reactionIcon;

    public AdapterChatBubbleReactionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the root as bindings[0] and the icon as bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterChatBubbleReactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 the reaction field, 1 the vm, 2 the self-reaction flag.
        super(bindingComponent, root, 3);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.reactionIcon = (ImageView) bindings[1];
        this.reactionIcon.setTag((Object) null);
        setRootTag(root);
        this.mClickListener = new ClickCallback(this, 1);
        this.mLongClickListener = new LongClickCallback(this, 2);
        // Sets the full-rebind bit, so the first executeBindings attaches the listeners and draws
        // both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 falls inside every mask executeBindings tests (11, 14
            // and 8), so earlier pending bits add nothing.
            this.mDirtyFlags = 8;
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
        // 53 is the vm variable's id; any other id is refused with false.
        if (53 == variableId) {
            isSet = true;
            setVm((ChatReactionItemVM) variable);
        } else {
            isSet = false;
        }
        return isSet;
    }

    public void setVm(ChatReactionItemVM Vm) {
        // Registering the vm as local field 1 makes its own change notifications come back through
        // onFieldChange to onVmChanged.
        updateRegistration(1, Vm);
        this.viewModel = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 of an observed object marks its bit; any other field id returns false
        // and changes nothing.
        switch (localFieldId) {
            case 0:
                return onReactionChanged(fieldId);
            case 1:
                return onVmChanged(fieldId);
            case 2:
                return onSelfReactionChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onReactionChanged(int fieldId) {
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

    private boolean onVmChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onSelfReactionChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        Drawable drawable;
        boolean SelfReaction;
        ReactionItemData reactionMenu;
        int iconRes;
        long dirtyFlags;
        ObservableField<ReactionItemData> Reaction;
        ObservableBoolean SelfReactionField;
        Drawable selectedDrawable;
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatReactionItemVM Vm = this.viewModel;
        if ((dirtyFlags & 15) != 0) {
            iconRes = 0;
            drawable = null;
        } else {
            iconRes = 0;
            drawable = null;
        }
        // Mask 11 (bits 8, 2, 1): a full rebind, a new vm or a changed reaction redraws the icon.
        // The reaction field is registered again as local field 0 each time, so a replaced field
        // is observed instead of the old one; with no vm, field or reaction data the icon resource
        // stays 0.
        if ((11 & dirtyFlags) != 0) {
            if (Vm != null) {
                Reaction = Vm.getReaction();
            } else {
                Reaction = null;
            }
            updateRegistration(0, Reaction);
            if (Reaction != null) {
                reactionMenu = Reaction.get();
            } else {
                reactionMenu = null;
            }
            if (reactionMenu != null) {
                iconRes = reactionMenu.getDrawable();
            }
        }
        // Mask 14 (bits 8, 4, 2): the background follows the self-reaction flag, which is read as
        // false when the vm or the flag is missing.
        if ((14 & dirtyFlags) != 0) {
            if (Vm != null) {
                SelfReactionField = Vm.isSelfReaction();
            } else {
                SelfReactionField = null;
            }
            updateRegistration(2, SelfReactionField);
            if (SelfReactionField != null) {
                SelfReaction = SelfReactionField.get();
            } else {
                SelfReaction = false;
            }
            if ((14 & dirtyFlags) != 0) {
                if (SelfReaction) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // Only the user's own reaction gets a drawable; otherwise drawable stays null and the
            // background is set to null below, so a reaction that stops being the user's own loses
            // the selected background.
            if (SelfReaction) {
                selectedDrawable = AppCompatResources.getDrawable(this.mboundView0.getContext(),
                        com.app.dream11Pro.R.drawable.bg_chat_reaction_selected);
                drawable = selectedDrawable;
            }
        }
        // Bit 8 comes only from invalidateAll or the initial -1, so the listeners are attached on
        // full rebinds alone; they read the vm when clicked, so a new vm needs no new listeners.
        if ((8 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(this.mClickListener);
            this.mboundView0.setOnLongClickListener(this.mLongClickListener);
        }
        if ((14 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, drawable);
        }
        if ((11 & dirtyFlags) != 0) {
            CommonBindingAdapters.setImageResource(this.reactionIcon, iconRes);
        }
    }

    @Override
    public final void onCallbackClick(int sourceView, View callbackArg_0) {
        ChatReactionItemVM Vm = this.viewModel;
        boolean VmNotNull = false;
        if (Vm != null) {
            VmNotNull = true;
        }
        // A click with no vm or no handler does nothing; the handler gets the clicked view and the
        // vm, while sourceView goes unused.
        if (VmNotNull) {
            IReactionListener Handler = Vm.getHandler();
            boolean HandlerNotNull = false;
            if (Handler != null) {
                HandlerNotNull = true;
            }
            if (HandlerNotNull) {
                Handler.onReactionClicked(callbackArg_0, Vm);
            }
        }
    }

    @Override
    public final boolean onReactionLongClick() {
        ChatReactionItemVM Vm = this.viewModel;
        boolean VmNotNull = false;
        if (Vm != null) {
            VmNotNull = true;
        }
        if (VmNotNull) {
            IReactionListener Handler = Vm.getHandler();
            boolean HandlerNotNull = false;
            if (Handler != null) {
                HandlerNotNull = true;
            }
            if (HandlerNotNull) {
                return Handler.onReactionLongClicked();
            }
        }
        // Without a vm or a handler the long press returns false, so Android does not treat it as
        // consumed.
        return false;
    }
}
