/*
 * Base binding for a layout that holds one PendingRequestCarousalComponent. Its subclass observes
 * a PendingRequestCarousalVM and pushes the view model's data into that component.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.PendingRequestCarousalVM;
import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent;

public abstract class PendingRequestCarousalBinding extends ViewDataBinding {

  public final PendingRequestCarousalComponent pendingRequestCarousal;

  /**
   * Assigned by the subclass's setViewModel, which also registers it in slot 1 for change
   * callbacks.
   */
  @Bindable
  protected PendingRequestCarousalVM viewModel;

  protected PendingRequestCarousalBinding(Object component, View view, int localFieldCount,
      PendingRequestCarousalComponent pendingRequestCarousal) {
    super( component, view, localFieldCount);
    this.pendingRequestCarousal = pendingRequestCarousal;
  }
}
