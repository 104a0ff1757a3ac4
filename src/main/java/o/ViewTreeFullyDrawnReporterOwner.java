/*
 * Abstract data-binding base for a reaction-user item layout. It keeps final references to an
 * avatar, two buttons, an image and two text views, all passed in once by a subclass constructor,
 * together with the bindable ChatReactionUserItemVM that the subclass binds to them.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionUserItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

public abstract class ViewTreeFullyDrawnReporterOwner extends ViewDataBinding {
  public final CircularImageView avatarView;

  public final D11Button timeButton;

  public final D11Button profileButton;

  public final ImageView captionView;

  public final D11TextView titleText;

  public final D11TextView subtitleText;

  @Bindable
  protected ChatReactionUserItemVM viewModel;

  /**
   * Each view argument is stored as given, and the local field count goes straight to
   * ViewDataBinding.
   */
  protected ViewTreeFullyDrawnReporterOwner(Object _bindingComponent, View _root,
      int _localFieldCount, CircularImageView avatarView, D11Button timeButton,
      D11Button profileButton, ImageView captionView, D11TextView titleText,
      D11TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.timeButton = timeButton;
    this.profileButton = profileButton;
    this.captionView = captionView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
