/*
 * Abstract base for a chat message row that pairs an included URL preview binding with avatar,
 * container, link-aware title, time and name views, and carries a bindable chat message view model
 * plus a bindable text string.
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

public abstract class ChatMessageBindingBase extends ViewDataBinding {
    public final UrlPreviewBinding urlPreviewBinding;
    public final CircularImageView avatarView;
    public final LinearLayout containerLayout;
    @Bindable
    protected ChatMessageVM chatMessageVM;
    public final LinkableCustomTextView titleView;
    public final CustomTextView timeText;
    public final CustomTextView nameText;

    /**
     * The two plain text views are taken time first and name second, the opposite of the
     * link-message binding, so callers must match this order.
     */
    protected ChatMessageBindingBase(Object obj, View view, int i, UrlPreviewBinding urlPreviewBinding, CircularImageView circularImageView, LinearLayout linearLayout, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView, CustomTextView customTextView2) {
        super(obj, view, i);
        this.urlPreviewBinding = urlPreviewBinding;
        this.avatarView = circularImageView;
        this.containerLayout = linearLayout;
        this.titleView = linkableCustomTextView;
        this.timeText = customTextView;
        this.nameText = customTextView2;
    }

    /**
     * For a row bound only by its text: no preview and no views of its own.
     */
    @Bindable
    protected String mText;

    /**
     * Delegates with null for the preview and every view, so all six view fields stay null and
     * code reached through this constructor must not dereference them.
     */
    protected ChatMessageBindingBase(Object obj, View view, int i) {
        this(obj, view, i, null, null, null, null, null, null);
    }
}
