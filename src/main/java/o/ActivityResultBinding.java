/*
 * Base data-binding class for a layout with an image, a text view and a linear layout. A concrete
 * subclass passes in these views and binds the presenter variable.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

public abstract class ActivityResultBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final CustomTextView textView;

  public final LinearLayout layout;

  @Bindable
  protected ActivityResultPresenter presenter;

  protected ActivityResultBinding(Object component, View view, int localFieldCount,
      ImageView imageView, CustomTextView textView, LinearLayout layout) {
    super( component, view, localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.layout = layout;
  }
}
