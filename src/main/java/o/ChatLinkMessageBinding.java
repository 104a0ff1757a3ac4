/*
 * Holds the views of a chat row whose message text can carry links (avatar, container, link-aware
 * message text, sender name and time) and a bindable chat message view model; a concrete subclass
 * supplies these views and binds the model.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatLinkMessageBinding extends ViewDataBinding {
    public final CircularImageView avatarView;
    public final LinearLayout containerLayout;
    @Bindable
    protected ChatMessageVM chatMessageVM;
    public final LinkableCustomTextView messageText;
    public final CustomTextView nameText;
    public final CustomTextView timeText;

    /**
     * Order matters for the two plain text views: the first becomes the name and the second the
     * time, so callers must pass them in that order.
     */
    protected ChatLinkMessageBinding(Object obj, View view, int i, CircularImageView circularImageView, LinearLayout linearLayout, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView, CustomTextView customTextView2) {
        super(obj, view, i);
        this.avatarView = circularImageView;
        this.containerLayout = linearLayout;
        this.messageText = linkableCustomTextView;
        this.nameText = customTextView;
        this.timeText = customTextView2;
    }
}
