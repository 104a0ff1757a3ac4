/*
 * Binds the collect screen's layout. inflate inflates fragment_upi_collect and passes its root to
 * bind. bind requires a content view, bound through LayoutUpiCollectContentBinding.bind, and a
 * submit Button among the root's children. Unlike the other bindings, there is no single-argument
 * inflate, so callers always pass a parent and the attach flag.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/** View binding of fragment_upi_collect.xml, the UPI collect screen: its UPI id entry and the pay button. */
public final class FragmentUpiCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutUpiCollectContentBinding content;

  @NonNull
  public final Button submitButton;

  private FragmentUpiCollectBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUpiCollectContentBinding content, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.content = content;
    this.submitButton = submitButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpiCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout params, then added only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_upi_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpiCollectBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so a missing submit_button, checked only after content is found, is
    // the name in the exception.
    int id = R.id.content;
    View content = ViewBindings.findChildViewById(rootView, id);
    if (content != null) {
      id = R.id.submit_button;
      // ViewBindings.findChildViewById returns the found view typed as Button; a view of another
      // type under this id would fail with ClassCastException.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton != null) {
        return new FragmentUpiCollectBinding((LinearLayout) rootView,
            LayoutUpiCollectContentBinding.bind(content), submitButton);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
