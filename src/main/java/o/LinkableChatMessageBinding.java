/*
 * Abstract data-binding base for a message layout with a linkable text view and a plain text view,
 * both set once by the constructor, plus a bindable ChatMessageVM that the constructor leaves
 * null.
 */
package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class LinkableChatMessageBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected ChatMessageVM chatMessageVM;
    public final LinkableCustomTextView linkableTextView;
    public final CustomTextView textView;

    protected LinkableChatMessageBinding(Object bindingComponent, View root, int localFieldCount, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView) {
        super(bindingComponent, root, localFieldCount);
        this.linkableTextView = linkableCustomTextView;
        this.textView = customTextView;
    }
}
