/*
 * Holds the views of an avatar row (an icon, a circular avatar, and title and subtitle texts) for
 * a data-binding subclass that binds an AvatarItem to them.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class AvatarItemBinding extends ViewDataBinding {

  public final CircularImageView avatar;

  public final D11TextView subtitleText;

  public final D11TextView titleText;

  public final ImageView icon;

  /**
   * Only declared here; this class never assigns it, so it stays null until a subclass sets it.
   */
  @Bindable
  protected AvatarItem item;

  protected AvatarItemBinding(Object component, View view, int localFieldCount,
      ImageView icon, CircularImageView avatar, D11TextView titleText, D11TextView subtitleText) {
    super( component, view, localFieldCount);
    this.icon = icon;
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
