package o;

import android.view.View;

import androidx.databinding.Bindable;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base class holding the row's view references. chatMessageVM is declared here but assigned by
 * subclasses.
 */
public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected ChatMessageVM chatMessageVM;

  public final CircularImageView avatarImage;

  public final LinkableCustomTextView messageText;

  public final CustomTextView timestampText;

  public final CustomTextView headerText;

  public final CodeNameView nameText;

  /**
   * _localFieldCount is the number of observable slots a subclass registers, and it is passed
   * unchanged to ViewDataBinding.
   */
  protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView avatarImage, LinkableCustomTextView messageText,
      CustomTextView timestampText, CustomTextView headerText, CodeNameView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.messageText = messageText;
    this.timestampText = timestampText;
    this.headerText = headerText;
    this.nameText = nameText;
  }
}
