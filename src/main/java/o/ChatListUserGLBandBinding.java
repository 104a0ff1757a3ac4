/*
 * Typed view holder for a chat-list user band: final references to a root frame, leading and
 * trailing icons, a divider and four text views, plus the bound ChatListUserGLBandVM, which a
 * concrete subclass applies to those views through setUserBandViewModel.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatListUserGLBandBinding extends ViewDataBinding {

    public final View divider;

    public final D11TextView descriptionText;

    public final FrameLayout rootLayout;

    public final ImageView leadingIcon;

    public final D11TextView subtitleText;

    public final D11TextView timeText;

    public final D11TextView titleText;

    public final ImageView trailingIcon;

    @Bindable
    protected ChatListUserGLBandVM userBandViewModel;

    /**
     * The subclass passes views in this positional order, which differs from the field declaration
     * order; reordering the four text-view parameters would compile yet bind, for example, the
     * subtitle view as the title.
     */
    protected ChatListUserGLBandBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, ImageView leadingIcon, ImageView trailingIcon, View divider, D11TextView titleText, D11TextView subtitleText, D11TextView descriptionText, D11TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.timeText = timeText;
    }

    public abstract void setUserBandViewModel(ChatListUserGLBandVM chatListUserGLBandVM);
}
