package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Holds the views of an admin template message (its call to action, icon, subtitle and title)
 * and the message it shows; the concrete bindings set the message.
 */
public abstract class ChatAdminMessageBindingBase extends ViewDataBinding {
    public final D11TextView ctaView;
    public final ImageView iconView;
    public final D11TextView subtitleView;
    public final D11TextView titleView;
    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected ChatAdminMessageBindingBase(Object bindingComponent, View root, int localFieldCount,
            D11TextView ctaView, ImageView iconView, D11TextView subtitleView, D11TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.ctaView = ctaView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
