/*
 * Typed view holder for a chat-list band layout: final references to an avatar image and four text
 * views, plus the bound ChatListH2HBandVM, which a concrete subclass applies to those views
 * through its setter.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatListH2HBandBinding extends ViewDataBinding {

    public final ImageView avatar;

    @Bindable
    protected ChatListH2HBandVM h2hBandViewModel;

    public final D11TextView nameText;

    public final D11TextView rankText;

    public final D11TextView scoreText;

    public final D11TextView timeText;

    /**
     * Views arrive positionally from the subclass that mapped the layout, so this parameter order,
     * with score before rank, must match what that caller passes; swapping two text-view
     * parameters would still compile but bind the wrong views.
     */
    protected ChatListH2HBandBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatar, D11TextView nameText, D11TextView scoreText, D11TextView rankText, D11TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.timeText = timeText;
    }

    public abstract void setH2hBandViewModel(ChatListH2HBandVM chatListH2HBandVM);
}
