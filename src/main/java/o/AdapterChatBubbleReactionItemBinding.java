package o;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.reaction.ChatReactionItemVM;
import com.app.dream11.chat.reaction.IReactionListener;

import common.LongClickCallback;
import common.ReactionItemData;

/**
 * One reaction of a message's reaction strip (layout adapter_chat_bubble_reaction_item, variable vm
 * 53): the reaction's icon, a selected background while it is the user's own reaction, and click
 * and long click handed to the item's listener. Bits: 1 the reaction field, 2 the vm, 4 the
 * self-reaction flag, 8 a full rebind.
 */
public class AdapterChatBubbleReactionItemBinding extends createOnBackAnimationCallback
        implements ClickCallback.Listener, LongClickCallback.ReactionLongClickHandler {
    private final FrameLayout rootView;
    public final ImageView reactionIcon;
    private final View.OnClickListener clickListener;
    private final View.OnLongClickListener longClickListener;
    private long dirtyFlags = -1;

    public AdapterChatBubbleReactionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private AdapterChatBubbleReactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 the reaction field, 1 the vm, 2 the self-reaction flag.
        super(bindingComponent, root, 3);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.reactionIcon = (ImageView) bindings[1];
        this.reactionIcon.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickCallback(this, 1);
        this.longClickListener = new LongClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (53 != variableId) {
            return false;
        }
        setVm((ChatReactionItemVM) variable);
        return true;
    }

    public void setVm(ChatReactionItemVM vm) {
        updateRegistration(1, vm);
        this.viewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatReactionItemVM vm = this.viewModel;
        int iconRes = 0;
        Drawable background = null;
        // 11 = reaction (1) | vm (2) | full (8): the icon is read again.
        if ((flags & 11) != 0) {
            ObservableField<ReactionItemData> reaction = vm != null ? vm.getReaction() : null;
            updateRegistration(0, reaction);
            ReactionItemData data = reaction != null ? reaction.get() : null;
            if (data != null) {
                iconRes = data.getDrawable();
            }
        }
        // 14 = vm (2) | self reaction (4) | full (8): only the user's own reaction is marked.
        if ((flags & 14) != 0) {
            ObservableBoolean selfReaction = vm != null ? vm.isSelfReaction() : null;
            updateRegistration(2, selfReaction);
            if (selfReaction != null && selfReaction.get()) {
                background = AppCompatResources.getDrawable(this.rootView.getContext(),
                        com.app.dream11Pro.R.drawable.bg_chat_reaction_selected);
            }
        }
        if ((flags & 8) != 0) {
            this.rootView.setOnClickListener(this.clickListener);
            this.rootView.setOnLongClickListener(this.longClickListener);
        }
        if ((flags & 14) != 0) {
            ViewBindingAdapter.setBackground(this.rootView, background);
        }
        if ((flags & 11) != 0) {
            if (iconRes != 0) {
                this.reactionIcon.setImageResource(iconRes);
            } else {
                this.reactionIcon.setImageDrawable(null);
            }
        }
    }

    @Override
    public void onCallbackClick(int sourceId, View view) {
        ChatReactionItemVM vm = this.viewModel;
        IReactionListener handler = vm != null ? vm.getHandler() : null;
        if (handler != null) {
            handler.onReactionClicked(view, vm);
        }
    }

    @Override
    public boolean onReactionLongClick() {
        ChatReactionItemVM vm = this.viewModel;
        IReactionListener handler = vm != null ? vm.getHandler() : null;
        return handler != null && handler.onReactionLongClicked();
    }
}
