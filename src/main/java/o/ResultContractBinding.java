/*
 * Binds a result notification layout: a root LinearLayout and four views with ids, but no
 * variables. The dirty flags only track whether a rebind is pending. invalidateAll sets them and
 * requests a rebind, and executeBindings clears them. setVariable accepts any id without storing
 * anything.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ResultContractBinding extends ResultLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.result_notification_icon, 1);
    sViewsWithIds.put(R.id.result_notification_progress, 2);
    sViewsWithIds.put(R.id.result_notification_title, 3);
    sViewsWithIds.put(R.id.result_notification_upi_title, 4);
  }

  /**
   * Nonzero means bindings are pending: -1 at construction, 1 after invalidateAll and 0 after
   * executeBindings.
   */
  private long mDirtyFlags = -1L;
  public ResultContractBinding(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
        sIncludes, sViewsWithIds));
  }

  private ResultContractBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;

    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
