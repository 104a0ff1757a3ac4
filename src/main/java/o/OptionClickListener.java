/*
 * Sends each click to the static invoke on a, passing the stored option view. The clicked View
 * itself is ignored.
 */
package o;

import android.view.View;

import so.plotline.insights.OptionModals.a;

public final class OptionClickListener implements View.OnClickListener {
  public final a optionView;

  public OptionClickListener(a optionView) {
    this.optionView = optionView;
  }

  @Override public final void onClick(View view) {
    a.invoke(this.optionView);
  }
}
