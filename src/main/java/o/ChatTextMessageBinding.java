/*
 * Base data binding for another user's text message. The subclass constructor hands in the child
 * views and the nested URL-preview binding once, and they are held as final public fields, so
 * callers reach the views without lookups. The bindable message view model sits in a protected
 * field that only the concrete binding writes, since this class declares no setter, dirty flags or
 * rebinding of its own.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Holds the views of another user's text message (avatar, linkable text, time, sender name) and
 * its included URL preview; the concrete binding sets the message.
 */
public abstract class ChatTextMessageBinding extends ViewDataBinding {
    public final CircularImageView avatarView;
    public final LinkableCustomTextView titleView;
    public final CustomTextView timeText;
    public final CustomTextView nameText;
    public final UrlPreviewBinding urlPreviewBinding;
    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected ChatTextMessageBinding(Object bindingComponent, View root, int localFieldCount,
            CircularImageView avatarView, LinkableCustomTextView titleView, CustomTextView timeText,
            CustomTextView nameText, UrlPreviewBinding urlPreviewBinding) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.timeText = timeText;
        this.nameText = nameText;
        this.urlPreviewBinding = urlPreviewBinding;
    }
}
