/*
 * View binding for the GIF preview item layout: it inflates or takes a ConstraintLayout root,
 * checks that the gifView and soundIcon children exist, and keeps the gifView. A missing required
 * child ends binding with a NullPointerException that names its resource.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.dream11Pro.R;
import com.giphy.sdk.ui.views.GifView;

public final class GifPreviewItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifView gifView;

  private GifPreviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull GifView gifView) {
    this.rootView = rootView;
    this.gifView = gifView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself when asked, so bind always gets the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gph_smart_video_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view.
    missingId: {
      id = R.id.gifView;
      GifView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      // soundIcon must exist, but no field keeps it.
      id = R.id.soundIcon;
      ImageView soundIcon = rootView.findViewById(id);
      if (soundIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new GifPreviewItemBinding((ConstraintLayout) rootView, gifView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
