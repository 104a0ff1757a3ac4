/*
 * Binds a layout with a ConstraintLayout root, exposing a Group, a RecyclerView and a nested
 * UpiCollectBinding for an included section. bind checks five ids in order and throws a
 * NullPointerException naming the first one absent. The views at iv_dashes and tv_label_or must
 * exist for bind to succeed but get no field. inflate produces the tree and delegates to bind.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

public final class UpiIntentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group upiCollectGroup;

  @NonNull
  public final RecyclerView upiOptionsList;

  @NonNull
  public final UpiCollectBinding upiCollect;

  private UpiIntentBinding(@NonNull ConstraintLayout rootView, @NonNull Group upiCollectGroup,
      @NonNull RecyclerView upiOptionsList, @NonNull UpiCollectBinding upiCollect) {
    this.rootView = rootView;
    this.upiCollectGroup = upiCollectGroup;
    this.upiOptionsList = upiOptionsList;
    this.upiCollect = upiCollect;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for LayoutParams. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upi_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiIntentBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.groupUpiCollect;
      Group groupUpiCollect = ViewBindings.findChildViewById(rootView, id);
      if (groupUpiCollect == null) {
        break missingId;
      }

      id = R.id.iv_dashes;
      AppCompatImageView ivDashes = ViewBindings.findChildViewById(rootView, id);
      if (ivDashes == null) {
        break missingId;
      }

      id = R.id.rvUpiOptions;
      RecyclerView rvUpiOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvUpiOptions == null) {
        break missingId;
      }

      id = R.id.tv_label_or;
      TextView tvLabelOr = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOr == null) {
        break missingId;
      }

      id = R.id.upi_collect;
      View upiCollect = ViewBindings.findChildViewById(rootView, id);
      if (upiCollect == null) {
        break missingId;
      }
      // The included subtree is wrapped in its own binding, exposed as upiCollect. The Group found
      // at groupUpiCollect is a separate view that becomes upiCollectGroup.
      UpiCollectBinding binding_upiCollect = UpiCollectBinding.bind(upiCollect);

      // Positional order is Group, RecyclerView, then the nested binding. The cast requires the
      // root to be a ConstraintLayout.
      return new UpiIntentBinding((ConstraintLayout) rootView, groupUpiCollect, rvUpiOptions,
          binding_upiCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
