/*
 * Holds the cancel, continue and exit text views of a bound layout and a bindable
 * ExitOrContinueGroupVM field, leaving subclasses to define how setVm stores the view model and
 * triggers a rebind.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.ui.CustomTextView;

public abstract class ExitOrContinueGroupBinding extends ViewDataBinding {
  public final CustomTextView cancelView;

  public final CustomTextView continueView;

  public final CustomTextView exitView;

  @Bindable
  protected ExitOrContinueGroupVM mVm;

  /**
   * Passes the root view and local field count up to ViewDataBinding and only stores the three
   * views it is given.
   */
  protected ExitOrContinueGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView cancelView, CustomTextView continueView, CustomTextView exitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.continueView = continueView;
    this.exitView = exitView;
  }

  public abstract void setVm(ExitOrContinueGroupVM vm);
}
