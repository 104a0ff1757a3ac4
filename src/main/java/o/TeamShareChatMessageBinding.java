/*
 * Binds a ChatMessageVM to a team-share chat row: the root with touch and tag, an included team
 * card, caption and timestamp texts, two caption-dependent frames and an included reactions strip.
 * The bits in mDirtyFlags are 1 for the VM (registration 0), 8 for VM property 48, 2 for the
 * highlight ObservableBoolean (registration 1), 4 for the reactions VM (registration 2) and 16 for
 * a full invalidate. executeBindings clears the flags under the lock and reruns the blocks whose
 * masks hit, then executes both included bindings.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public class TeamShareChatMessageBinding extends TeamShareChatMessageBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView10;
    private final FrameLayout mboundView12;
    private final LayoutChatMessageReactionsBinding mboundView81;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    private final TeamShareCardBindingBase mboundView7;
    private final CustomTextView mboundView8;

    static {
        // Ten binding slots; the root includes the reactions layout at slot 8 and group 1 includes
        // the team card layout at slot 7.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new int[]{2131558779});
        sIncludes.setIncludes(1, new String[]{"layout_chat_dynamic_team_card"}, new int[]{7}, new int[]{2131558771});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The bubble container is found by its view id and stored at slot 9; it is not used by any
        // binding in this class.
        sparseIntArray.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 9);
    }

    public TeamShareChatMessageBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private TeamShareChatMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 3 and 4 go to the base class, which exposes them as captionText and timestampText;
        // 3 is the number of observable registrations.
        super(dataBindingComponent, view, 3, (LinkableCustomTextView) objArr[3], (CustomTextView) objArr[4]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.mboundView81 = (LayoutChatMessageReactionsBinding) objArr[8];
        setContainedBinding(this.mboundView81);
        ((LinearLayout) objArr[1]).setTag(null);
        this.mboundView7 = (TeamShareCardBindingBase) objArr[7];
        setContainedBinding(this.mboundView7);
        FrameLayout frameLayout = (FrameLayout) objArr[2];
        this.mboundView10 = frameLayout;
        frameLayout.setTag(null);
        FrameLayout frameLayout2 = (FrameLayout) objArr[5];
        this.mboundView12 = frameLayout2;
        frameLayout2.setTag(null);
        CustomTextView customTextView = (CustomTextView) objArr[6];
        this.mboundView8 = customTextView;
        customTextView.setTag(null);
        this.captionText.setTag(null);
        this.timestampText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask below (31, 17, 27, 21 and 16), so a full invalidate
            // refreshes every view.
            this.mDirtyFlags = 16;
        }
        this.mboundView7.invalidateAll();
        this.mboundView81.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView7.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView81.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 6 is accepted; any other id returns false and changes nothing.
        if (6 != i) {
            return false;
        }
        setMessageVm((ChatMessageVM) obj);
        return true;
    }

    public void setMessageVm(ChatMessageVM chatMessageVM) {
        // Here the VM uses registration slot 0, so its whole-object changes set bit 1, unlike the
        // contest card binding, which uses bit 2.
        updateRegistration(0, chatMessageVM);
        this.messageVm = chatMessageVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
        this.mboundView81.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onFieldZeroChanged(i2);
        }
        if (i == 1) {
            return onFieldOneChanged(i2);
        }
        if (i != 2) {
            return false;
        }
        return onFieldTwoChanged(i2);
    }

    private boolean onFieldZeroChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i != 48) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onFieldOneChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onFieldTwoChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset are done together under the lock so that concurrent changes
            // set bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatMessageVM chatMessageVM = this.messageVm;
        int tagId = 0;
        int highlightDrawable = 0;
        TeamShareCardVm dynamicTeamShareCard = null;
        String readableTimestamp = null;
        String teamShareCaptionMessage = null;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener = null;
        ChatReactionsVM reactions = null;
        IMessageViewTouchListener viewLongPressListener = null;
        boolean captionPresent = false;
        boolean captionEmpty = false;
        boolean messageHighLightNeeded = false;
        Animator.AnimatorListener animatorListener = null;
        boolean messageHighlighted = false;
        if ((dirtyFlags & 31) != 0) {
            // Mask 17 means the VM changed or a full invalidate happened.
            if ((dirtyFlags & 17) != 0) {
                IMessage iMessage = null;
                if (chatMessageVM != null) {
                    tagId = chatMessageVM.getTagID();
                    iMessage = chatMessageVM.getIMessage();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    dynamicTeamShareCard = chatMessageVM.getDynamicTeamShareCard();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                }
                if (iMessage != null) {
                    readableTimestamp = iMessage.getReadableTimestamp();
                }
                TeamShareCardModel teamShareCardModel = null;
                if (dynamicTeamShareCard != null) {
                    teamShareCardModel = dynamicTeamShareCard.getTeamShareCardModel();
                    teamShareCaptionMessage = dynamicTeamShareCard.getTeamShareCaptionMessage();
                }
                // Caption rules: a null model or caption gives captionEmpty false and
                // captionPresent true. A caption of "" gives captionEmpty true and captionPresent
                // false. So mboundView10 shows unless the caption is exactly empty, and
                // mboundView12 shows only then.
                String caption = teamShareCardModel != null ? teamShareCardModel.getCaption() : null;
                if (caption != null) {
                    captionEmpty = caption.isEmpty();
                }
                captionPresent = !captionEmpty;
            }
            if ((dirtyFlags & 27) != 0) {
                ObservableBoolean messageHighlight = null;
                if (chatMessageVM != null) {
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                }
                // Re-registering each pass keeps slot 1 on the current VM's highlight observable;
                // null unregisters it.
                updateRegistration(1, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                }
            }
            if ((dirtyFlags & 21) != 0) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                }
                // Slot 2 follows the reactions VM, so reaction changes set bit 4 and only the
                // reactions strip rebinds.
                updateRegistration(2, reactions);
            }
        }
        if ((dirtyFlags & 17) != 0) {
            BindingAdaptersKt.setChatMessageTouchListener(this.mboundView0, viewLongPressListener);
            BindingAdaptersKt.setTag(this.mboundView0, chatMessageVM, Integer.valueOf(tagId));
            this.mboundView7.setTeamShareCardVm(dynamicTeamShareCard);
            BindingAdaptersKt.setVisibilityBinding(this.mboundView10, Boolean.valueOf(captionPresent));
            BindingAdaptersKt.setVisibilityBinding(this.mboundView12, Boolean.valueOf(captionEmpty));
            // The same timestamp string is written to both mboundView8 and timestampText.
            TextViewBindingAdapter.setText(this.mboundView8, readableTimestamp);
            TextViewBindingAdapter.setText(this.captionText, teamShareCaptionMessage);
            // The link click listener is attached to the caption text so links in the caption
            // reach the VM's handler.
            LinkBindingAdapter.bindUrlLinkClickListener(this.captionText, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
        }
        if ((dirtyFlags & 27) != 0) {
            LinearLayout root = this.mboundView0;
            // Animates the root between two colour resources over 5000 ms, driven by the need
            // flag, listener, current highlight value and drawable.
            BindingAdaptersKt.setColorAnimation(root, getColorFromResource(root, 2131099686),
                    getColorFromResource(this.mboundView0, 2131100830), 5000L, messageHighLightNeeded,
                    animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
        }
        if ((dirtyFlags & 21) != 0) {
            this.mboundView81.setVm(reactions);
        }
        // Mask 16 matches only a full invalidate, so the card is enabled once per invalidateAll
        // and not on later VM changes.
        if ((dirtyFlags & 16) != 0) {
            this.mboundView7.setCardEnabled(Boolean.valueOf(true));
        }
        // The included bindings execute last so they apply the card VM, enabled flag and reactions
        // VM set above.
        executeBindingsOn(this.mboundView7);
        executeBindingsOn(this.mboundView81);
    }
}
