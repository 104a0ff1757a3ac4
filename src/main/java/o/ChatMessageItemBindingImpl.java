/*
 * Binds a chat message view model to a row with an avatar, sender name, time, an included GIF
 * player and an included reactions bar. Setters and observable callbacks only OR bits into
 * dirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock, recomputes just the groups whose mask is hit, and pushes the values to the views and to
 * the two child bindings. The view model, its highlight flag, its reactions view model and the
 * reaction count are each observed in their own registration slot. Tapping the avatar asks the
 * message handler to open the sender's profile.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import common.ChatReactionsBinding;
import common.GifMediaVM;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ChatMessageItemBindingImpl extends ChatMessageItemBinding implements ClickCallback.Listener {
    /**
     * Eight binding slots; the static block records that the view in slot 4 includes two layouts
     * whose bindings land in slots 6 and 7.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(8);
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits: 1 view model set or changed as a whole, 2 highlight flag, 4 reaction count, 8
     * reactions view model, 16, 32 and 64 view model properties 48, 73 and 77, 128 full rebind.
     * Starting at -1 marks everything dirty until the constructor's invalidateAll narrows it to
     * 128.
     */
    private long dirtyFlags = -1;
    private final LinearLayout containerLayout;
    private final OnClickListener clickListener;
    private final LayoutGifPlayerBinding gifPlayerBinding;
    private final ChatReactionsBinding reactionsBinding;
    private final FrameLayout rootFrame;
    private final CustomTextView timeText;

    static {
        includedLayouts.setIncludes(4, new String[]{"layout_gif_player", "layout_chat_message_reactions"}, new int[]{6, 7}, new int[]{2131558796, 2131558779});
    }

    public ChatMessageItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    private ChatMessageItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 4 passed up is the number of observable registration slots, matching the four cases
        // of onFieldChange; each objArr index follows the slot layout built by mapBindings.
        super(dataBindingComponent, view, 4, (CircularImageView) objArr[2], (CustomTextView) objArr[3]);
        this.profileImage.setTag(null);
        this.containerLayout = (LinearLayout) objArr[0];
        this.containerLayout.setTag(null);
        this.rootFrame = (FrameLayout) objArr[1];
        this.rootFrame.setTag(null);
        ((LinearLayout) objArr[4]).setTag(null);
        this.gifPlayerBinding = (LayoutGifPlayerBinding) objArr[6];
        // Marking the included bindings as contained makes their rebind requests go through this
        // parent, so they bind in the parent's pass.
        setContainedBinding(this.gifPlayerBinding);
        this.reactionsBinding = (ChatReactionsBinding) objArr[7];
        setContainedBinding(this.reactionsBinding);
        this.timeText = (CustomTextView) objArr[5];
        this.timeText.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(view);
        // The id 1 comes back to onCallbackClick; with only one such listener the id is not
        // inspected there.
        this.clickListener = new ClickCallback(this, 1);
        // Forces the first full bind; the avatar click listener is attached only on that full
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every group mask, so the next executeBindings recomputes all
            // groups; the children are invalidated too because they keep their own flags.
            this.dirtyFlags = 128;
        }
        this.gifPlayerBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child alone still makes the row report pending work, even when its own flags
        // are clear.
        if (this.gifPlayerBinding.hasPendingBindings()) {
            return true;
        } else if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Variable id 6 is the only one accepted; any other id returns false so the caller can
        // look elsewhere.
        if (6 == i) {
            setChatMessageVM((ChatMessageVM) obj);
        } else {
            z = false;
        }
        return z;
    }

    public void setChatMessageVM(ChatMessageVM chatMessageVM) {
        // Moves slot 0 observation to the new view model, so its property changes arrive as
        // onFieldChange case 0.
        updateRegistration(0, chatMessageVM);
        this.viewModel = chatMessageVM;
        synchronized (this) {
            // Bit 1 is in every group mask, so a new view model refreshes every group.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.gifPlayerBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The slot index comes from the updateRegistration calls: 0 view model, 1 highlight flag,
        // 2 reaction count, 3 reactions view model. Returning true asks for a rebind.
        switch (i) {
            case 0:
                return onMessageChanged(i2);
            case 1:
                return onMessageHighlightChanged(i2);
            case 2:
                return onReactionsCountChanged(i2);
            case 3:
                return onReactionsChanged(i2);
            default:
                return false;
        }
    }

    private boolean onMessageChanged(int i) {
        // Property id 0 means the whole object changed and maps to bit 1; ids 48, 73 and 77 map to
        // bits 16, 32 and 64, which feed the highlight, avatar visibility and sender-name
        // visibility groups; any other id is ignored.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 48) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (i == 73) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i != 77) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onMessageHighlightChanged(int i) {
        // Only a whole-value change (id 0) of the observable counts; the same holds for the two
        // reaction handlers below.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsCountChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        // Snapshot and clear under the lock, so changes arriving while binding set fresh bits for
        // the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM chatMessageVM = this.viewModel;
        String profilePicUrl = null;
        int profilePicVisibility = 0;
        IMessageViewTouchListener viewLongPressListener;
        GifMediaVM gifMediaVM;
        String readableTimestamp;
        String senderName;
        ChatReactionsVM reactions;
        Animator.AnimatorListener animatorListener;
        float paddingBottom;
        int tagID;
        int hightlightDrawble;
        boolean showUserTeamName;
        boolean messageHighLightNeeded;
        boolean messageHighlighted;
        // Mask 255 is any bit; when nothing is dirty, every local takes its default in the else
        // branch and none of the view writes below fire.
        if ((j & 255) != 0) {
            // Mask 129 (view model or full rebind) gathers the message fields, touch listener, GIF
            // view model and tag id; a null view model or message leaves these null and tagID 0.
            if ((j & 129) != 0) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    tagID = chatMessageVM.getTagID();
                    iMessage = chatMessageVM.getIMessage();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    gifMediaVM = chatMessageVM.getGifMediaVM();
                } else {
                    iMessage = null;
                    viewLongPressListener = null;
                    gifMediaVM = null;
                    tagID = 0;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                } else {
                    senderName = null;
                    sender = null;
                    readableTimestamp = null;
                }
                profilePicUrl = sender != null ? sender.getProfilePicUrl() : null;
            } else {
                senderName = null;
                viewLongPressListener = null;
                gifMediaVM = null;
                profilePicUrl = null;
                readableTimestamp = null;
                tagID = 0;
            }
            // Mask 147 adds bits 2 and 16, so a highlight toggle or property 48 reruns this group.
            // Re-registering slot 1 here points observation at the current highlight observable,
            // so its later toggles arrive as case 1.
            if ((j & 147) != 0) {
                ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                } else {
                    messageHighlight = null;
                    animatorListener = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                }
                updateRegistration(1, messageHighlight);
                messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
            } else {
                animatorListener = null;
                messageHighlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
            }
            // Mask 193 ties the sender-name visibility to property 77; a null view model hides
            // nothing extra and yields false.
            if ((j & 193) != 0 && chatMessageVM != null) {
                showUserTeamName = chatMessageVM.getShowUserTeamName();
            } else {
                showUserTeamName = false;
            }
            if ((j & 161) != 0) {
                // Mask 161 ties avatar visibility to property 73; a null view model counts as not
                // showing the picture. The bits ORed into j only record which branch was taken.
                boolean showProfilePic = chatMessageVM != null ? chatMessageVM.getShowProfilePic() : false;
                if ((j & 161) != 0) {
                    j |= showProfilePic ? 2048 : 1024;
                }
                // A hidden avatar still keeps its space in the row.
                profilePicVisibility = showProfilePic ? View.VISIBLE : View.INVISIBLE;
            } else {
                profilePicVisibility = View.VISIBLE;
            }
            // Mask 141 reruns on a new view model, reactions view model or count. Both the
            // reactions object and its count are re-registered (slots 3 and 2) so later changes of
            // either come back here. A null count unboxes to 0, so a count of 0 or null picks the
            // second padding dimension while a count of 3 picks the first.
            if ((j & 141) != 0) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                } else {
                    reactions = null;
                }
                updateRegistration(3, reactions);
                ObservableField<Integer> count = reactions != null ? reactions.getCount() : null;
                updateRegistration(2, count);
                boolean hasReactions = ViewDataBinding.safeUnbox(count != null ? count.get() : null) > 0;
                if ((j & 141) != 0) {
                    j |= hasReactions ? 512 : 256;
                }
                paddingBottom = this.rootFrame.getResources().getDimension(hasReactions ? 2131165390 : 2131165382);
            } else {
                reactions = null;
                paddingBottom = 0.0f;
            }
        } else {
            viewLongPressListener = null;
            gifMediaVM = null;
            readableTimestamp = null;
            senderName = null;
            reactions = null;
            animatorListener = null;
            paddingBottom = 0.0f;
            profilePicVisibility = View.VISIBLE;
            tagID = 0;
            hightlightDrawble = 0;
            showUserTeamName = false;
            messageHighLightNeeded = false;
            messageHighlighted = false;
        }
        if ((j & 128) != 0) {
            // Attached only on a full rebind; the callback reads the current view model at click
            // time, so later view model swaps need no rewiring.
            this.profileImage.setOnClickListener(this.clickListener);
        }
        if ((j & 161) != 0) {
            this.profileImage.setVisibility(profilePicVisibility);
        }
        if ((j & 129) != 0) {
            // Everything drawn from the message is rebound as one batch, including the GIF view
            // model handed to the child binding; the same default profile drawable fills both
            // drawable arguments of the image load.
            ImageLoader.loadImageWithTags(this.profileImage, profilePicUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            BindingAdaptersKt.setChatMessageTouchListener(this.containerLayout, viewLongPressListener);
            BindingAdaptersKt.setTag(this.containerLayout, chatMessageVM, Integer.valueOf(tagID));
            this.gifPlayerBinding.setGifMediaVM(gifMediaVM);
            TextViewBindingAdapter.setText(this.timeText, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
        if ((j & 147) != 0) {
            LinearLayout linearLayout = this.containerLayout;
            // The highlight here uses a fixed duration of 5000, whereas the text row reads its
            // duration from the view model; both colours are resolved from resources against the
            // container.
            BindingAdaptersKt.setColorAnimation(linearLayout, getColorFromResource(linearLayout, 2131099686), getColorFromResource(this.containerLayout, 2131100830), 5000L, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((141 & j) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.rootFrame, paddingBottom);
        }
        if ((137 & j) != 0) {
            // Mask 137 leaves out the count bit: a count change alone only updates the padding,
            // and the child receives a view model only when the reactions object or the row's view
            // model changes.
            this.reactionsBinding.setViewModel(reactions);
        }
        if ((j & 193) != 0) {
            BindingAdaptersKt.setVisibilityBinding(this.senderNameText, Boolean.valueOf(showUserTeamName));
        }
        // Children run their pending work after the parent has pushed their new view models, so
        // they bind in the same pass.
        executeBindingsOn(this.gifPlayerBinding);
        executeBindingsOn(this.reactionsBinding);
    }

    @Override
    public final void onCallbackClick(int i, View view) {
        // Does nothing unless the view model, its message handler and its message are all present;
        // then the sender id and team name go to the handler.
        ChatMessageVM chatMessageVM = this.viewModel;
        boolean z = true;
        if (chatMessageVM != null) {
            z = false;
        }
        if (!z) {
            IMessageHandler messageHandler = chatMessageVM.getMessageHandler();
            if (messageHandler != null) {
                IMessage iMessage = chatMessageVM.getIMessage();
                if (iMessage != null) {
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }
}
