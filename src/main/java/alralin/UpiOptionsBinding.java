/*
 * Looks up the options screen's views by id once and keeps them as fields, so callers reach them
 * without searching the view tree again. Each inflate builds the layout and passes its root to
 * bind. bind checks each required child in turn, then builds the binding, with the toolbar's own
 * nested binding. A child that is absent makes bind throw, naming the first id not found.
 */
package alralin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import o.ToolbarLayoutBinding;

/**
 * View binding of upi_options.xml, the UPI options screen: its toolbar, a progress bar, the empty
 * state and the container the UPI screen is shown in.
 */
public final class UpiOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final FrameLayout contentContainer;

  private UpiOptionsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbarLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView emptyState,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.progressBar = progressBar;
    this.emptyState = emptyState;
    this.contentContainer = contentContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent so the root gets layout params suited to it, but attachToParent false, so
    // attaching happens only in the next step and only when asked.
    View root = inflater.inflate(R.layout.upi_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching; a break out of this labeled block leaves id
    // holding the first view not found, which the exception after the block reports.
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The toolbar is an included layout, so its own binding is built from the view found for it;
      // the root is cast to LinearLayout, the type the rootView field holds.
      return new UpiOptionsBinding((LinearLayout) rootView, ToolbarLayoutBinding.bind(toolbarLayout),
          progressBar, emptyState, contentContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
