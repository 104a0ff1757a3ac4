/*
 * Fills the title and a formatted subtitle from a ContactActionData and forwards the two action
 * clicks to the data's handler through ClickCallback ids. setViewModel sets a dirty bit and
 * requests a rebind. executeBindings then takes the flags under the lock and writes only the views
 * whose bits are set. The handler is looked up at click time, so the listeners need installing
 * only once.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmeza.design.textview.D11TextView;

/**
 * Binds the block-user sheet (title, the team name in the subtitle, block and cancel) to its
 * ContactActionData. Dirty bit 0x1 marks a new view model
 * and 0x2 marks a full rebind.
 */
public class GifSearchBarBinding extends GifSearchBarBaseBinding implements ClickCallback.Listener {


  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private final View.OnClickListener secondActionClickListener;
  private final View.OnClickListener firstActionClickListener;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before the
   * first pass.
   */
  private long mDirtyFlags = -1;

  public GifSearchBarBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private GifSearchBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0
        , (ConstraintLayout) bindings[0]
        , (D11TextView) bindings[2]
        , (D11TextView) bindings[1]
        , (D11TextView) bindings[4]
        , (D11TextView) bindings[3]
    );
    this.container.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.secondAction.setTag(null);
    this.firstAction.setTag(null);
    setRootTag(view);
    // listeners
    this.secondActionClickListener = new ClickCallback(this, 2);
    // These ids are the sourceId values onCallbackClick switches on: 1 for firstAction, 2 for
    // secondAction.
    this.firstActionClickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((ContactActionData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ContactActionData viewModel) {
    // The view model is not registered as an observed field, so changes inside it appear only
    // after setViewModel or invalidateAll.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String subtitleText = null;
    ContactActionData viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {


      if (viewModel != null) {
        subtitleText =
            viewModel.getGuid();
      }

      // The format resource is applied even without a view model, in which case its argument is
      // null.
      subtitleText =
          subtitle.getResources().getString(2131886215,
              subtitleText);
    }
    // The title text and the listeners don't depend on the view model, so they are set only on a
    // full rebind.
    if ((dirtyFlags & 0x2L) != 0) {

      TextViewBindingAdapter.setText(this.title,
          title.getResources().getString(2131886216));

      this.secondAction.setOnClickListener(secondActionClickListener);
      this.firstAction.setOnClickListener(firstActionClickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.subtitle, subtitleText);
    }
  }

  @Override
  public final void onCallbackClick(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        ContactActionData viewModel = this.viewModel;

        if (viewModel != null) {
          ContactActionData.ContactActionHandler listener = viewModel.getHandler();
          if (listener != null) {
            // A click does nothing if the view model or its handler is null at that moment.
            listener.onSelected(viewModel.getUserId());
          }
        }
        break;
      }
      case 2: {
        ContactActionData viewModel = this.viewModel;

        if (viewModel != null) {
          ContactActionData.ContactActionHandler listener = viewModel.getHandler();
          if (listener != null) {
            listener.onCancel();
          }
        }
        break;
      }
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because zero local fields were declared, so no field change can arrive.
    return false;
  }
}
