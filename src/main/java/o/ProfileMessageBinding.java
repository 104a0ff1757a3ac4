/*
 * Abstract binding base for a chat message row with avatar, sender name, timestamp and team name
 * views. A subclass passes in the views it found and exposes a ChatMessageVM through the bindable
 * vm field.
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

public abstract class ProfileMessageBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    @Bindable
    protected ChatMessageVM vm;
    public final CircularImageView profileImage;
    public final LinkableCustomTextView senderNameTextView;
    public final CustomTextView timestampTextView;
    public final CustomTextView teamNameTextView;

    /**
     * localFieldCount is the number of observable slots the subclass registers through
     * updateRegistration.
     */
    protected ProfileMessageBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, CircularImageView profileImage, LinkableCustomTextView senderNameTextView, CustomTextView timestampTextView, CustomTextView teamNameTextView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.profileImage = profileImage;
        this.senderNameTextView = senderNameTextView;
        this.timestampTextView = timestampTextView;
        this.teamNameTextView = teamNameTextView;
    }
}
