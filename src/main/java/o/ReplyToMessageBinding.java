/*
 * Abstract data-binding base for a reply-to-message layout. It exposes the layout's views as
 * public fields and has two bindable variables, a click handler and a reply view model, each with
 * an abstract setter.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

public abstract class ReplyToMessageBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mClickHandler;

    @Bindable
    protected ReplyToMessageVM mViewModel;
    public final ImageView mediaImage;
    public final CustomTextView messageText;
    public final Dream11GPHMediaView gifView;
    public final ImageView replyIcon;
    public final ConstraintLayout container;
    public final CustomTextView senderName;

    public abstract void setClickHandler(View.OnClickListener onClickListener);

    public abstract void setViewModel(ReplyToMessageVM replyToMessageVM);

    /**
     * The argument order does not follow the field order: the first ImageView is replyIcon and the
     * second mediaImage; the first CustomTextView is senderName and the second messageText.
     */
    protected ReplyToMessageBinding(Object obj, View view, int i, ImageView imageView, Dream11GPHMediaView dream11GPHMediaView, ImageView imageView2, CustomTextView customTextView, ConstraintLayout constraintLayout, CustomTextView customTextView2) {
        // i goes to ViewDataBinding as the number of observed local fields.
        super(obj, view, i);
        this.replyIcon = imageView;
        this.gifView = dream11GPHMediaView;
        this.mediaImage = imageView2;
        this.senderName = customTextView;
        this.container = constraintLayout;
        this.messageText = customTextView2;
    }
}
