/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes six of its child views as
 * final fields. inflate builds the view tree and hands the root to bind. bind finds each child by
 * id in a fixed order and throws on the first one that is absent, so an instance exists only when
 * all six were found. Callers either inflate a fresh layout or bind a root that is already
 * inflated.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.ui.commons.HyperLinkTextView;
import com.app.dream11Pro.R;
import com.google.android.material.button.MaterialButton;

public final class ActionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final RecyclerView descriptionPointers;

  @NonNull
  public final TextView actionHeader;

  @NonNull
  public final HyperLinkTextView hyperlink;

  /**
   * Private, so instances come only from bind, and only after every argument has been found
   * non-null.
   */
  private ActionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton doneButton,
      @NonNull ImageView actionImage, @NonNull RecyclerView descriptionPointers,
      @NonNull TextView actionHeader, @NonNull HyperLinkTextView hyperlink) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.actionImage = actionImage;
    this.descriptionPointers = descriptionPointers;
    this.actionHeader = actionHeader;
    this.hyperlink = hyperlink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that fit it, but attaching is
    // done by hand below. With attachToParent true, the parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.layout_action_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBottomSheetBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor. Control falls
    // through to the throw with id still holding the resource that was not found. For example, if
    // btn_action_done is absent, cancelButton is found first, then id stays at
    // R.id.btn_action_done.
    missingId: {
      id = R.id.btn_action_cancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_action_done;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.iv_action_image;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.rv_description_pointers;
      RecyclerView descriptionPointers = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPointers == null) {
        break missingId;
      }

      id = R.id.tv_action_header;
      TextView actionHeader = ViewBindings.findChildViewById(rootView, id);
      if (actionHeader == null) {
        break missingId;
      }

      id = R.id.tv_hyperlink;
      HyperLinkTextView hyperlink = ViewBindings.findChildViewById(rootView, id);
      if (hyperlink == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a LinearLayout, for example
      // when bind is handed the root of a different layout.
      return new ActionBottomSheetBinding((LinearLayout) rootView, cancelButton, doneButton,
          actionImage, descriptionPointers, actionHeader, hyperlink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
