package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Holds the views of another user's contest card message (its content, the sender's picture and
 * name) and the message; the concrete binding sets the message.
 */
public abstract class ContestMessageBaseBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final CircularImageView profileImage;
    public final CustomTextView senderNameTextView;
    @Bindable
    protected ChatMessageVM vm;

    protected ContestMessageBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout contentLayout, CircularImageView profileImage, CustomTextView senderNameTextView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.profileImage = profileImage;
        this.senderNameTextView = senderNameTextView;
    }
}
