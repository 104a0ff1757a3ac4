/*
 * Ties the card screen's layout to typed fields. bind looks up the toolbar and the fragment
 * container by id inside the inflated root and wraps the toolbar through
 * ToolbarLayoutBinding.bind. It throws on the first missing view, naming its resource. The inflate
 * overloads only inflate the layout and hand the result to bind.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

import o.ToolbarLayoutBinding;

/**
 * View binding of activity_card.xml, the payment SDK's card screen: a toolbar over the container
 * its add-card or CVV step is shown in.
 */
public final class ActivityCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityCardBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params while attaching stays up to
    // the flag below.
    View root = inflater.inflate(R.layout.activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so the exception names the missing view. Example:
    // toolbar found but fragment_container absent gives fragment_container's resource name.
    int id = R.id.toolbar_layout;
    View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
    if (toolbarLayout != null) {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer != null) {
        // The layout's root must be a LinearLayout; any other root type fails this cast with
        // ClassCastException.
        return new ActivityCardBinding((LinearLayout) rootView,
            ToolbarLayoutBinding.bind(toolbarLayout), fragmentContainer);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
