/*
 * Holds the views of a list row (an icon, a circular avatar, and title, subtitle and time texts)
 * for a data-binding subclass that binds an AvatarItem. It carries a timeText view that
 * AvatarItemBinding lacks.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class ItemBinding extends ViewDataBinding {

  public final CircularImageView avatar;

  public final D11TextView subtitleText;

  public final D11TextView timeText;

  public final D11TextView titleText;

  public final ImageView icon;

  @Bindable
  protected AvatarItem item;

  /**
   * The parameter order differs from the field order: a subclass passes icon, avatar, title,
   * subtitle, then time. Swapped texts of the same type would still compile.
   */
  protected ItemBinding(Object component, View view, int localFieldCount, ImageView icon,
      CircularImageView avatar, D11TextView titleText, D11TextView subtitleText,
      D11TextView timeText) {
    super( component, view, localFieldCount);
    this.icon = icon;
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }
}
