/*
 * Binds the UPI id input and the nested health block under a LinearLayout root. bind first finds
 * both children, then binds the health block through UpiAppHealthBinding, so a missing view at
 * either level throws.
 */
package o;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/**
 * View binding of layout_upi_collect.xml, the UPI id row over the app list: the row that opens
 * collect and the collect way's health.
 */
public final class UpiCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText vpaRow;

  @NonNull
  public final UpiAppHealthBinding health;

  private UpiCollectBinding(@NonNull LinearLayout rootView, @NonNull EditText vpaRow,
      @NonNull UpiAppHealthBinding health) {
    this.rootView = rootView;
    this.vpaRow = vpaRow;
    this.health = health;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiCollectBinding bind(@NonNull View rootView) {
    int id = R.id.input_vpa;
    EditText vpaRow = ViewBindings.findChildViewById(rootView, id);
    if (vpaRow != null) {
      id = R.id.health;
      View health = ViewBindings.findChildViewById(rootView, id);
      if (health != null) {
        // The nested bind can throw its own missing-view exception, which names a view inside the
        // health block rather than one of this layout's ids.
        return new UpiCollectBinding((LinearLayout) rootView, vpaRow, UpiAppHealthBinding.bind(health));
      }
    }
    // Here id names whichever of input_vpa or health was not found.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
