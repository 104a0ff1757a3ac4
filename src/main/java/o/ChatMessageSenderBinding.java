package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatMessageSenderBinding extends ViewDataBinding {
    public final CircularImageView avatarView;
    public final LinearLayout containerLayout;
    @Bindable
    protected ChatMessageVM chatMessageVM;
    public final CustomTextView timeText;

    /**
     * Subclasses must pass the views as container, avatar, time. The fields are assigned in
     * another order, so follow the parameter list, not the field list.
     */
    protected ChatMessageSenderBinding(Object obj, View view, int i, LinearLayout linearLayout, CircularImageView circularImageView, CustomTextView customTextView) {
        super(obj, view, i);
        this.containerLayout = linearLayout;
        this.avatarView = circularImageView;
        this.timeText = customTextView;
    }
}
