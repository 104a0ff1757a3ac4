/*
 * Click listener that holds one FlowDialog and passes it to FlowDialog.handleClick on each click,
 * ignoring the clicked view.
 */
package o;

import android.view.View;

import so.plotline.insights.FlowViews.FlowDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final FlowDialog dialog;

    public DialogClickListener(FlowDialog flowDialog) {
        this.dialog = flowDialog;
    }

    @Override
    public final void onClick(View view) {
        FlowDialog.handleClick(this.dialog);
    }
}
