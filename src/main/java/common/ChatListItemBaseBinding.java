/*
 * Base data binding for a chat list row. It exposes the row's views as public final fields and
 * holds the bindable viewModel, which a concrete subclass sets.
 */
package common;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.ui.CircularImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.garmeza.design.textview.D11TextView;

/**
 * The chat list row's views and its view model (adapter_chat_list_item).
 */
public abstract class ChatListItemBaseBinding extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final ImageView muteIcon;
    public final D11TextView lastMessageText;
    public final D11TextView groupName;
    public final D11TextView senderName;
    public final D11TextView messageTime;
    public final D11TextView typingIndicator;
    public final D11TextView unreadCount;
    public final ShimmerFrameLayout shimmerLayout;

    @Bindable
    protected ChatListItemVM viewModel;

    /**
     * bindingComponent, root and localFieldCount go to ViewDataBinding. Each view is then kept
     * exactly as the subclass passes it, with no null check here.
     */
    protected ChatListItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            CircularImageView profileImage, ImageView muteIcon, D11TextView lastMessageText,
            D11TextView groupName, D11TextView senderName, D11TextView messageTime,
            D11TextView typingIndicator, D11TextView unreadCount, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.muteIcon = muteIcon;
        this.lastMessageText = lastMessageText;
        this.groupName = groupName;
        this.senderName = senderName;
        this.messageTime = messageTime;
        this.typingIndicator = typingIndicator;
        this.unreadCount = unreadCount;
        this.shimmerLayout = shimmerLayout;
    }
}
