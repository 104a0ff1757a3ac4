/*
 * Holds the views of a request-center row (avatar, container, status and badge icons, and title,
 * subtitle and time texts) for a data-binding subclass that binds a RequestCenterItemVM to them.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.RequestCenterItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class RequestCenterItemBinding extends ViewDataBinding {

  public final CircularImageView avatar;

  public final FrameLayout container;

  public final D11TextView subtitleText;

  public final D11TextView timeText;

  public final D11TextView titleText;

  public final ImageView badgeIcon;

  public final ImageView statusIcon;

  @Bindable
  protected RequestCenterItemVM viewModel;

  /**
   * Arguments come in a different order from the field declarations: avatar, container,
   * statusIcon, badgeIcon, then the three texts. Swapping two views of the same type would not be
   * caught by the compiler.
   */
  protected RequestCenterItemBinding(Object component, View view, int localFieldCount,
      CircularImageView avatar, FrameLayout container, ImageView statusIcon, ImageView badgeIcon,
      D11TextView titleText, D11TextView subtitleText, D11TextView timeText) {
    super( component, view, localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.statusIcon = statusIcon;
    this.badgeIcon = badgeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }
}
