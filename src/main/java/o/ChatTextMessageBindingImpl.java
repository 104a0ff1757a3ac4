/*
 * Binds a chat message view model to a text message row with an avatar, sender name, time,
 * link-aware message text, an included URL preview and an included reactions bar. Changes only
 * mark bits in dirtyFlags and request a rebind; executeBindings reads and clears the bits under
 * the lock and refreshes only the groups whose masks they hit, then lets both child bindings run.
 * Observation covers the view model, its highlight flag, its reactions view model and the reaction
 * count, each in its own registration slot. Tapping the avatar forwards the sender to the message
 * handler's profile request.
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
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ChatTextMessageBindingImpl extends ChatTextMessageBinding implements ClickCallback.Listener {
    /**
     * Ten binding slots; the static block records that view 3 includes the reactions layout (slot
     * 9) and view 5 includes the URL preview layout (slot 8).
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(10);
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits: 1 view model, 2 slot 1 change, 4 highlight flag, 8 reaction count, 16 reactions view
     * model, 32, 64 and 128 view model properties 48, 73 and 77, 256 full rebind. The initial -1
     * marks all bits dirty until the constructor's invalidateAll sets 256.
     */
    private long dirtyFlags = -1;
    private final LinearLayout containerLayout;
    private final OnClickListener clickListener;
    private final FrameLayout reactionsFrame;
    private final ChatReactionsBinding reactionsBinding;

    static {
        includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{9}, new int[]{2131558779});
        includedLayouts.setIncludes(5, new String[]{"layout_url_preview_chat_message_other"}, new int[]{8}, new int[]{2131558826});
    }

    public ChatTextMessageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, includedLayouts, viewsWithIds));
    }

    private ChatTextMessageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Five registration slots, one per onFieldChange case; the preview binding comes from slot
        // 8 and is stored by the super constructor as urlPreviewBinding.
        super(dataBindingComponent, view, 5, (CircularImageView) objArr[2], (LinkableCustomTextView) objArr[6], (CustomTextView) objArr[7], (CustomTextView) objArr[4], (UrlPreviewBinding) objArr[8]);
        this.avatarView.setTag(null);
        this.containerLayout = (LinearLayout) objArr[0];
        this.containerLayout.setTag(null);
        this.reactionsFrame = (FrameLayout) objArr[1];
        this.reactionsFrame.setTag(null);
        ((LinearLayout) objArr[3]).setTag(null);
        this.reactionsBinding = (ChatReactionsBinding) objArr[9];
        setContainedBinding(this.reactionsBinding);
        ((LinearLayout) objArr[5]).setTag(null);
        this.titleView.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        // Both included bindings are marked contained so their rebind requests run inside this
        // binding's pass.
        setContainedBinding(this.urlPreviewBinding);
        setRootTag(view);
        // The id 1 comes back to onCallbackClick, which does not inspect it since this is the only
        // such listener.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is in every group mask, so the next pass rebuilds every group; the children
            // are invalidated as well because they track their own flags.
            this.dirtyFlags = 256;
        }
        this.urlPreviewBinding.invalidateAll();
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
        // Pending work in either child is enough to report pending, even when this binding's own
        // bits are clear.
        if (this.urlPreviewBinding.hasPendingBindings()) {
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
        // Only variable id 6 is accepted; other ids return false.
        if (6 == i) {
            setChatMessageVM((ChatMessageVM) obj);
        } else {
            z = false;
        }
        return z;
    }

    public void setChatMessageVM(ChatMessageVM chatMessageVM) {
        // Slot 0 now observes the new view model, so its property changes reach onFieldChange case
        // 0.
        updateRegistration(0, chatMessageVM);
        this.chatMessageVM = chatMessageVM;
        synchronized (this) {
            // Bit 1 appears in every group mask, so a new view model refreshes the whole row.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to both included bindings so they follow the same lifecycle.
        this.urlPreviewBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Case numbers are registration slots from updateRegistration: 0 view model, 1 slot 1, 2
        // highlight flag, 3 reaction count, 4 reactions view model. Returning true requests a
        // rebind.
        switch (i) {
            case 0:
                return onMessageChanged(i2);
            case 1:
                return onMessageHighlightDurationChanged(i2);
            case 2:
                return onMessageHighlightChanged(i2);
            case 3:
                return onReactionsCountChanged(i2);
            case 4:
                return onReactionsChanged(i2);
            default:
                return false;
        }
    }

    private boolean onMessageChanged(int i) {
        // Property id 0 marks the whole object (bit 1); ids 48, 73 and 77 set bits 32, 64 and 128,
        // which drive the highlight, avatar visibility and sender-name visibility groups; other
        // ids are ignored.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 48) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i == 73) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (i != 77) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    private boolean onMessageHighlightDurationChanged(int i) {
        // Only a whole-value change (id 0) sets bit 2; the three handlers below follow the same
        // rule for their bits.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onMessageHighlightChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsCountChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        // Read and reset under the lock so bits set during binding survive for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM chatMessageVM = this.chatMessageVM;
        boolean showProfilePic = false;
        long messageHighlightDuration;
        String profilePicUrl;
        UrlPreviewVM urlPreviewVM;
        String senderName;
        String readableTimestamp;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String message;
        IMessageViewTouchListener viewLongPressListener;
        Animator.AnimatorListener animatorListener;
        int tagID;
        int hightlightDrawble;
        boolean messageHighLightNeeded;
        boolean messageHighlighted;
        boolean showUserTeamName;
        float paddingBottom;
        ChatReactionsVM reactions;
        if ((j & 509) != 0) {
            // Mask 257 (view model or full rebind) collects the message text, time, sender name,
            // picture URL, touch and link listeners, URL preview view model and tag id; a null
            // view model or message leaves them null and tagID 0.
            if ((j & 257) != 0) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    tagID = chatMessageVM.getTagID();
                    iMessage = chatMessageVM.getIMessage();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    urlPreviewVM = chatMessageVM.getUrlPreviewVM();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                } else {
                    iMessage = null;
                    viewLongPressListener = null;
                    urlPreviewVM = null;
                    onLinkClickListener = null;
                    tagID = 0;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                } else {
                    senderName = null;
                    sender = null;
                    message = null;
                    readableTimestamp = null;
                }
                profilePicUrl = sender != null ? sender.getProfilePicUrl() : null;
            } else {
                senderName = null;
                viewLongPressListener = null;
                urlPreviewVM = null;
                onLinkClickListener = null;
                profilePicUrl = null;
                message = null;
                readableTimestamp = null;
                tagID = 0;
            }
            // Mask 293 reruns on a highlight toggle (bit 4) or property 48 (bit 32). Slot 2 is
            // re-pointed at the current highlight observable here so its later toggles come back
            // as case 2; with a null view model the duration is 0.
            if ((j & 293) != 0) {
                ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                    messageHighlightDuration = chatMessageVM.getMessageHighlightDuration();
                } else {
                    messageHighlightDuration = 0;
                    messageHighlight = null;
                    animatorListener = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                }
                updateRegistration(2, messageHighlight);
                messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
            } else {
                messageHighlightDuration = 0;
                animatorListener = null;
                messageHighlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
            }
            // Mask 385 links sender-name visibility to property 77, false when there is no view
            // model.
            if ((j & 385) != 0 && chatMessageVM != null) {
                showUserTeamName = chatMessageVM.getShowUserTeamName();
            } else {
                showUserTeamName = false;
            }
            // Mask 321 links the avatar's shown state to property 73, false when there is no view
            // model.
            if ((j & 321) != 0 && chatMessageVM != null) {
                showProfilePic = chatMessageVM.getShowProfilePic();
            } else {
                showProfilePic = false;
            }
            // Mask 281 reruns on a new view model, reactions view model or count; both are
            // re-registered (slots 4 and 3). A null count unboxes to 0, so 0 or null reactions
            // select the second padding dimension and 2 reactions select the first.
            if ((j & 281) != 0) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                } else {
                    reactions = null;
                }
                updateRegistration(4, reactions);
                ObservableField<Integer> count = reactions != null ? reactions.getCount() : null;
                updateRegistration(3, count);
                boolean hasReactions = ViewDataBinding.safeUnbox(count != null ? count.get() : null) > 0;
                if ((j & 281) != 0) {
                    j |= hasReactions ? 1024 : 512;
                }
                paddingBottom = this.reactionsFrame.getResources().getDimension(hasReactions ? 2131165390 : 2131165382);
            } else {
                paddingBottom = 0.0f;
                reactions = null;
            }
        } else {
            messageHighlightDuration = 0;
            profilePicUrl = null;
            reactions = null;
            urlPreviewVM = null;
            senderName = null;
            readableTimestamp = null;
            onLinkClickListener = null;
            message = null;
            viewLongPressListener = null;
            animatorListener = null;
            paddingBottom = 0.0f;
            tagID = 0;
            hightlightDrawble = 0;
            messageHighLightNeeded = false;
            messageHighlighted = false;
            showUserTeamName = false;
        }
        if ((256 & j) != 0) {
            // Wired only on a full rebind; the callback reads the current view model when tapped,
            // so swapping view models needs no rewiring.
            this.avatarView.setOnClickListener(this.clickListener);
        }
        if ((321 & j) != 0) {
            // The flag goes through a project adapter rather than a direct visibility value as in
            // the GIF row.
            BindingAdaptersKt.setInvisibility(this.avatarView, Boolean.valueOf(showProfilePic));
        }
        if ((j & 257) != 0) {
            // The message-derived batch is pushed together, including the link listener on the
            // message text and the preview view model handed to the child; the default profile
            // drawable is passed for both drawable arguments.
            ImageLoader.loadImageWithTags(this.avatarView, profilePicUrl, AppCompatResources.getDrawable(this.avatarView.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.avatarView.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            BindingAdaptersKt.setChatMessageTouchListener(this.containerLayout, viewLongPressListener);
            BindingAdaptersKt.setTag(this.containerLayout, chatMessageVM, Integer.valueOf(tagID));
            TextViewBindingAdapter.setText(this.titleView, message);
            LinkBindingAdapter.bindUrlLinkClickListener(this.titleView, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timeText, readableTimestamp);
            TextViewBindingAdapter.setText(this.nameText, senderName);
            this.urlPreviewBinding.setViewModel(urlPreviewVM);
        }
        if ((293 & j) != 0) {
            LinearLayout linearLayout = this.containerLayout;
            // Unlike the GIF row, the duration comes from the view model; the two colours are
            // resolved from resources against the container.
            BindingAdaptersKt.setColorAnimation(linearLayout, getColorFromResource(linearLayout, 2131099686), getColorFromResource(this.containerLayout, 2131100830), messageHighlightDuration, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((281 & j) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.reactionsFrame, paddingBottom);
        }
        if ((273 & j) != 0) {
            // Mask 273 omits the count bit, so a count change alone updates padding but does not
            // reassign the child's view model.
            this.reactionsBinding.setViewModel(reactions);
        }
        if ((j & 385) != 0) {
            BindingAdaptersKt.setVisibilityBinding(this.nameText, Boolean.valueOf(showUserTeamName));
        }
        // Children bind after receiving their new view models, keeping the row consistent within
        // one pass.
        executeBindingsOn(this.urlPreviewBinding);
        executeBindingsOn(this.reactionsBinding);
    }

    @Override
    public final void onCallbackClick(int i, View view) {
        // Acts only when the view model, its message handler and its message are all non-null,
        // then passes the sender id and team name to the handler.
        ChatMessageVM chatMessageVM = this.chatMessageVM;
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
