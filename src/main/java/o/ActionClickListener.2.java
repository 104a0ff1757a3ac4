package o;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * The clicked view is ignored, so every click runs the same action.
   */
  @Override public final void onClick(View it) {
    ClickActions.onActionClick();
  }
}
