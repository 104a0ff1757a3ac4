package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * The binding class.
 */
public abstract class ChatMessageItemBinding extends androidx.databinding.ViewDataBinding {

    /**  ViewModel */
	@androidx.databinding.Bindable
	protected ChatMessageVM viewModel;

    /**
     * Bound fields.
     */
	public final CircularImageView profileImage;
	public final CustomTextView senderNameText;

	/**
	 * localFieldCount is passed through unchanged. The two views are stored as final fields for
	 * subclasses and callers.
	 */
	protected ChatMessageItemBinding(Object bindingComponent, View root, int localFieldCount
		, CircularImageView profileImage
		, CustomTextView senderNameText
) {
		super(bindingComponent, root, localFieldCount);
		this.profileImage = profileImage;
		this.senderNameText = senderNameText;
	}
}
