/*
 * Abstract data-binding base for a reply preview layout; it holds the GIF view, image, title and
 * time text views and a bindable reply view model that subclasses set.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

public abstract class ReplyPreviewBinding extends ViewDataBinding {

    @Bindable
    protected ReplyToMessageVM mViewModel;
    public final Dream11GPHMediaView gifView;
    public final ImageView imageView;
    public final CustomTextView timeText;
    public final CustomTextView titleText;

    public abstract void setViewModel(ReplyToMessageVM replyToMessageVM);

    /**
     * The first CustomTextView becomes titleText and the second becomes timeText.
     */
    protected ReplyPreviewBinding(Object obj, View view, int i, Dream11GPHMediaView dream11GPHMediaView, ImageView imageView, CustomTextView customTextView, CustomTextView customTextView2) {
        // i goes to ViewDataBinding as the count of observed local fields.
        super(obj, view, i);
        this.gifView = dream11GPHMediaView;
        this.imageView = imageView;
        this.titleText = customTextView;
        this.timeText = customTextView2;
    }
}
