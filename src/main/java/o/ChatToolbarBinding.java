/*
 * Base for a generated data binding of a chat toolbar layout. It exposes the title, subtitle,
 * avatar and three image buttons as public fields, and keeps a bindable view model and visibility
 * flag that subclasses apply through the abstract setters.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatToolbarBinding extends ViewDataBinding {
   public final ImageView closeButton;
   public final CircularImageView avatarView;
   public final ImageView moreButton;
   public final ImageView muteButton;
   public final D11TextView subtitleView;
   public final D11TextView titleView;
   @Bindable
   protected ChatToolbarVM viewModel;

   /**
    * The parameters come in a different order from the fields (title, avatar, close, mute, more,
    * subtitle), so positional callers must follow this signature rather than the field order.
    */
   protected ChatToolbarBinding(Object bindingComponent, View root, int localFieldCount, D11TextView titleView, CircularImageView avatarView, ImageView closeButton, ImageView muteButton, ImageView moreButton, D11TextView subtitleView) {
      super(bindingComponent, root, localFieldCount);
      this.titleView = titleView;
      this.avatarView = avatarView;
      this.closeButton = closeButton;
      this.muteButton = muteButton;
      this.moreButton = moreButton;
      this.subtitleView = subtitleView;
   }

   public abstract void setViewModel(ChatToolbarVM viewModel);

   /**
    * Bindable visible flag set by subclasses; a binding made with only the root has no toolbar
    * views of its own.
    */
   @Bindable
   protected Boolean visible;

   protected ChatToolbarBinding(Object o, View view, int i) {
      this(o, view, i, null, null, null, null, null, null);
   }

   public abstract void setVisible(Boolean bool);
}
